// Stand-in for the Play billing client's product details listener. Not the real library.
package com.android.billingclient.api;

import java.util.List;

/**
 * The stub client always passes OK, with one entry per requested SKU.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
