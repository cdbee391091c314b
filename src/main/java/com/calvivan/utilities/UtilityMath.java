/*
 * Numeric helpers: dp/px conversion using the system display density, the largest or smallest
 * value of a float array, the font scale setting, and decimal rounding.
 */
package com.calvivan.utilities;

import android.content.Context;
import android.content.res.Resources;

public class UtilityMath {

    public static int dpToPx(float dp) {
        // Uses system-wide display metrics: with density 2.0, 10 dp gives 20 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float getBiggestOfArray(float[] arr) {

        // An empty array returns -Float.MAX_VALUE. NaN never replaces the running value because
        // comparisons with NaN are false.
        float max = -Float.MAX_VALUE;

        for (int i = 0; i < arr.length; i++) {

            if (max < arr[i]) {
                max = arr[i];
            }

        }

        return max;

    }

    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    public static float getLowestOfArray(float[] arr) {

        // An empty array returns Float.MAX_VALUE.
        float min = Float.MAX_VALUE;

        for (int i = 0; i < arr.length; i++) {

            if (min > arr[i]) {
                min = arr[i];
            }

        }

        return min;

    }

    public static int pxToDp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static double round(double value, int precision) {

        // A negative precision returns 0, whatever the value.
        if (precision < 0) return 0;

        double scale = (long) Math.pow(10, precision);

        // Scales, rounds half up to a whole number, and scales back: 3.14159 with precision 2
        // gives 314.159, which rounds to 314, giving 3.14.
        return Math.round(value * scale) / scale;

    }

    public static String getB() {
        return "6a";
    }
}
