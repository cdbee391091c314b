/*
 * Builds a Retrofit client on baseUrl with Gson conversion and returns its ApiInterface
 * implementation.
 */
package com.calvivan.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    /**
     * The back end's address; tests point it at their own server.
     */
    public static String baseUrl = "http://localhost:8080/";

    /**
     * Builds a new Retrofit on every call, so a changed baseUrl applies to the next call; Retrofit
     * rejects a base URL whose path lacks a trailing slash.
     */
    public static ApiInterface getApiInterface() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
