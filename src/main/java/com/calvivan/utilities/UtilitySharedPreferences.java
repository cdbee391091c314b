/*
 * Thin wrappers over one private preferences file named after the app's package, so every caller
 * shares the same keys.
 */
package com.calvivan.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilitySharedPreferences {

    /**
     * Every helper below goes through this, so they all read and write the same file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is saved under key.
     */
    public static String getSPString(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    public static void putSPString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getSPInteger(Context context, String key, int defaultValue) {
        // Gives defaultValue when the key is missing; a key stored with another type makes getInt
        // throw ClassCastException.
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putSPInteger(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

}
