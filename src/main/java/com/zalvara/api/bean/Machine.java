/*
 * A machine shown on a circle post: id, icon, type, name and address.
 */
package com.zalvara.api.bean;

public class Machine extends BaseBean {
    private String mid;
    private String icon;
    private String type;
    private String name;
    private String address;

    public String getMid() {
        return mid;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
