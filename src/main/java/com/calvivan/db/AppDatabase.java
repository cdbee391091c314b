/*
 * Holds only a static method that returns a fixed string.
 */
package com.calvivan.db;

public class AppDatabase {

    public static String getH() {
        return "2a";
    }

}
