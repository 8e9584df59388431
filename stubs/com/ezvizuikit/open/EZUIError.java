// Stand-in for EZUIKit's EZUIError (not served; the code calls it also as com.ezvizuikit.open.b:
// a = getErrorString, b = getInternalErrorCode): why a play failed.
package com.ezvizuikit.open;

public class EZUIError {
    public static final String UE_ERROR_APPKEY_ERROR = "UE001";
    public static final String UE_ERROR_ACCESSTOKEN_ERROR_OR_EXPIRE = "UE002";
    public static final String UE_ERROR_PLAY_URL_ERROR = "UE004";
    public static final String UE_ERROR_NOT_FOUND_RECORD_FILES = "UE108";

    private final String errorString;
    private final int internalErrorCode;

    public EZUIError(String errorString, int internalErrorCode) {
        this.errorString = errorString;
        this.internalErrorCode = internalErrorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public int getInternalErrorCode() {
        return internalErrorCode;
    }
}
