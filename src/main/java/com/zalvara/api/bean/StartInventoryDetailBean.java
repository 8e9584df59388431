/*
 * Describes the state of an inventory check on one machine: header data for the check, the
 * machine's asset types and total, and two lists splitting the assets into those still waiting to
 * be checked and those already checked. The counts noCheckAssetCount and checkAssetCount are
 * stored as separate ints next to the lists, and nothing in this class keeps them equal to the
 * list sizes. Every member is a plain field with a getter and setter, and toString prints them
 * all, lists included.
 */
package com.zalvara.api.bean;

import java.util.List;

//开始盘点详情
public class StartInventoryDetailBean extends BaseBean {
    //盘点ID
    private String checkId;

    //盘点编号
    private String checkNo;

    //盘点标题
    private String title;

    //盘点地址
    private String address;

    //当前盘点的机器
    private String machineNo;

    //当前盘点的机器拥有的资产类型
    private List<MachineAssetType> machineAssetType;

    //当前盘点的机器总资产
    private int machineAssetCount;

    //盘点人
    private String checker;

    //盘点时间
    private String checkTime;

    //待盘点的资产数量
    private int noCheckAssetCount;

    //已盘点的资产数量
    private int checkAssetCount;

    //待盘点的资产
    private List<InventoryCheckAssetBean> noCheckAsset;

    //已经盘点过的资产
    private List<InventoryCheckAssetBean> doneCheckAsset;

    public String getAddress() {
        return address;
    }

    public int getCheckAssetCount() {
        return checkAssetCount;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getChecker() {
        return checker;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object; the result is null until a list has been set.
     */
    public List<InventoryCheckAssetBean> getDoneCheckAsset() {
        return doneCheckAsset;
    }

    /**
     * Set independently of the lists, so it need not match the sum of the two asset counts.
     */
    public int getMachineAssetCount() {
        return machineAssetCount;
    }

    public List<MachineAssetType> getMachineAssetType() {
        return machineAssetType;
    }

    public String getMachineNo() {
        return machineNo;
    }

    /**
     * Like the checked list, this hands back the same list object that was stored, or null if none
     * was set.
     */
    public List<InventoryCheckAssetBean> getNoCheckAsset() {
        return noCheckAsset;
    }

    /**
     * The int defaults to 0 when never set, which cannot be told apart from a check where nothing
     * is left.
     */
    public int getNoCheckAssetCount() {
        return noCheckAssetCount;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckAssetCount(int checkAssetCount) {
        this.checkAssetCount = checkAssetCount;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setDoneCheckAsset(List<InventoryCheckAssetBean> doneCheckAsset) {
        this.doneCheckAsset = doneCheckAsset;
    }

    public void setMachineAssetCount(int machineAssetCount) {
        this.machineAssetCount = machineAssetCount;
    }

    public void setMachineAssetType(List<MachineAssetType> machineAssetType) {
        this.machineAssetType = machineAssetType;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setNoCheckAsset(List<InventoryCheckAssetBean> noCheckAsset) {
        this.noCheckAsset = noCheckAsset;
    }

    public void setNoCheckAssetCount(int noCheckAssetCount) {
        this.noCheckAssetCount = noCheckAssetCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Lists are printed with their own toString, so each element's toString shows up in the
        // output; a null list prints as "null".
        return "StartInventoryDetailBean{" +
                "checkId='" + checkId + '\'' +
                ", checkNo='" + checkNo + '\'' +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", machineNo='" + machineNo + '\'' +
                ", machineAssetType=" + machineAssetType +
                ", machineAssetCount=" + machineAssetCount +
                ", checker='" + checker + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", noCheckAssetCount=" + noCheckAssetCount +
                ", checkAssetCount=" + checkAssetCount +
                ", noCheckAsset=" + noCheckAsset +
                ", doneCheckAsset=" + doneCheckAsset +
                '}';
    }
}
