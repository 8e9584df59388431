/*
 * Holds three URL strings, bussinessUrl, shareAuthUrl and authUrl, stored and returned unchanged
 * with no null handling or format check.
 */
package com.zalvara.api.bean;

public class AuthSimple extends BaseBean {
    private String bussinessUrl;
    private String shareAuthUrl;
    private String authUrl;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getBussinessUrl() {
        return bussinessUrl;
    }

    public String getShareAuthUrl() {
        return shareAuthUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setBussinessUrl(String bussinessUrl) {
        this.bussinessUrl = bussinessUrl;
    }

    public void setShareAuthUrl(String shareAuthUrl) {
        this.shareAuthUrl = shareAuthUrl;
    }
}
