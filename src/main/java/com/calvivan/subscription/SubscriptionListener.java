package com.calvivan.subscription;

/**
 * Callback that receives whether the user currently counts as premium.
 */
public interface SubscriptionListener {

    void onSubscriptionServiceResult(boolean isPremium);

}
