// Stand-in for the Play billing client (1.x style API). Not the real library: it never
// talks to Google Play and never completes a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each request at once on the caller's thread with fixed codes, unlike the real client,
 * which works through the Play service: setup always reports OK, launchBillingFlow shows nothing
 * and returns ITEM_ALREADY_OWNED for a SKU put in the shared static list by markOwnedForTest, else
 * ERROR, and queryPurchases ignores the type and returns that whole list.
 */
public class BillingClient {

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponse() {
        }
    }

    private static final List<Purchase> OWNED = new ArrayList<Purchase>();

    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static void markOwnedForTest(Purchase purchase) {
        synchronized (OWNED) {
            OWNED.add(purchase);
        }
    }

    public static void clearOwnedForTest() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    private static List<Purchase> ownedCopy() {
        synchronized (OWNED) {
            return new ArrayList<Purchase>(OWNED);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        connected = false;
    }

    public int isFeatureSupported(String feature) {
        return FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResponse.OK : BillingResponse.ERROR;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, ownedCopy());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        List<String> skus = params.getSkusList();
        if (skus != null) {
            for (String sku : skus) {
                details.add(new SkuDetails(sku));
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSku();
        for (Purchase purchase : ownedCopy()) {
            if (sku != null && sku.equals(purchase.getSku())) {
                if (listener != null) {
                    listener.onPurchasesUpdated(BillingResponse.ITEM_ALREADY_OWNED, null);
                }
                return BillingResponse.ITEM_ALREADY_OWNED;
            }
        }
        if (listener != null) {
            listener.onPurchasesUpdated(BillingResponse.ERROR, null);
        }
        return BillingResponse.ERROR;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
