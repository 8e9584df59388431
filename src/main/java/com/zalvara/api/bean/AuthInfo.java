/*
 * Holds a certification record: company name, contacts and phone, role category, rejection reason,
 * license and certificate image references, code, link, user id, status and employee count. The
 * accessors pass values through unchanged, so strings may be null and ints read 0 when unset.
 */
package com.zalvara.api.bean;

/**
 * 描述：信息
 */
public class AuthInfo extends BaseBean {
    /**
     * bankInfo is an int, and this class attaches no meaning to its values.
     */
    private int bankInfo;
    private String code;
    private String company;//企业名称
    private String contacts;//联系人
    private String link;
    private String phone;//联系电话
    private String reason;//驳回原因
    private String role;//认证类别
    private String uid;//用户ID
    private String authCertificate;
    private String license; //营业执照图片
    /**
     * status and employeeCount are ints with no range check, and this class defines no allowed
     * status values.
     */
    private int status;
    private int employeeCount;

    public String getAuthCertificate() {
        return authCertificate;
    }

    public int getBankInfo() {
        return bankInfo;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getContacts() {
        return contacts;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    /**
     * getId and setId read and write the same uid field as getUid and setUid, so there is no
     * separate id: setId("7") makes getUid() return "7", and a later setUid overwrites it.
     */
    public String getId() {
        return uid;
    }

    public String getLicense() {
        return license;
    }

    public String getLink() {
        return link;
    }

    public String getPhone() {
        return phone;
    }

    public String getReason() {
        return reason;
    }

    public String getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setAuthCertificate(String authCertificate) {
        this.authCertificate = authCertificate;
    }

    public void setBankInfo(int bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public void setId(String id) {
        this.uid = id;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
