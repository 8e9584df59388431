/*
 * Holds the detail of a main order: project and lessee contact, order and contract numbers,
 * contract and attachment links, counts of signed, entered and exited assets, predicted and actual
 * settlement fees, status, address, cancel reason and the list of child orders. Numbers are boxed
 * as Integer and Double, so an absent value stays null, and unboxing it into an int or double
 * throws NullPointerException. Lists are stored and returned by reference. No method relates the
 * counts or the fees to each other; each is set and read on its own.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ParentOrderDetail extends BaseBean {

    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 承租方联系人
     */
    private String contacts;
    /**
     * 承租方联系电话
     */
    private String phone;
    /**
     * 总包单号
     */
    private String  mainOrderNumber;
    /**
     * 结算账期
     */
    private Integer  billDay;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 合同
     */
    private String contractUrl;
    /**
     * 附件
     */
    private List<String> additionalUrl;

    /**
     * 签约资产数
     */
    private Integer machineCount;

    /**
     * 进场资产数
     */
    private Integer entranceCount;

    /**
     * 离场资产数
     */
    private Integer exitCount;
    /**
     * 预计结算费用
     */
    private Double predictSettleFee;
    /**
     * 实际结算费用
     */
    private Double realitySettleFee;
    /**
     * 总包单状态
     */
    private Integer mainStatus;
    /**
     * id
     */
    private String id;
    /**
     * 详情地址
     */
    private  String address;
    /**
     *取消原因
     */
    private String cancelReason;
    /**
     * 子单信息
     */
    private List<ChildOrderListDetail> childOrderDetail;

    public List<String> getAdditionalUrl() {
        return additionalUrl;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The settlement period comes back as an Integer and may be null. Comparing it or doing
     * arithmetic with it auto-unboxes the value and fails on null.
     */
    public Integer getBillDay() {
        return billDay;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * The child orders are returned as the stored list, so the caller shares it with this bean; it
     * is null when never set.
     */
    public List<ChildOrderListDetail> getChildOrderDetail() {
        return childOrderDetail;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    /**
     * machineCount, entranceCount and exitCount are independent fields. Nothing here checks, for
     * example, that entered plus exited assets stay within the signed count.
     */
    public Integer getEntranceCount() {
        return entranceCount;
    }

    public Integer getExitCount() {
        return exitCount;
    }

    public String getId() {
        return id;
    }

    public Integer getMachineCount() {
        return machineCount;
    }

    public String getMainOrderNumber() {
        return mainOrderNumber;
    }

    /**
     * mainStatus is a raw Integer code, and this class defines no constants or mapping for its
     * values.
     */
    public Integer getMainStatus() {
        return mainStatus;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Predicted and actual fees are separate Doubles. Either may be null while the other is set,
     * and no difference between them is computed here.
     */
    public Double getPredictSettleFee() {
        return predictSettleFee;
    }

    public String getProjectName() {
        return projectName;
    }

    public Double getRealitySettleFee() {
        return realitySettleFee;
    }

    public void setAdditionalUrl(List<String> additionalUrl) {
        this.additionalUrl = additionalUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillDay(Integer billDay) {
        this.billDay = billDay;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setChildOrderDetail(List<ChildOrderListDetail> childOrderDetail) {
        this.childOrderDetail = childOrderDetail;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setEntranceCount(Integer entranceCount) {
        this.entranceCount = entranceCount;
    }

    public void setExitCount(Integer exitCount) {
        this.exitCount = exitCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMachineCount(Integer machineCount) {
        this.machineCount = machineCount;
    }

    public void setMainOrderNumber(String mainOrderNumber) {
        this.mainOrderNumber = mainOrderNumber;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPredictSettleFee(Double predictSettleFee) {
        this.predictSettleFee = predictSettleFee;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRealitySettleFee(Double realitySettleFee) {
        this.realitySettleFee = realitySettleFee;
    }
}
