/*
 * Holds the full detail record for one machine: its identity (machineNo, model, standard, tag
 * code), its origin and rental status, on-site and captain contacts, location, insurance date, an
 * icon and a list of certificate entries. The dates (year, buyDate, commercialInsuranceDate) are
 * primitive longs, so an unset date reads 0 rather than null, and callers must decide whether 0
 * means a real value or no value. Every other field is text or a list held by reference. Setters
 * and getters pass values straight through with no checks.
 */
package com.zalvara.api.bean;

import java.util.List;

/**
 * 机械详情
 */
public class ParamMachineDetailBean extends BaseBean {
    /**
     * 机身号
     */
    private String machineNo;

    /**
     * 型号
     */
    private String secondTypeName;

    /**
     * 规格
     */
    private String standard;

    /**
     * 标签码
     */
    private String machineCode;

    /**
     * 入账时间
     */
    private long year;

    /**
     * 机械来源
     */
    private String machineSource;

    /**
     * 购买时间
     */
    private long buyDate;

    /**
     * 在租状态
     */
    private String restStatus;

    /**
     * 现场负责人
     */
    private String contact;

    /**
     * 现场联系电话
     */
    private String phone;

    /**
     * 船长（现场负责人）
     */
    private String captainName;

    /**
     * 船长电话（现场负责人）
     */
    private String captainPhone;

    /**
     * 基地-位置(地址)
     */
    private String address;

    /**
     * 商业险有效期
     */
    private long commercialInsuranceDate;


    /**
     * 机械图片Icon
     */
    private String icon;

    /**
     * 证件
     */
    private List<String> certificateQuality;

    public String getAddress() {
        return address;
    }

    /**
     * A primitive long whose unit and epoch this class does not fix, so whatever the source sent
     * is returned unchanged, and 0 when never set.
     */
    public long getBuyDate() {
        return buyDate;
    }

    /**
     * captainName and captainPhone are kept apart from contact and phone, and nothing here chooses
     * one pair over the other.
     */
    public String getCaptainName() {
        return captainName;
    }

    public String getCaptainPhone() {
        return captainPhone;
    }

    /**
     * Returns the stored certificate list itself, not a copy; it is null when never set.
     */
    public List<String> getCertificateQuality() {
        return certificateQuality;
    }

    /**
     * Like the other dates, the insurance date is a plain long that reads 0 when unset. No expiry
     * check against the current time is made here.
     */
    public long getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public String getContact() {
        return contact;
    }

    public String getIcon() {
        return icon;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public String getMachineSource() {
        return machineSource;
    }

    public String getPhone() {
        return phone;
    }

    public String getRestStatus() {
        return restStatus;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public String getStandard() {
        return standard;
    }

    /**
     * year is a long like the other dates, and this class does not check it as a calendar year; it
     * reads 0 when never set.
     */
    public long getYear() {
        return year;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuyDate(long buyDate) {
        this.buyDate = buyDate;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCaptainPhone(String captainPhone) {
        this.captainPhone = captainPhone;
    }

    public void setCertificateQuality(List<String> certificateQuality) {
        this.certificateQuality = certificateQuality;
    }

    public void setCommercialInsuranceDate(long commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setMachineSource(String machineSource) {
        this.machineSource = machineSource;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRestStatus(String restStatus) {
        this.restStatus = restStatus;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setYear(long year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Wraps the long date fields in quotes just like the strings, so an unset year prints as
        // year='0'. The certificate list prints through its own toString.
        return "ParamMachineDetailBean{" +
                "machineNo='" + machineNo + '\'' +
                ", secondTypeName='" + secondTypeName + '\'' +
                ", standard='" + standard + '\'' +
                ", machineCode='" + machineCode + '\'' +
                ", year='" + year + '\'' +
                ", machineSource='" + machineSource + '\'' +
                ", buyDate='" + buyDate + '\'' +
                ", restStatus='" + restStatus + '\'' +
                ", contact='" + contact + '\'' +
                ", phone='" + phone + '\'' +
                ", captainName='" + captainName + '\'' +
                ", captainPhone='" + captainPhone + '\'' +
                ", address='" + address + '\'' +
                ", commercialInsuranceDate='" + commercialInsuranceDate + '\'' +
                ", icon='" + icon + '\'' +
                ", certificateQuality=" + certificateQuality +
                '}';
    }
}
