/*
 * An activity on BaseActivity whose only own member returns a fixed string.
 */
package com.calvivan.activities;

public class MainActivity extends BaseActivity {

    public static String getH() {
        return "e7";
    }

}
