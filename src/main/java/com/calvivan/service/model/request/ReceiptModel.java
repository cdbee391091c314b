/*
 * Request body of sendSubscription: purchase token, product id and payment type, written by Gson
 * under these JSON keys.
 */
package com.calvivan.service.model.request;

import com.calvivan.service.model.response.PaymentType;
import com.google.gson.annotations.SerializedName;

public class ReceiptModel {

    @SerializedName("PurchaseToken")
    public String PurchaseToken;

    @SerializedName("productId")
    public String productId;

    @SerializedName("paymentType")
    public PaymentType paymentType;
}
