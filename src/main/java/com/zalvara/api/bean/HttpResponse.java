/*
 * Holds a response envelope of data, msg, url and sign strings, an int status and a CommonBean
 * res. The four string getters turn null into an empty string and their setters store null as an
 * empty string, so callers can use them without a null check. res and status get no such handling:
 * res may be null and status defaults to 0.
 */
package com.zalvara.api.bean;

public class HttpResponse<T> {
    private String data;
    private String msg;
    private String url;
    private String sign;
    private int status;
    private CommonBean res;

    public HttpResponse() {
    }

    public String getData() {
        return this.data == null ? "" : this.data;
    }

    public String getMsg() {
        return this.msg == null ? "" : this.msg;
    }

    public CommonBean getRes() {
        return this.res;
    }

    public String getSign() {
        return this.sign == null ? "" : this.sign;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUrl() {
        return this.url == null ? "" : this.url;
    }

    public void setData(String data) {
        this.data = data == null ? "" : data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setRes(CommonBean res) {
        this.res = res;
    }

    public void setSign(String sign) {
        this.sign = sign == null ? "" : sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}
