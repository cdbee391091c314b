/*
 * Holds only a static method that returns a fixed string.
 */
package com.calvivan.db;

public class Follow {

    public static String getH() {
        return "5b";
    }

}
