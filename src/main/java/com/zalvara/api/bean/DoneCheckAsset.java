/*
 * Holds one asset row of a finished check: identity strings, the status before and after the check
 * with a colour string for each, a type with its colour, a remark, and three int values. Every
 * field is written and read only through its plain setter and getter, with no validation or
 * defaulting, so unset strings stay null and unset ints stay 0. toString joins all sixteen fields
 * into one line for logging.
 */
package com.zalvara.api.bean;

public class DoneCheckAsset extends BaseBean {
    private String assetId;
    private String assetName;
    private String assetNo;
    private String assetSource;
    private String buyDate;
    private String machineNo;
    private String checkBeforeStatus;
    /**
     * Paired with checkBeforeStatus, but nothing in this class ties the two together, so a caller
     * that changes one must set the other itself.
     */
    private String checkBeforeStatusColor;
    private String checkAfterStatus;
    private String checkAfterStatusColor;
    private String checkAssetType;
    private String checkAssetTypeColor;
    private String remark;

    /**
     * Primitive ints default to 0, so a row whose count was never set cannot be told apart from
     * one set to 0.
     */
    private int checkBeforeCount;
    private int checkAfterCount;
    /**
     * checkResult takes any int the setter receives; no range is checked here.
     */
    private int checkResult;

    /**
     * Leaves every field at its default; the setters are the only way to fill the object.
     */
    public DoneCheckAsset() {
    }

    public String getAssetId() {
        return this.assetId;
    }

    public String getAssetName() {
        return this.assetName;
    }

    public String getAssetNo() {
        return this.assetNo;
    }

    public String getAssetSource() {
        return this.assetSource;
    }

    public String getBuyDate() {
        return this.buyDate;
    }

    public int getCheckAfterCount() {
        return this.checkAfterCount;
    }

    public String getCheckAfterStatus() {
        return this.checkAfterStatus;
    }

    public String getCheckAfterStatusColor() {
        return this.checkAfterStatusColor;
    }

    public String getCheckAssetType() {
        return this.checkAssetType;
    }

    public String getCheckAssetTypeColor() {
        return this.checkAssetTypeColor;
    }

    public int getCheckBeforeCount() {
        return this.checkBeforeCount;
    }

    public String getCheckBeforeStatus() {
        return this.checkBeforeStatus;
    }

    public String getCheckBeforeStatusColor() {
        return this.checkBeforeStatusColor;
    }

    public int getCheckResult() {
        return this.checkResult;
    }

    public String getMachineNo() {
        return this.machineNo;
    }

    public String getRemark() {
        return this.remark;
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

    public void setAssetSource(String assetSource) {
        this.assetSource = assetSource;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setCheckAfterCount(int checkAfterCount) {
        this.checkAfterCount = checkAfterCount;
    }

    public void setCheckAfterStatus(String checkAfterStatus) {
        this.checkAfterStatus = checkAfterStatus;
    }

    public void setCheckAfterStatusColor(String checkAfterStatusColor) {
        this.checkAfterStatusColor = checkAfterStatusColor;
    }

    public void setCheckAssetType(String checkAssetType) {
        this.checkAssetType = checkAssetType;
    }

    public void setCheckAssetTypeColor(String checkAssetTypeColor) {
        this.checkAssetTypeColor = checkAssetTypeColor;
    }

    public void setCheckBeforeCount(int checkBeforeCount) {
        this.checkBeforeCount = checkBeforeCount;
    }

    public void setCheckBeforeStatus(String checkBeforeStatus) {
        this.checkBeforeStatus = checkBeforeStatus;
    }

    public void setCheckBeforeStatusColor(String checkBeforeStatusColor) {
        this.checkBeforeStatusColor = checkBeforeStatusColor;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Strings are wrapped in single quotes and ints are not, so a null string prints as 'null'
     * inside the quotes. checkResult is printed right after machineNo rather than in declaration
     * order, so the output order differs from the field list.
     */
    public String toString() {
        return "DoneCheckAsset{assetId='" + this.assetId + '\'' + ", assetName='" + this.assetName + '\'' + ", assetNo='" + this.assetNo + '\'' + ", assetSource='" + this.assetSource + '\'' + ", buyDate='" + this.buyDate + '\'' + ", machineNo='" + this.machineNo + '\'' + ", checkResult=" + this.checkResult + ", checkBeforeStatus='" + this.checkBeforeStatus + '\'' + ", checkBeforeStatusColor='" + this.checkBeforeStatusColor + '\'' + ", checkAfterStatus='" + this.checkAfterStatus + '\'' + ", checkAfterStatusColor='" + this.checkAfterStatusColor + '\'' + ", checkBeforeCount=" + this.checkBeforeCount + ", checkAfterCount=" + this.checkAfterCount + ", checkAssetType='" + this.checkAssetType + '\'' + ", checkAssetTypeColor='" + this.checkAssetTypeColor + '\'' + ", remark='" + this.remark + '\'' + '}';
    }
}
