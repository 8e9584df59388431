/*
 * Holds one asset line of an inventory check, with the same fields as DoneCheckAsset plus
 * machineId, a status id for each status, an asset status with its colour, and assetCount. Each
 * status appears as an id, a display text and a colour string, for the state before the check, the
 * state after it and the asset's own status. All fields move through plain getters and setters
 * with no validation, null handling or cross-field checks, so keeping an id, its text and its
 * colour in step is the caller's job. toString prints every field for logging.
 */
package com.zalvara.api.bean;

public class InventoryCheckAssetBean extends BaseBean {
    private String assetId;
    private String assetName;
    private String assetNo;
    private String assetSource;
    private String buyDate;
    private String machineNo;
    /**
     * machineId sits beside machineNo; both are free strings and neither is derived from the
     * other.
     */
    private String machineId;
    /**
     * checkBeforeStatusId, checkBeforeStatus and checkBeforeStatusColor form one triple; each
     * setter updates one field, so changing the id alone leaves the old text and colour in place.
     */
    private String checkBeforeStatusId;
    private String checkBeforeStatus;
    private String checkBeforeStatusColor;
    /**
     * Same triple layout for the state after the check, set independently of the before values.
     */
    private String checkAfterStatusId;
    private String checkAfterStatus;
    private String checkAfterStatusColor;
    /**
     * A third triple for the asset's own status, independent of both the before and after values.
     */
    private String assetStatusId;
    private String assetStatus;
    private String assetStatusColor;
    private String checkAssetType;
    private String checkAssetTypeColor;
    private String remark;

    /**
     * checkResult is kept apart from the counts and takes any int without a range check.
     */
    private int checkResult;

    /**
     * Counts default to 0, so an unset count and a count of 0 look the same to a reader.
     */
    private int checkBeforeCount;
    private int checkAfterCount;
    /**
     * assetCount has no link in this class to checkBeforeCount or checkAfterCount; none is
     * computed from the others.
     */
    private int assetCount;

    public InventoryCheckAssetBean() {
    }

    public int getAssetCount() {
        return this.assetCount;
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

    public String getAssetStatus() {
        return this.assetStatus;
    }

    public String getAssetStatusColor() {
        return this.assetStatusColor;
    }

    public String getAssetStatusId() {
        return this.assetStatusId;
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

    public String getCheckAfterStatusId() {
        return this.checkAfterStatusId;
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

    public String getCheckBeforeStatusId() {
        return this.checkBeforeStatusId;
    }

    public int getCheckResult() {
        return this.checkResult;
    }

    public String getMachineId() {
        return this.machineId;
    }

    public String getMachineNo() {
        return this.machineNo;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setAssetCount(int assetCount) {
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

    public void setAssetSource(String assetSource) {
        this.assetSource = assetSource;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public void setAssetStatusColor(String assetStatusColor) {
        this.assetStatusColor = assetStatusColor;
    }

    public void setAssetStatusId(String assetStatusId) {
        this.assetStatusId = assetStatusId;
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

    public void setCheckAfterStatusId(String checkAfterStatusId) {
        this.checkAfterStatusId = checkAfterStatusId;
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

    public void setCheckBeforeStatusId(String checkBeforeStatusId) {
        this.checkBeforeStatusId = checkBeforeStatusId;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Output order does not follow the declarations: machineId and checkResult come right after
     * machineNo, and the asset status triple and assetCount come last. Strings are quoted, ints
     * bare, and nulls show as 'null'.
     */
    public String toString() {
        return "InventoryCheckAssetBean{assetId='" + this.assetId + '\'' + ", assetName='" + this.assetName + '\'' + ", assetNo='" + this.assetNo + '\'' + ", assetSource='" + this.assetSource + '\'' + ", buyDate='" + this.buyDate + '\'' + ", machineNo='" + this.machineNo + '\'' + ", machineId='" + this.machineId + '\'' + ", checkResult=" + this.checkResult + ", checkBeforeStatusId='" + this.checkBeforeStatusId + '\'' + ", checkBeforeStatus='" + this.checkBeforeStatus + '\'' + ", checkBeforeStatusColor='" + this.checkBeforeStatusColor + '\'' + ", checkAfterStatusId='" + this.checkAfterStatusId + '\'' + ", checkAfterStatus='" + this.checkAfterStatus + '\'' + ", checkAfterStatusColor='" + this.checkAfterStatusColor + '\'' + ", checkBeforeCount=" + this.checkBeforeCount + ", checkAfterCount=" + this.checkAfterCount + ", checkAssetType='" + this.checkAssetType + '\'' + ", checkAssetTypeColor='" + this.checkAssetTypeColor + '\'' + ", remark='" + this.remark + '\'' + ", assetStatusId='" + this.assetStatusId + '\'' + ", assetStatus='" + this.assetStatus + '\'' + ", assetStatusColor='" + this.assetStatusColor + '\'' + ", assetCount=" + this.assetCount + '}';
    }
}
