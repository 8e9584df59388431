/*
 * Unchecked error carrying code and msg; super gets no message, so getMessage() returns null.
 */
package com.zalvara.api.exception;

public class ApiException extends RuntimeException {
    public ApiException(Integer code, String msg){
        this.code = code;
        this.msg = msg;
    }
    public Integer code;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public Integer getCode() {
        return code;
    }
}
