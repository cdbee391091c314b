/*
 * A ViewModel that exposes billing results as LiveData. Each public entry lazily creates a
 * BillingManager that reports back to this object, and every purchase list it reports is set on
 * purchaseLiveData for observers. deInit releases the billing connection and the LiveData, after
 * which the next entry call creates them again.
 */
package com.calvivan.billing;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class BillingViewModel extends ViewModel implements BillingUpdatesListener {

    public final String TAG = "BillingViewModel";

    public BillingManager billingManager;
    public MutableLiveData<List<Purchase>> purchaseLiveData;

    public final void ensureBillingManager(Context context) {
        // Created here, not in a constructor, so getPurchaseLiveData returns null until one of the
        // entry methods has run, and again after deInit.
        if (purchaseLiveData == null) {
            purchaseLiveData = new MutableLiveData<>();
        }
        if (billingManager == null) {
            // Uses the context from the first call; later contexts are ignored while the manager
            // exists.
            this.billingManager = new BillingManager(context, this);
        }
    }

    public void checkSubscription(Context context, String sku) {
        ensureBillingManager(context);
        this.billingManager.queryPurchases(sku);
    }

    public void checkSubscriptions(Context context) {
        ensureBillingManager(context);
        this.billingManager.checkPurchases();
    }

    public void deInit(AppCompatActivity activity) {
        // The manager is ended and dropped only when connected; otherwise the same instance is
        // kept and reused by the next call.
        if (billingManager != null && billingManager.connected) {
            billingManager.billingClient.endConnection();
            billingManager = null;
        }
        if (purchaseLiveData != null) {
            // Removes the observers tied to that activity's lifecycle before dropping the
            // LiveData.
            purchaseLiveData.removeObservers(activity);
            purchaseLiveData = null;
        }
    }

    public MutableLiveData<List<Purchase>> getPurchaseLiveData() {
        return purchaseLiveData;
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchaseList) {
        // setValue must be called on the main thread, and the new list replaces the previous
        // value.
        purchaseLiveData.setValue(purchaseList);
    }

    public void purchaseProduct(Context context, String sku, AppCompatActivity activity) {
        ensureBillingManager(context);
        this.billingManager.startNewSubscription(sku, activity);
    }

    public void getSubscriptionProducts(Context context, SkuDetailsResponseListener listener, List<String> skuList) {
        ensureBillingManager(context);
        this.billingManager.queryProductDetails(listener, skuList);
    }

}
