/*
 * Holds one notice whose three String fields never reach callers as null, because getters and
 * setters both replace null with an empty string; type is an int that defaults to 0.
 */
package com.zalvara.api.bean;

public class NoticeInfo extends BaseBean {
    private String content;
    private String nid;
    private String time;
    private int type;

    /**
     * The getter check covers fields that never passed through a setter.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public String getNid() {
        return nid == null ? "" : nid;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setNid(String nid) {
        this.nid = nid == null ? "" : nid;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
