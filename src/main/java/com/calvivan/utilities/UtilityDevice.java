package com.calvivan.utilities;

import android.content.Context;
import android.provider.Settings;

public class UtilityDevice {

    /**
     * Returns the ANDROID_ID secure setting, the platform's device identifier string.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
