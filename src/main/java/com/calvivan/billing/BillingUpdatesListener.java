/*
 * Callback that receives the list of purchases whenever billing reports a change.
 */
package com.calvivan.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingUpdatesListener {

    void onPurchasesUpdated(List<Purchase> purchases);

}
