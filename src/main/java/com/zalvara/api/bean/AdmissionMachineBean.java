/*
 * A machine that can enter a site for an order.
 */
package com.zalvara.api.bean;

public class AdmissionMachineBean extends BaseBean {
    private String mid;
    private String name;
    private String alias;
    private String machineCode;
    private String address;

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getAddress() {
        return address;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
