/*
 * A contact request received for a machine.
 */
package com.zalvara.api.bean;

public class Receiver extends BaseBean {
    private String id;
    private String mid;
    private String avatar;
    private String contacts;
    private String alias;
    private String type;
    private String name;
    private long callAt;

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContacts() {
        return contacts;
    }

    public String getAlias() {
        return alias;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getCallAt() {
        return callAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
