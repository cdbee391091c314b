/*
 * Holds the fixed subscription product ids, ordered by term; Arrays.asList makes the list
 * fixed-size.
 */
package com.calvivan.helpers;

import java.util.Arrays;
import java.util.List;

public class LandingHelper {

    /**
     * The subscription SKUs: monthly, six months and annual.
     */
    public static List<String> productIds = Arrays.asList("subscription_monthly", "subscription_six_months", "subscription_annual");

}
