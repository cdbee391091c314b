// Stand-in for the Play billing client's purchase flow parameters. Not the real library.
package com.android.billingclient.api;

/**
 * Only the SKU has a getter here; the real class also returns the type and account id.
 */
public class BillingFlowParams {
    private final String sku;
    private final String accountId;
    private final String type;

    private BillingFlowParams(String sku, String accountId, String type) {
        this.sku = sku;
        this.accountId = accountId;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static final class Builder {
        private String sku;
        private String accountId;
        private String type;

        private Builder() {
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku, accountId, type);
        }
    }
}
