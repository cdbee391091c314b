/*
 * Launcher activity that sets no layout of its own and hands all further work to
 * HomePageOpenHelper.start, passing itself as the context.
 */
package com.calvivan.activities;

import android.os.Bundle;

import com.calvivan.sticker.HomePageOpenHelper;

/**
 * The launcher. Loading the sticker packs opens HomeActivity with the first one.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomePageOpenHelper.start(this);
    }

    public static String getH() {
        return "0a";
    }

}
