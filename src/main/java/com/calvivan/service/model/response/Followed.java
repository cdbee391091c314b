/*
 * Gson model of a followed contact: name, number and the sessions UserDetailActivity lists.
 */
package com.calvivan.service.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so that it travels in an Intent extra.
 */
public class Followed implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("number")
    public String number;

    /**
     * May be null; UserDetailActivity treats that as no sessions.
     */
    @SerializedName("sessions")
    public ArrayList<Session> sessions;
}
