/*
 * Gson model of one session, holding its start and end as text.
 */
package com.calvivan.service.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * startDate and endDate are UTC text in DATE_PATTERN, read with UtilityDate's time-zone helpers.
 */
public class Session implements Serializable {

    /**
     * Four-digit year through seconds with a literal T; the text carries no zone offset, so the
     * zone comes from the parser.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;
}
