// Stand-in for the Play billing client's product details. Not the real library.
package com.android.billingclient.api;

/**
 * Holds only the SKU; the real class parses price and title from JSON.
 */
public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
