/*
 * Holds an int version number and a string id. The id's getter and setter both turn null into "",
 * so getUdid never returns null.
 */
package com.zalvara.api.bean;

public class CommonBean extends BaseBean{

    private int privacyVersion;
    private String udid;

    public int getPrivacyVersion() {
        return privacyVersion;
    }

    public String getUdid() {
        return udid == null ? "" : udid;
    }

    public void setPrivacyVersion(int privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public void setUdid(String udid) {
        this.udid = udid == null ? "" : udid;
    }

}
