// Stand-in for the Play billing client's purchase update listener. Not the real library.
package com.android.billingclient.api;

import java.util.List;

/**
 * The stub client sends only error codes and a null list.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
