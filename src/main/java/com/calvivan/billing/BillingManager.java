/*
 * Wraps a BillingClient for subscription purchases. Each query or purchase goes through
 * executeWhenConnected, which runs it at once when connected or hands it to a new connection
 * attempt. Purchase lists from queries and from the Play purchase flow go to the
 * BillingUpdatesListener given at construction, while checkPurchases posts a receipt to the server
 * for each known product that has a purchase. pendingSku links startNewSubscription to
 * onPurchasesUpdated: an already-owned response is resolved by re-querying that sku.
 */
package com.calvivan.billing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.annimon.stream.Stream;
import com.calvivan.activities.AddUserActivity;
import com.calvivan.activities.BaseActivity;
import com.calvivan.activities.LandingActivity;
import com.calvivan.activities.MainActivity;
import com.calvivan.activities.SplashActivity;
import com.calvivan.activities.UserDetailActivity;
import com.calvivan.helpers.LandingHelper;
import com.calvivan.service.ApiManager;
import com.calvivan.service.model.request.ReceiptModel;
import com.calvivan.service.model.response.PaymentType;
import com.calvivan.utilities.UtilityDevice;

import java.util.List;

import unnamed.BillingConnectionListener;
import unnamed.SendSubscriptionCallback;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {

    public final String TAG = "BillingManager";

    /**
     * A reference to BillingClient
     **/
    public BillingClient billingClient;
    /**
     * True if billing service is connected now.
     */
    public boolean connected;

    /**
     * Receives purchase lists from the purchase flow and from queryPurchases, but not from
     * checkPurchases.
     */
    public BillingUpdatesListener updatesListener;

    /**
     * The sku most recently passed to startNewSubscription. It is read when the flow reports that
     * the item is already owned.
     */
    public String pendingSku;
    /**
     * Referenced only for logging purchases.
     */
    public Context context;

    public BillingManager(Context context, final BillingUpdatesListener updatesListener) {
        // Registers this object as the PurchasesUpdatedListener, so Play purchase results arrive
        // in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        this.updatesListener = updatesListener;
        this.context = context;
    }

    public static String getHH(Context context) {
        return AddUserActivity.getH() + BaseActivity.getH() + LandingActivity.getH() + MainActivity.getH()
                + SplashActivity.getH() + UserDetailActivity.getH();
    }

    /**
     * Executes command only when Billing Client is connected,
     * starting Connection if needed.
     *
     * @param executeOnSuccess command to be executed immediately when Billing Client is connected
     */
    public final void executeWhenConnected(Runnable executeOnSuccess) {
        // Nothing in this class sets connected, so unless it is set elsewhere each call starts a
        // new connection.
        if (connected) executeOnSuccess.run();
        else startConnectionThen(executeOnSuccess);
    }

    public final void startConnectionThen(final Runnable executeThen) {
        // The command goes to the connection listener, which decides when it runs; it is not run
        // here.
        billingClient.startConnection(new BillingConnectionListener(this, executeThen));
    }

    /**
     * Checks for existing purchases and sends a receipt for each known product found
     */
    public void checkPurchases() {
        // Only ids in LandingHelper.productIds are checked, and at most one receipt is sent per
        // id. Nothing is passed to updatesListener.
        executeWhenConnected(() -> {
            if (isSubscriptionSupported()) {
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
                    for (String productId : LandingHelper.productIds) {
                        sendReceiptForSku(productId, result.getPurchasesList());
                    }
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            // Builds a new list from the purchases, forwards it to the listener and logs a success
            // event.
            List<Purchase> updatedPurchases = Stream.of(purchases).toList();
            updatesListener.onPurchasesUpdated(updatedPurchases);
            PurchaseLoggerHelper.log(PurchaseLoggerHelper.PURCHASE_SUCCESS_ACTION, context);
        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            if (!TextUtils.isEmpty(pendingSku)) {
                queryPurchases(pendingSku);
            }
        } else if (responseCode == BillingClient.BillingResponse.ERROR) {
            // Other codes, such as a user cancel, end with no listener call and no log.
            PurchaseLoggerHelper.log(PurchaseLoggerHelper.PURCHASE_FAILED_ACTION, context);
        }
    }

    public void queryProductDetails(SkuDetailsResponseListener listener, List<String> productIds) {
        executeWhenConnected(() -> {
            if (isSubscriptionSupported()) {
                SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.SUBS)
                        .setSkusList(productIds)
                        .build();
                billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
            }
        });
    }

    public void queryPurchases(String sku) {
        executeWhenConnected(() -> {
            if (isSubscriptionSupported()) {
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
                    // The match ignores case, so a purchase for "Monthly" is kept when sku is
                    // "monthly". An empty result is still forwarded.
                    List<Purchase> updatedPurchases = Stream.of(result.getPurchasesList()).filter(purchase -> purchase.getSku().equalsIgnoreCase(sku)).toList();
                    updatesListener.onPurchasesUpdated(updatedPurchases);
                }
            }
        });
    }

    public void sendReceipt(String productId, String purchaseToken) {
        ReceiptModel model = new ReceiptModel();
        model.PurchaseToken = purchaseToken;
        model.productId = productId;
        // paymentType is fixed to InApp for every receipt. The server reply goes to
        // SendSubscriptionCallback, which is given this manager.
        model.paymentType = PaymentType.InApp;

        ApiManager.getApiInterface().sendSubscription(model).enqueue(new SendSubscriptionCallback(this));
    }

    public void startNewSubscription(String pendingSku, AppCompatActivity activity) {
        // Set before connecting so onPurchasesUpdated can use it. The lambda reads the field when
        // it runs, so a second call before the connection completes makes both flows use the newer
        // sku.
        this.pendingSku = pendingSku;

        executeWhenConnected(() -> {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                    .setSku(this.pendingSku)
                    .setAccountId(UtilityDevice.getDeviceID(activity))
                    .setType(BillingClient.SkuType.SUBS);

            billingClient.launchBillingFlow(activity, builder.build());
        });
    }

    public final boolean sendReceiptForSku(String sku, List<Purchase> purchases) {
        // Only the first match is sent. For purchases [A, B] and sku "a", A's sku and token are
        // posted and true is returned; no match returns false and makes no request.
        List<Purchase> updatedPurchases = Stream.of(purchases).filter(purchase -> purchase.getSku().equalsIgnoreCase(sku)).toList();

        if (updatedPurchases != null && !updatedPurchases.isEmpty()) {
            sendReceipt(updatedPurchases.get(0).getSku(), updatedPurchases.get(0).getPurchaseToken());
            return true;
        }
        return false;
    }

    /**
     * Check if subscriptions are supported.
     */
    public final boolean isSubscriptionSupported() {
        // Any response other than OK counts as unsupported, which makes the calling query a silent
        // no-op.
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        return (responseCode == BillingClient.BillingResponse.OK);
    }


}
