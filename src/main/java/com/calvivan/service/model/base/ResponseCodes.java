package com.calvivan.service.model.base;

/**
 * Server result codes. Codes must stay unique because fromInt returns the first match.
 */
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

    public static ResponseCodes fromInt(int iValue) {
        ResponseCodes[] enumValues = ResponseCodes.values();
        for (ResponseCodes enumValue : enumValues) {
            if (enumValue.getCode() == iValue) {
                return enumValue;
            }
        }
        // Unlisted codes such as 5 give null, so callers must check the result before using it.
        return null;
    }

    public boolean isEqual(int request) {
        return request == this.getCode();
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int param1) {
        this.code = param1;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String param) {
        this.description = param;
    }
}
