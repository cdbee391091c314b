/*
 * Gson model for a configuration response. Each field is filled from the JSON key in its
 * SerializedName, and a missing key leaves the field at false or null.
 */
package com.calvivan.service.model.response;

import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("serviceStatus")
    public boolean serviceStatus;

    @SerializedName("redirectUrl")
    public String redirectUrl;

    @SerializedName("googlePackageName")
    public String googlePackageName;

    @SerializedName("redirectStatus")
    public boolean redirectStatus;

    @SerializedName("analyticsKey")
    public String analyticsKey;
}
