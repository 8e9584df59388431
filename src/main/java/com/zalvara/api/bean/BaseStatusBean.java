/*
 * A bare status and message answer.
 */
package com.zalvara.api.bean;

public class BaseStatusBean extends BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
