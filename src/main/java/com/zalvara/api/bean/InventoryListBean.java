/*
 * Holds one summary row of a check: string checkId, checkNo, title, address, machineNo, checker
 * and checkTime, plus int machineAssetCount, checkResultEqual and checkResultChange. All values
 * pass through plain accessors unchanged, with no parsing of checkTime and no null defaulting.
 */
package com.zalvara.api.bean;

public class InventoryListBean extends BaseBean {
    private String checkId;
    private String checkNo;
    private String title;
    private String address;
    private String machineNo;
    /**
     * machineAssetCount, checkResultEqual and checkResultChange are separate ints; nothing here
     * requires the two result counts to add up to the asset count, so a caller must not assume
     * they do.
     */
    private int machineAssetCount;
    private String checker;
    private int checkResultEqual;
    private int checkResultChange;
    /**
     * checkTime stays a plain string; any date handling is left to the caller.
     */
    private String checkTime;

    public InventoryListBean() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getCheckId() {
        return this.checkId;
    }

    public String getCheckNo() {
        return this.checkNo;
    }

    public int getCheckResultChange() {
        return this.checkResultChange;
    }

    public int getCheckResultEqual() {
        return this.checkResultEqual;
    }

    public String getCheckTime() {
        return this.checkTime;
    }

    public String getChecker() {
        return this.checker;
    }

    public int getMachineAssetCount() {
        return this.machineAssetCount;
    }

    public String getMachineNo() {
        return this.machineNo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setCheckResultChange(int checkResultChange) {
        this.checkResultChange = checkResultChange;
    }

    public void setCheckResultEqual(int checkResultEqual) {
        this.checkResultEqual = checkResultEqual;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setMachineAssetCount(int machineAssetCount) {
        this.machineAssetCount = machineAssetCount;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints fields in declaration order, strings quoted and ints bare.
     */
    public String toString() {
        return "InventoryListBean{checkId='" + this.checkId + '\'' + ", checkNo='" + this.checkNo + '\'' + ", title='" + this.title + '\'' + ", address='" + this.address + '\'' + ", machineNo='" + this.machineNo + '\'' + ", machineAssetCount=" + this.machineAssetCount + ", checker='" + this.checker + '\'' + ", checkResultEqual=" + this.checkResultEqual + ", checkResultChange=" + this.checkResultChange + ", checkTime='" + this.checkTime + '\'' + '}';
    }
}
