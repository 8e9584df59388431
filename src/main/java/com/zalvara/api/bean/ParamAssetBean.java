/*
 * Holds the display values for one asset (id, name, number, count, address, type, status, two
 * color strings and a machine number), all as Strings that are null until set. Getters and setters
 * only read and write fields. toString joins every field into one readable line.
 */
package com.zalvara.api.bean;

public class ParamAssetBean extends BaseBean {

    private String assetId;
    private String assetName;
    private String assetNo;
    /**
     * Kept as a String, so it must be parsed before it can be counted or compared as a number.
     */
    private String assetCount;
    private String assetAddress;
    private String assetType;
    /**
     * Each color is kept next to its label (type or status) as a separate field, and no code here
     * keeps the two pairs in step.
     */
    private String assetTypeColor;
    private String assetStatus;
    private String assetStatusColor;
    private String machineNo;

    public String getAssetAddress() {
        return assetAddress;
    }

    public String getAssetCount() {
        return assetCount;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public String getAssetStatusColor() {
        return assetStatusColor;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getAssetTypeColor() {
        return assetTypeColor;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setAssetAddress(String assetAddress) {
        this.assetAddress = assetAddress;
    }

    public void setAssetCount(String assetCount) {
        this.assetCount = assetCount;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public void setAssetStatusColor(String assetStatusColor) {
        this.assetStatusColor = assetStatusColor;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setAssetTypeColor(String assetTypeColor) {
        this.assetTypeColor = assetTypeColor;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    /**
     * Builds the text by string concatenation, in which a null field appears as the word null
     * inside the quotes. For example, with only assetId set to "a1", the result starts
     * ParamAssetBean{assetId='a1', assetName='null' and continues in the same way through
     * machineNo='null'}.
     */
    @Override public String toString() {
        return "ParamAssetBean{" +
            "assetId='" + assetId + '\'' +
            ", assetName='" + assetName + '\'' +
            ", assetNo='" + assetNo + '\'' +
            ", assetCount='" + assetCount + '\'' +
            ", assetAddress='" + assetAddress + '\'' +
            ", assetType='" + assetType + '\'' +
            ", assetTypeColor='" + assetTypeColor + '\'' +
            ", assetStatus='" + assetStatus + '\'' +
            ", assetStatusColor='" + assetStatusColor + '\'' +
            ", machineNo='" + machineNo + '\'' +
            '}';
    }
}
