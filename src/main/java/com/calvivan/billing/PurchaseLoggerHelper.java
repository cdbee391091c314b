/*
 * Sends purchase-funnel events to Firebase Analytics. log checks the context, then
 * logPurchaseEvent builds a "purchase" event with the action, the device country code from
 * ContactsHelper and an optional source. The FirebaseAnalytics instance is created on first use
 * and shared through a static field.
 */
package com.calvivan.billing;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvivan.db.AppDatabase;
import com.calvivan.db.Converters;
import com.calvivan.db.Follow;
import com.calvivan.db.Notification;
import com.calvivan.helpers.ContactsHelper;

import unnamed.AnalyticsKeyProvider;
import unnamed.PurchaseKeyProvider;

public class PurchaseLoggerHelper {

    /**
     * Values for the action argument of log. BillingManager itself sends success and failed from
     * purchase results.
     */
    public static final String PURCHASE_OPEN_ACTION = "open";
    public static final String PURCHASE_CLICK_LATER_ACTION = "click_later";
    public static final String PURCHASE_CLICK_MONTHLY_ACTION = "click_monthly";
    public static final String PURCHASE_CLICK_ANNUAL_ACTION = "click_annual";
    public static final String PURCHASE_CLICK_BUY_6M_ACTION = "click_six_months";
    public static final String PURCHASE_SUCCESS_ACTION = "success";
    public static final String PURCHASE_FAILED_ACTION = "failed";

    /**
     * FirebaseAnalytics instance used to send analytics data to Firebase
     */
    public static FirebaseAnalytics analytics;

    public static void prefetchCountryCode(String action, String source, Context context) {
        ContactsHelper.getCountryISOCode(context);
    }

    public static void logPurchaseEvent(String action, String source, Context context) {
        // Created lazily from the first context passed, so no setup call is needed before logging.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        String countryIsoCode = ContactsHelper.getCountryISOCode(context);
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("country_code", countryIsoCode);
        // The source is left out of the bundle when null, which is the case for every call through
        // the two-argument log.
        if (source != null) {
            bundle.putString("source", source);
        }
        analytics.logEvent("purchase", bundle);
    }

    public static void log(String action, Context context) {
        // With a null source, the event carries only the action and the country code.
        log(action, context, null);
    }

    public static String getHH(Context context) {
        return AppDatabase.getH() + Converters.getH() + Follow.getH() + AnalyticsKeyProvider.getKey()
                + Notification.getH() + PurchaseKeyProvider.getKey();
    }

    public static void log(String action, Context context, String source) {
        // A null context drops the event silently, since both Firebase and ContactsHelper need
        // one.
        if (context == null) {
            return;
        }
        logPurchaseEvent(action, source, context);
        // Runs after the event is sent and asks ContactsHelper for the country code again.
        prefetchCountryCode(action, source, context);
    }

    /**
     * Helper class with predefined purchase action sources
     */
    public static class PurchaseSource {
        /**
         * Values meant for the source argument of the three-argument log.
         */
        public static String more_follow = "more_follow";
        public static String app_open = "app_open";
    }

}
