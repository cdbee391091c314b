/*
 * Retrofit contract for the subscription endpoint: POST sends a purchase receipt and GET reads the
 * current subscription; both calls answer with a Subscription.
 */
package com.calvivan.service;

import com.calvivan.service.model.request.ReceiptModel;
import com.calvivan.service.model.response.Subscription;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("subscription")
    Call<Subscription> sendSubscription(@Body ReceiptModel receiptModel);

    @GET("subscription")
    Call<Subscription> getSubscription();
}
