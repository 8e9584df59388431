/*
 * Describes one line of a child lease order: the machine and its type names, quantity and lease
 * amount, unit price, optional services such as driver, install, site entry and exit, energy and
 * room with the cost of each, and lease, entry and exit times. Every numeric field uses a wrapper
 * type, so a value never supplied stays null instead of becoming zero, and each getter returns
 * exactly what was set. The only default is leaseTypeColor, assigned in the constructor. No cost
 * is computed or summed here.
 */
package com.zalvara.api.bean;

public class ChildListBean extends BaseBean {
    /**
     * Because these are wrapper types, unboxing a null one, for example int s = getChildStatus(),
     * throws NullPointerException, so callers should check for null first.
     */
    private Integer childStatus;//状态
    private Integer count;//总数
    private Integer driver;//是否需要司机
    /**
     * inOut, install, energy and room each have a matching cost field; nothing here keeps a flag
     * and its cost consistent, so a cost may be present while its flag is zero or null.
     */
    private Integer energy;
    private Double energyCost;
    /**
     * The Long time fields are stored and returned as given, with no unit conversion, range check
     * or ordering between them.
     */
    private Long exitAt;
    private String firstTypeName;
    private String id;//字段id
    private Integer inOut;//进出场是否需要
    private Double inOutCost;//进出场费用
    private Integer install;//是否需要安拆
    private Double installCost;//安拆费
    private Integer lease;//租赁量
    private Long leaseAt;
    /**
     * The only field with a default; setLeaseTypeColor(null) stores null, so the default does not
     * survive that call.
     */
    private String leaseTypeColor;
    private String leaseTypeName;
    private String leaseTypeUnit;
    private String machineAlias;
    private String machineCode;
    private String machineIcon;
    private String machineName;//机械名称
    /**
     * machineNo, no, mid and id are separate strings and nothing here relates them.
     */
    private String machineNo;//机械no
    private String mid;
    private String no;
    private Double otherCost;
    private Long predictEntryDate;
    /**
     * price is held beside count and lease but no total is derived; a caller multiplying them must
     * handle null in any of the three.
     */
    private Double price;//单价
    private Long realityEntryDate;
    private String remark;
    private Integer room;
    private Double roomBoardCost;
    private String secondTypeName;
    private Double specialWorkCost;//特殊工种费

    public ChildListBean() {
        // Sets the color as a CSS rgba string whose last component, the alpha, is 1, so it renders
        // fully opaque wherever that format is accepted.
        this.leaseTypeColor = "rgba(82, 158, 255, 1)";
    }

    public Integer getChildStatus() {
        return this.childStatus;
    }

    public Integer getCount() {
        return this.count;
    }

    public Integer getDriver() {
        return this.driver;
    }

    public Integer getEnergy() {
        return this.energy;
    }

    public Double getEnergyCost() {
        return this.energyCost;
    }

    public Long getExitAt() {
        return this.exitAt;
    }

    public String getFirstTypeName() {
        return this.firstTypeName;
    }

    public String getId() {
        return this.id;
    }

    public Integer getInOut() {
        return this.inOut;
    }

    public Double getInOutCost() {
        return this.inOutCost;
    }

    public Integer getInstall() {
        return this.install;
    }

    public Double getInstallCost() {
        return this.installCost;
    }

    public Integer getLease() {
        return this.lease;
    }

    public Long getLeaseAt() {
        return this.leaseAt;
    }

    public String getLeaseTypeColor() {
        return this.leaseTypeColor;
    }

    public String getLeaseTypeName() {
        return this.leaseTypeName;
    }

    public String getLeaseTypeUnit() {
        return this.leaseTypeUnit;
    }

    public String getMachineAlias() {
        return this.machineAlias;
    }

    public String getMachineCode() {
        return this.machineCode;
    }

    public String getMachineIcon() {
        return this.machineIcon;
    }

    public String getMachineName() {
        return this.machineName;
    }

    public String getMachineNo() {
        return this.machineNo;
    }

    public String getMid() {
        return this.mid;
    }

    public String getNo() {
        return this.no;
    }

    public Double getOtherCost() {
        return this.otherCost;
    }

    public Long getPredictEntryDate() {
        return this.predictEntryDate;
    }

    public Double getPrice() {
        return this.price;
    }

    public Long getRealityEntryDate() {
        return this.realityEntryDate;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getRoom() {
        return this.room;
    }

    public Double getRoomBoardCost() {
        return this.roomBoardCost;
    }

    public String getSecondTypeName() {
        return this.secondTypeName;
    }

    public Double getSpecialWorkCost() {
        return this.specialWorkCost;
    }

    public void setChildStatus(Integer num) {
        this.childStatus = num;
    }

    public void setCount(Integer num) {
        this.count = num;
    }

    public void setDriver(Integer num) {
        this.driver = num;
    }

    public void setEnergy(Integer num) {
        this.energy = num;
    }

    public void setEnergyCost(Double d) {
        this.energyCost = d;
    }

    public void setExitAt(Long l) {
        this.exitAt = l;
    }

    public void setFirstTypeName(String str) {
        this.firstTypeName = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setInOut(Integer num) {
        this.inOut = num;
    }

    public void setInOutCost(Double d) {
        this.inOutCost = d;
    }

    public void setInstall(Integer num) {
        this.install = num;
    }

    public void setInstallCost(Double d) {
        this.installCost = d;
    }

    public void setLease(Integer num) {
        this.lease = num;
    }

    public void setLeaseAt(Long l) {
        this.leaseAt = l;
    }

    public void setLeaseTypeColor(String str) {
        this.leaseTypeColor = str;
    }

    public void setLeaseTypeName(String str) {
        this.leaseTypeName = str;
    }

    public void setLeaseTypeUnit(String str) {
        this.leaseTypeUnit = str;
    }

    public void setMachineAlias(String str) {
        this.machineAlias = str;
    }

    public void setMachineCode(String str) {
        this.machineCode = str;
    }

    public void setMachineIcon(String str) {
        this.machineIcon = str;
    }

    public void setMachineName(String str) {
        this.machineName = str;
    }

    public void setMachineNo(String str) {
        this.machineNo = str;
    }

    public void setMid(String str) {
        this.mid = str;
    }

    public void setNo(String str) {
        this.no = str;
    }

    public void setOtherCost(Double d) {
        this.otherCost = d;
    }

    public void setPredictEntryDate(Long l) {
        this.predictEntryDate = l;
    }

    public void setPrice(Double d) {
        this.price = d;
    }

    public void setRealityEntryDate(Long l) {
        this.realityEntryDate = l;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public void setRoom(Integer num) {
        this.room = num;
    }

    public void setRoomBoardCost(Double d) {
        this.roomBoardCost = d;
    }

    public void setSecondTypeName(String str) {
        this.secondTypeName = str;
    }

    public void setSpecialWorkCost(Double d) {
        this.specialWorkCost = d;
    }
}
