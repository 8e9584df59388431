/*
 * Holds one rongIMToken string; both accessors replace null with an empty string, so the getter
 * never returns null.
 */
package com.zalvara.api.bean;

public class RongToken extends BaseBean {
    private String rongIMToken;

    public String getRongIMToken() {
        return rongIMToken == null ? "" : rongIMToken;
    }

    public void setRongIMToken(String rongIMToken) {
        this.rongIMToken = rongIMToken == null ? "" : rongIMToken;
    }
}
