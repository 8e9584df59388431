/*
 * Describes one asset with identity fields, a before-check status and a check type each paired
 * with a color string, and a count. Accessors pass values through unchanged, and toString prints
 * every field for logging.
 */
package com.zalvara.api.bean;

public class NoCheckAsset extends BaseBean {

    private String assetId;
    private String assetName;
    private String assetNo;
    private String assetSource;
    /**
     * buyDate is kept as a String, so this class does no date parsing or validation.
     */
    private String buyDate;
    private String machineNo;
    private String checkBeforeStatus;
    /**
     * Paired with checkBeforeStatus, but the two are set independently, so nothing here keeps them
     * in step.
     */
    private String checkBeforeStatusColor;
    /**
     * The only int here, defaulting to 0; every other field is a String that stays null until set.
     */
    private int checkBeforeCount;
    private String checkAssetType;
    /**
     * Paired with checkAssetType and set independently of it, like the status color above.
     */
    private String checkAssetTypeColor;

    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public String getAssetSource() {
        return assetSource;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getCheckAssetType() {
        return checkAssetType;
    }

    public String getCheckAssetTypeColor() {
        return checkAssetTypeColor;
    }

    public int getCheckBeforeCount() {
        return checkBeforeCount;
    }

    public String getCheckBeforeStatus() {
        return checkBeforeStatus;
    }

    public String getCheckBeforeStatusColor() {
        return checkBeforeStatusColor;
    }

    public String getMachineNo() {
        return machineNo;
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

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with Strings in single quotes and checkBeforeCount
        // bare. For example, a bean with only assetId set to A1 yields NoCheckAsset{assetId='A1',
        // assetName='null', and later checkBeforeCount=0.
        return "NoCheckAsset{" +
                "assetId='" + assetId + '\'' +
                ", assetName='" + assetName + '\'' +
                ", assetNo='" + assetNo + '\'' +
                ", assetSource='" + assetSource + '\'' +
                ", buyDate='" + buyDate + '\'' +
                ", machineNo='" + machineNo + '\'' +
                ", checkBeforeStatus='" + checkBeforeStatus + '\'' +
                ", checkBeforeStatusColor='" + checkBeforeStatusColor + '\'' +
                ", checkBeforeCount=" + checkBeforeCount +
                ", checkAssetType='" + checkAssetType + '\'' +
                ", checkAssetTypeColor='" + checkAssetTypeColor + '\'' +
                '}';
    }
}
