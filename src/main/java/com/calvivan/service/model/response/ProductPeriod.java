/*
 * Lists product periods from Daily to Annual, numbered 0 to 3 both in the SerializedName strings
 * and in the code field. So JSON "2" and fromInt(2) both give Monthly.
 */
package com.calvivan.service.model.response;

import com.google.gson.annotations.SerializedName;

public enum ProductPeriod {
    @SerializedName("0")
    Daily("Daily", 0),
    @SerializedName("1")
    Weekly("Weekly", 1),
    @SerializedName("2")
    Monthly("Monthly", 2),
    @SerializedName("3")
    Annual("Annual", 3);

    public String description;
    public int code;

    ProductPeriod(String description, int code) {
        setDescription(description);
        setCode(code);
    }

    /**
     * Returns null when no period has the code, for example 4 or -1.
     */
    public static ProductPeriod fromInt(int code) {
        for (ProductPeriod enumValue : values()) {
            if (enumValue.getCode() == code) {
                return enumValue;
            }
        }
        return null;
    }

    /**
     * Compares with the stored code, so Annual.isEqual(3) is true.
     */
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
