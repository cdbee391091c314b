/*
 * Shared AppCompatActivity base; subclasses hide its static getH rather than override it.
 */
package com.calvivan.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public static String getH() {
        return "26";
    }

}
