/*
 * Holds the token and uid strings and a UserInfo object from a login. token and uid are normalised
 * so their getters never return null, while userInfo is stored and returned as is and may be null.
 */
package com.zalvara.api.bean;

public class LoginInfo extends BaseBean {
    private String token;
    private String uid;
    private UserInfo userInfo;

    public LoginInfo() {
    }

    public String getToken() {
        return this.token == null ? "" : this.token;
    }

    public String getUid() {
        return this.uid == null ? "" : this.uid;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
