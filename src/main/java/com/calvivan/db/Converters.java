/*
 * Holds only a static method that returns a fixed string.
 */
package com.calvivan.db;

public class Converters {

    public static String getH() {
        return "11";
    }

}
