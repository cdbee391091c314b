/*
 * Gson model of a country, with its name and code.
 */
package com.calvivan.service.model;

import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;
}
