/*
 * Covers the billing view model and its manager against a BillingClient whose owned purchases the
 * tests set and clear through static test hooks. A purchase either reaches the view model's
 * LiveData or is logged as a failure. Analytics events are checked by scanning Robolectric's
 * captured log for the analytics tag. The receipt test runs a local stub API server, so the owned
 * subscription travels to it and the server's answer is stored by SubscriptionManager.
 */
package com.calvivan.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.calvivan.activities.MainActivity;
import com.calvivan.helpers.LandingHelper;
import com.calvivan.service.ApiManager;
import com.calvivan.subscription.SubscriptionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calvivan.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Owned purchases are static state on the client, so clearing them after each test keeps
        // one test's purchases out of the next.
        BillingClient.clearOwnedForTest();
    }

    /**
     * Matches whole log messages exactly, so an expected event string must include every key in
     * order.
     */
    static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.equals(event)) return true;
        }
        return false;
    }

    @Test
    public void receiptOfOwnedSubscriptionReachesServerAndIsSaved() throws Exception {
        ApiServer server = ApiServer.start(0);
        // Port 0 lets the system choose a free port, which is read back to point the API client at
        // the stub.
        ApiManager.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        try {
            BillingClient.markOwnedForTest(new Purchase("subscription_annual", "token-1"));
            new BillingViewModel().checkSubscriptions(app);
            // Up to 500 checks 10 ms apart, about five seconds, since the receipt is sent and
            // saved asynchronously.
            for (int i = 0; i < 500 && SubscriptionManager.getSubscription(app) == null; i++) Thread.sleep(10);
            assertEquals("subscription_annual", SubscriptionManager.getSubscription(app).product);
        } finally {
            server.stop();
        }
    }

    @Test
    public void purchaseFlowResults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BillingViewModel viewModel = new BillingViewModel();

        viewModel.purchaseProduct(app, "subscription_monthly", activity);
        // Nothing is owned yet, so the purchase fails, the failure event is logged with the us
        // country code, and no purchase reaches the LiveData.
        assertTrue(logged("purchase action=failed country_code=us"));
        assertNull(viewModel.getPurchaseLiveData().getValue());

        BillingClient.markOwnedForTest(new Purchase("subscription_monthly", "token-2"));
        viewModel.purchaseProduct(app, "subscription_monthly", activity);
        assertEquals("token-2", viewModel.getPurchaseLiveData().getValue().get(0).getPurchaseToken());

        List<Purchase> bought = Collections.singletonList(new Purchase("subscription_annual", "token-3"));
        viewModel.billingManager.onPurchasesUpdated(BillingClient.BillingResponse.OK, bought);
        assertEquals(bought, viewModel.getPurchaseLiveData().getValue());
        assertTrue(logged("purchase action=success country_code=us"));
    }

    @Test
    public void productDetailsReachCaller() {
        List<String> skus = new ArrayList<>();
        new BillingViewModel().getSubscriptionProducts(app, (responseCode, details) -> {
            for (SkuDetails detail : details) skus.add(detail.getSku());
        }, LandingHelper.productIds);
        assertEquals(LandingHelper.productIds, skus);
    }

    @Test
    public void onePurchaseOfSkuThenRelease() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BillingClient.markOwnedForTest(new Purchase("subscription_monthly", "token-4"));
        BillingClient.markOwnedForTest(new Purchase("subscription_annual", "token-5"));
        BillingViewModel viewModel = new BillingViewModel();
        // The SKU is given in upper case yet still selects the annual purchase, and only that one
        // of the two owned, as token-5 shows.
        viewModel.checkSubscription(app, "SUBSCRIPTION_ANNUAL");
        assertEquals(1, viewModel.getPurchaseLiveData().getValue().size());
        assertEquals("token-5", viewModel.getPurchaseLiveData().getValue().get(0).getPurchaseToken());

        viewModel.deInit(activity);
        assertNull(viewModel.billingManager);
        // deInit drops both the manager and the LiveData, so neither may be used after it.
        assertNull(viewModel.getPurchaseLiveData());
    }

    @Test
    public void purchaseEventCarriesActionCountryAndSource() {
        PurchaseLoggerHelper.log(PurchaseLoggerHelper.PURCHASE_OPEN_ACTION, app, PurchaseLoggerHelper.PurchaseSource.app_open);
        assertTrue(logged("purchase action=open country_code=us source=app_open"));
    }

    @Test
    public void hiddenFragmentsJoin() {
        // Only the shape is checked: twelve lowercase hexadecimal characters from each class.
        assertTrue(BillingManager.getHH(app).matches("[0-9a-f]{12}"));
        assertTrue(PurchaseLoggerHelper.getHH(app).matches("[0-9a-f]{12}"));
    }
}
