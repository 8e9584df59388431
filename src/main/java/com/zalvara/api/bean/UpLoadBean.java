/*
 * Holds the result of an upload as a status code, a message and a url, and never returns null for
 * the two strings.
 */
package com.zalvara.api.bean;

public class UpLoadBean extends BaseBean {
    private int status;
    private String msg, url;

    public String getMsg() {
        // Both getter and setter map null to "", covering the field's null default and a null
        // passed in.
        return (msg == null) ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return (url == null) ? "" : url;
    }

    public void setMsg(String msg) {
        this.msg = (msg == null) ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = (url == null) ? "" : url;
    }
}
