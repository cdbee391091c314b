/*
 * Lists the payment methods. Gson reads them from the JSON strings "1" to "3" through
 * SerializedName, and fromInt maps the same numbers given as ints.
 */
package com.calvivan.service.model.response;

import com.google.gson.annotations.SerializedName;

public enum PaymentType {
    /**
     * Gson matches the JSON value "1" here. A value that matches no SerializedName gives null
     * rather than an error.
     */
    @SerializedName("1")
    InApp("InApp", 1),
    @SerializedName("2")
    Stripe("Stripe", 2),
    @SerializedName("3")
    System("System", 3);

    public String description;
    public int code;

    PaymentType(String description, int code) {
        setDescription(description);
        setCode(code);
    }

    /**
     * Returns null for a code outside 1 to 3, for example 0.
     */
    public static PaymentType fromInt(int code) {
        for (PaymentType enumValue : values()) {
            if (enumValue.getCode() == code) {
                return enumValue;
            }
        }
        return null;
    }

    public boolean isEqual(int code) {
        return code == this.getCode();
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
