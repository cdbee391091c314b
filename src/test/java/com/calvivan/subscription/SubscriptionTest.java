/*
 * Covers how subscription state is fetched, stored and reported. Each test gets its own stub API
 * server on a free port, with ApiManager pointed at it, and stops it afterwards.
 * SubscriptionManager keeps the latest subscription as JSON in shared preferences. getFromService
 * asks the server, replaces or clears that record, and reports a Boolean. BaseCallback sorts
 * Retrofit answers into failure, success, other-code and plain-response paths, and
 * SendSubscriptionCallback turns server errors into a dialog on the billing manager's activity.
 */
package com.calvivan.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvivan.R;
import com.calvivan.activities.MainActivity;
import com.calvivan.billing.BillingManager;
import com.calvivan.service.ApiManager;
import com.calvivan.service.model.base.BaseCallback;
import com.calvivan.service.model.request.ReceiptModel;
import com.calvivan.service.model.response.Subscription;
import com.calvivan.utilities.UtilitySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import calvivan.stubserver.ApiServer;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import unnamed.SendSubscriptionCallback;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    final Application app = RuntimeEnvironment.getApplication();
    ApiServer server;

    @Before
    public void setUp() throws IOException {
        server = ApiServer.start(0);
        ApiManager.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Subscription subscription(int responseCode, String product, String message) {
        Subscription subscription = new Subscription();
        subscription.ResponseCode = responseCode;
        subscription.product = product;
        subscription.friendlyErrorMessage = message;
        return subscription;
    }

    /**
     * A one-slot queue hands back the asynchronous answer; poll waits up to five seconds and
     * returns null if the callback never fires.
     */
    Boolean askService() throws InterruptedException {
        BlockingQueue<Boolean> results = new ArrayBlockingQueue<>(1);
        SubscriptionManager.getFromService(app, results::add);
        return results.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void serviceResultIsSavedAndHeard() throws Exception {
        SubscriptionManager.saveSubscription(app, subscription(0, "old", null));
        // The fresh server holds no receipt, so the answer is false and the stored "old" record is
        // removed.
        assertEquals(Boolean.FALSE, askService());
        assertNull(SubscriptionManager.getSubscription(app));

        ReceiptModel receipt = new ReceiptModel();
        receipt.PurchaseToken = "token-1";
        receipt.productId = "subscription_monthly";
        // Sends the receipt synchronously, so the server has it before the next query.
        ApiManager.getApiInterface().sendSubscription(receipt).execute();
        assertEquals(Boolean.TRUE, askService());
        assertEquals("subscription_monthly", SubscriptionManager.getSubscription(app).product);

        server.stop();
        SubscriptionManager.saveSubscription(app, subscription(0, "kept", null));
        // With the server down the request fails, and the stored subscription is kept and reported
        // as active.
        assertEquals(Boolean.TRUE, askService());
        assertEquals("kept", SubscriptionManager.getSubscription(app).product);
    }

    @Test
    public void storedStateWithNothingOrGarbage() {
        assertNull(SubscriptionManager.getSubscription(app));
        assertFalse(SubscriptionManager.isPremium(app));
        // Malformed JSON under the stored key reads back as null rather than throwing.
        UtilitySharedPreferences.putSPString(app, "key_subscription_object", "{not json");
        assertNull(SubscriptionManager.getSubscription(app));
        SubscriptionManager.saveSubscription(app, subscription(0, null, null));
        // A record without a product does not count as premium.
        assertFalse(SubscriptionManager.isPremium(app));
        SubscriptionManager.setSelectedEmail(app, "a@b.c");
        assertEquals("a@b.c", SubscriptionManager.getSelectedEmail(app));
    }

    @Test
    public void baseCallbackRoutesEachAnswer() {
        StringBuilder routes = new StringBuilder();
        BaseCallback<Object> callback = new BaseCallback<Object>() {
            @Override
            public void failure(Throwable t) {
                routes.append("failure,");
            }

            @Override
            public void successCode(Object response) {
                routes.append("success,");
            }

            @Override
            public void otherCode(Object response) {
                routes.append("other,");
            }

            @Override
            public void response(Response<Object> response) {
                routes.append("response,");
            }
        };
        // Expected routes: an HTTP error and a null body go to failure, ResponseCode 0 goes to
        // success, 12 goes to other, and a body that is not a response model goes to the plain
        // response hook.
        callback.onResponse(null, Response.error(500, ResponseBody.create(MediaType.get("application/json"), "{}")));
        callback.onResponse(null, Response.success(null));
        callback.onResponse(null, Response.success(subscription(0, "p", null)));
        callback.onResponse(null, Response.success(subscription(12, null, null)));
        callback.onResponse(null, Response.success("plain"));
        assertEquals("failure,failure,success,other,response,", routes.toString());
    }

    @Test
    public void serverMessagesAndDefaultErrorDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SendSubscriptionCallback callback = new SendSubscriptionCallback(new BillingManager(activity, null));

        callback.onResponse(null, Response.success(subscription(1, null, "Receipt refused")));
        assertEquals("Receipt refused", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // An empty server message falls back to the default error string.
        callback.onResponse(null, Response.success(subscription(1, null, "")));
        String defaultMessage = activity.getString(R.string.an_error_has_occured_try_again_later);
        assertEquals(defaultMessage, ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // Clearing the recorded dialogs makes sure the dialog checked next comes from onFailure
        // itself.
        ShadowDialog.reset();
        callback.onFailure(null, new IOException("down"));
        assertEquals(defaultMessage, ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
