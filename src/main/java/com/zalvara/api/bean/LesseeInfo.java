/*
 * A lessee (enterprise) record and its review state.
 */
package com.zalvara.api.bean;

public class LesseeInfo extends BaseBean {
    private String id;
    private String name;
    private String code;
    private String businessLicense;
    private int status;
    private String reason;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
