/*
 * Base of the server's response models; subclasses such as Subscription add their own fields to
 * these two.
 */
package com.calvivan.service.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every server answer carries; ResponseCode holds a ResponseCodes code.
 */
public class PrimitiveResponse {

    @SerializedName("ResponseCode")
    public int ResponseCode;

    @SerializedName("friendlyErrorMessage")
    public String friendlyErrorMessage;
}
