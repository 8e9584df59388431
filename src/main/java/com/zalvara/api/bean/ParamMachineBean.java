/*
 * Represents one row of a machine asset list, pairing identifiers (id, machineNo, machineCode)
 * with display text such as name, model, source, rental status and address. Every field, including
 * the linked spare-part count, is a String that setters store and getters return unchanged, so no
 * formatting or parsing happens here. This class keeps no link between restStatus and
 * restStatusColor, so whoever sets one must also set the other to match.
 */
package com.zalvara.api.bean;

/**
 * 机械资产列表bean
 */
public class ParamMachineBean extends BaseBean {

    /**
     * id is a field separate from machineNo and machineCode. The class keeps all three without
     * checking any of them for null or uniqueness.
     */
    private String id;
    /**
     * 机身号
     */
    private String machineNo;
    /**
     * 机械名称
     */
    private String machineName;
    /**
     * 机械型号
     */
    private String secondTypeName;
    /**
     * 机械来源
     */
    private String machineSource;
    /**
     * 在租状态
     */
    private String restStatus;

    /**
     * 在租状态颜色
     */
    private String restStatusColor;
    /**
     * 机械标签码
     */
    private String machineCode;

    /**
     * 机械地址
     */
    private String address;

    /**
     * 关联备件资产数
     */
    private String assetCount;

    public String getAddress() {
        return address;
    }

    /**
     * The count comes back as text, so a caller who needs a number must parse it and handle null
     * or non-numeric values.
     */
    public String getAssetCount() {
        return assetCount;
    }

    public String getId() {
        return id;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public String getMachineSource() {
        return machineSource;
    }

    public String getRestStatus() {
        return restStatus;
    }

    /**
     * The colour is whatever string was set; this class does not choose it from restStatus.
     */
    public String getRestStatusColor() {
        return restStatusColor;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssetCount(String assetCount) {
        this.assetCount = assetCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setMachineSource(String machineSource) {
        this.machineSource = machineSource;
    }

    public void setRestStatus(String restStatus) {
        this.restStatus = restStatus;
    }

    public void setRestStatusColor(String restStatusColor) {
        this.restStatusColor = restStatusColor;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }


    @Override
    public String toString() {
        // Prints all ten fields quoted, in declaration order, with null fields shown as 'null'.
        return "ParamMachineBean{" +
                "id='" + id + '\'' +
                ", machineNo='" + machineNo + '\'' +
                ", machineName='" + machineName + '\'' +
                ", secondTypeName='" + secondTypeName + '\'' +
                ", machineSource='" + machineSource + '\'' +
                ", restStatus='" + restStatus + '\'' +
                ", restStatusColor='" + restStatusColor + '\'' +
                ", machineCode='" + machineCode + '\'' +
                ", address='" + address + '\'' +
                ", assetCount='" + assetCount + '\'' +
                '}';
    }
}
