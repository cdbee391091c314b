/*
 * Holds only a static method that returns a fixed string.
 */
package com.calvivan.db;

public class Notification {

    public static String getH() {
        return "a8";
    }

}
