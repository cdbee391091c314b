/*
 * Finds a two-letter country code for the device, preferring the SIM and falling back on the
 * configured locale.
 */
package com.calvivan.helpers;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class ContactsHelper {

    /**
     * The SIM's country, else the country of the device locale, in lower case.
     */
    public static String getCountryISOCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts like an empty SIM code, so such devices reach the
        // locale fallback.
        String countryCode = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = context.getResources().getConfiguration().locale.getCountry();
        }
        // Locale.ROOT keeps lower-casing independent of the user's language, e.g. "US" always
        // becomes "us".
        return countryCode.toLowerCase(Locale.ROOT);
    }

}
