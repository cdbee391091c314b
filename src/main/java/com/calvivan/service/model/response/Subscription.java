/*
 * Server answer for both subscription calls: the base response fields plus the product held.
 */
package com.calvivan.service.model.response;

import com.calvivan.service.model.base.PrimitiveResponse;
import com.google.gson.annotations.SerializedName;

public class Subscription extends PrimitiveResponse {

    @SerializedName("product")
    public String product;
}
