/*
 * Names the integer ResponseCode values that BaseCallback checks, and gives each constant a
 * description string.
 */
package com.calvivan.service.model.base;

public enum ResponseCodes {
    Successful("Successful", 0),
    NoRecordFound("NoRecordFound", 2),
    VerifySms("VerifySms", 3),
    CheckSubscription("CheckSubscription", 8),
    AlreadyDefined("AlreadyDefined", 12),
    BannedUser("BannedUser", 99);

    public String description;
    public int code;


    ResponseCodes(String description, int code) {
        setDescription(description);
        setCode(code);
    }

    /**
     * This is a linear search over the constants. Codes with no constant, such as 1, return null,
     * so callers must check for null.
     */
    public static ResponseCodes fromInt(int code) {
        for (ResponseCodes enumValue : values()) {
            if (enumValue.getCode() == code) {
                return enumValue;
            }
        }
        return null;
    }

    /**
     * This compares a raw int with this constant's code, so Successful.isEqual(0) is true and no
     * fromInt lookup is needed.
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
