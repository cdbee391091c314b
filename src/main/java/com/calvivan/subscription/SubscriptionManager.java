/*
 * Keeps the user's subscription as a Gson JSON string under one shared-preferences key and derives
 * premium status from that stored copy. writeSubscription (also reached through saveSubscription)
 * serializes the object, and getSubscription turns it back into an object, which isPremium then
 * checks. getFromService only enqueues the remote request; the SubscriptionCallback it builds
 * receives the same context and listener. The notify methods forward a boolean to a
 * SubscriptionListener and do nothing when the listener is null. The selected email is stored
 * separately, as a plain string under its own key.
 */
package com.calvivan.subscription;

import android.content.Context;

import com.google.gson.Gson;
import com.calvivan.service.ApiManager;
import com.calvivan.service.model.response.Subscription;
import com.calvivan.utilities.UtilitySharedPreferences;

import unnamed.SubscriptionCallback;

public class SubscriptionManager {

    public static void saveSubscription(Context context, Subscription subscription) {
        writeSubscription(context, subscription);
    }

    public static void notifyListener(SubscriptionListener subscriptionListener, boolean isPremium) {

        if (subscriptionListener != null) {

            subscriptionListener.onSubscriptionServiceResult(isPremium);

        }

    }

    public static void getFromService(final Context context, final SubscriptionListener subscriptionListener) {

        // This method notifies no one itself; any result reaches the listener only through the
        // SubscriptionCallback built here.
        ApiManager.getApiInterface().getSubscription().enqueue(new SubscriptionCallback(context, subscriptionListener));

    }

    public static String getSelectedEmail(Context context) {
        return UtilitySharedPreferences.getSPString(context, "key_selected_mail");
    }

    public static Subscription getSubscription(Context context) {

        Gson gson = new Gson();
        String json = UtilitySharedPreferences.getSPString(context, "key_subscription_object");

        try {

            // Gson returns null for a null string, and malformed JSON makes it throw, which is
            // turned into null. Either way, callers cannot tell a bad stored value from a missing
            // one.
            return gson.fromJson(json, Subscription.class);

        } catch (Exception e) {
            return null;
        }

    }

    public static boolean isPremium(Context context) {

        Subscription subscription = getSubscription(context);
        // A stored subscription whose product is null counts as not premium. For example, the JSON
        // {} parses to an object with no product, so this returns false.
        return subscription != null && subscription.product != null;

    }

    public static void setSelectedEmail(Context context, String mail) {
        UtilitySharedPreferences.putSPString(context, "key_selected_mail", mail);
    }

    public static void notifySubscriptionResult(SubscriptionListener subscriptionListener, boolean isPremium) {
        notifyListener(subscriptionListener, isPremium);
    }

    public static void writeSubscription(Context context, Subscription subscription) {

        Gson gson = new Gson();

        // Gson writes a null subscription as the text "null", which reads back as null, so saving
        // null makes isPremium false.
        String json = gson.toJson(subscription);

        UtilitySharedPreferences.putSPString(context, "key_subscription_object", json);

    }
}
