/*
 * Holds a third-party status code together with a token and uid, and keeps the two strings from
 * ever reaching callers as null.
 */
package com.zalvara.api.bean;

public class ThirdPartyBean extends BaseBean {
    private int thirdStatus;
    private String token, uid;

    public int getStatus() {
        return thirdStatus;
    }

    public String getToken() {
        // The field stays null until a setter runs, so the getter also maps null to an empty
        // string.
        return (token == null) ? "" : token;
    }

    public String getUid() {
        return (uid == null) ? "" : uid;
    }

    public void setStatus(int thirdStatus) {
        this.thirdStatus = thirdStatus;
    }

    public void setToken(String token) {
        // A null argument is stored as "", so a cleared token reads back as empty rather than
        // null.
        this.token = (token == null) ? "" : token;
    }

    public void setUid(String uid) {
        this.uid = (uid == null) ? "" : uid;
    }
}
