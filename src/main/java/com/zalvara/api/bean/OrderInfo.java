/*
 * Holds the details of one order as plain data: costs, dates, counts and codes, machine and
 * lease-type descriptions, and one DataFile of url lists. Most numeric fields are boxed (Integer,
 * Double, Long), so they can be null, while rate and the three boolean flags are primitives that
 * default to 0 or false. The constructor's only work is to set a default lease-type color. The
 * getters and setters just read and write fields, with no validation, so the bean holds whatever
 * values were last set.
 */
package com.zalvara.api.bean;

import java.util.List;

public class OrderInfo extends BaseBean {

    /**
     * Boxed Integer, so this is null until set. Assigning getInOut() to an int while it is null
     * throws NullPointerException during unboxing, and the same holds for every other Integer,
     * Double and Long field here.
     */
    private Integer inOut;
    private String id;
    /**
     * Primitive boolean, so it is false until set. The same goes for finishBill and newBill, which
     * means "not set" and "false" cannot be told apart.
     */
    private boolean existBill;
    /**
     * Primitive int, unlike the other counts, so it is never null and reads 0 until set.
     */
    private int rate;
    private Double price;
    /**
     * Time values such as finishedAt, leaseAt, exitAt and the entry dates are boxed Longs, so null
     * can mark a missing value, in contrast to the primitive month in OrderPayRecord.
     */
    private Long finishedAt;
    private String brandId;
    private String remark;
    private String machineIcon;
    private String no;
    private Double inOutCost;
    private String mid;
    private boolean finishBill;
    private boolean newBill;
    private Integer driver;
    private Integer energy;
    private Long leaseAt;
    private Long realityEntryDate;
    /**
     * A non-static inner class, so a value must be created through an OrderInfo instance, e.g.
     * order.new DataFile(). It stays null until setDataFile is called.
     */
    private DataFile dataFile;
    private Double energyCost;
    private Integer childStatus;
    private Integer lease;
    private String reason;
    private String leaseTypeName;
    private String standard;
    private String leaseTypeUnit;
    private Long exitAt;
    private Integer room;
    private Double roomBoardCost;
    private Long predictEntryDate;
    private Double specialWorkCost;
    private String machineName;
    private String machineCode;
    private Double otherCost;
    private String typeModel;
    private Integer install;
    private Double installCost;
    private String machineNo;
    /**
     * The only field that starts non-null. The constructor sets it, so a fresh OrderInfo already
     * returns a color string here.
     */
    private String leaseTypeColor;
    private String machineAlias;
    private String secondTypeId;
    private String secondTypeName;

    /**
     * Sets leaseTypeColor so that getLeaseTypeColor returns "rgba(82, 158, 255, 1)" until
     * setLeaseTypeColor replaces it. All other fields keep Java defaults: null for objects, 0 for
     * rate and false for the flags.
     */
    public OrderInfo() {
        this.leaseTypeColor = "rgba(82, 158, 255, 1)";
    }

    public String getBrandId() {
        return brandId;
    }

    public Integer getChildStatus() {
        return childStatus;
    }

    public DataFile getDataFile() {
        return dataFile;
    }

    public Integer getDriver() {
        return driver;
    }

    public Integer getEnergy() {
        return energy;
    }

    /**
     * Returns the boxed Double as stored, null when unset. No rounding or defaulting is applied,
     * and the same is true of every cost getter.
     */
    public Double getEnergyCost() {
        return energyCost;
    }


    public Long getExitAt() {
        return exitAt;
    }

    public Long getFinishedAt() {
        return finishedAt;
    }

    public String getId() {
        return id;
    }

    public Integer getInOut() {
        return inOut;
    }

    public Double getInOutCost() {
        return inOutCost;
    }

    public Integer getInstall() {
        return install;
    }

    public Double getInstallCost() {
        return installCost;
    }

    public Integer getLease() {
        return lease;
    }

    public Long getLeaseAt() {
        return leaseAt;
    }

    public String getLeaseTypeColor() {
        return leaseTypeColor;
    }

    public String getLeaseTypeName() {
        return leaseTypeName;
    }

    public String getLeaseTypeUnit() {
        return leaseTypeUnit;
    }

    public String getMachineAlias() {
        return machineAlias;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMachineIcon() {
        return machineIcon;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public String getMid() {
        return mid;
    }

    public String getNo() {
        return no;
    }

    public Double getOtherCost() {
        return otherCost;
    }

    public Long getPredictEntryDate() {
        return predictEntryDate;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Never returns null, because rate is a primitive. An unset rate reads 0.
     */
    public int getRate() {
        return rate;
    }

    public Long getRealityEntryDate() {
        return realityEntryDate;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRoom() {
        return room;
    }

    public Double getRoomBoardCost() {
        return roomBoardCost;
    }

    public String getSecondTypeId() {
        return secondTypeId;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public Double getSpecialWorkCost() {
        return specialWorkCost;
    }

    public String getStandard() {
        return standard;
    }

    public String getTypeModel() {
        return typeModel;
    }

    /**
     * Boolean getters use the "is" prefix because their fields are primitive booleans. They return
     * false until the matching setter is called.
     */
    public boolean isExistBill() {
        return existBill;
    }

    public boolean isFinishBill() {
        return finishBill;
    }

    public boolean isNewBill() {
        return newBill;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setChildStatus(Integer childStatus) {
        this.childStatus = childStatus;
    }

    public void setDataFile(DataFile dataFile) {
        this.dataFile = dataFile;
    }

    public void setDriver(Integer driver) {
        this.driver = driver;
    }

    public void setEnergy(Integer energy) {
        this.energy = energy;
    }

    public void setEnergyCost(Double energyCost) {
        this.energyCost = energyCost;
    }

    public void setExistBill(boolean existBill) {
        this.existBill = existBill;
    }

    public void setExitAt(Long exitAt) {
        this.exitAt = exitAt;
    }

    public void setFinishBill(boolean finishBill) {
        this.finishBill = finishBill;
    }

    public void setFinishedAt(Long finishedAt) {
        this.finishedAt = finishedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInOut(Integer inOut) {
        this.inOut = inOut;
    }

    public void setInOutCost(Double inOutCost) {
        this.inOutCost = inOutCost;
    }

    public void setInstall(Integer install) {
        this.install = install;
    }

    public void setInstallCost(Double installCost) {
        this.installCost = installCost;
    }

    public void setLease(Integer lease) {
        this.lease = lease;
    }

    public void setLeaseAt(Long leaseAt) {
        this.leaseAt = leaseAt;
    }

    /**
     * Overwrites the constructor default without a null check. setLeaseTypeColor(null) makes
     * getLeaseTypeColor return null afterwards, not the default.
     */
    public void setLeaseTypeColor(String leaseTypeColor) {
        this.leaseTypeColor = leaseTypeColor;
    }

    public void setLeaseTypeName(String leaseTypeName) {
        this.leaseTypeName = leaseTypeName;
    }

    public void setLeaseTypeUnit(String leaseTypeUnit) {
        this.leaseTypeUnit = leaseTypeUnit;
    }

    public void setMachineAlias(String machineAlias) {
        this.machineAlias = machineAlias;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineIcon(String machineIcon) {
        this.machineIcon = machineIcon;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNewBill(boolean newBill) {
        this.newBill = newBill;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOtherCost(Double otherCost) {
        this.otherCost = otherCost;
    }

    public void setPredictEntryDate(Long predictEntryDate) {
        this.predictEntryDate = predictEntryDate;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRealityEntryDate(Long realityEntryDate) {
        this.realityEntryDate = realityEntryDate;
    }

    /**
     * Stores the argument straight into reason, so getReason returns exactly this value.
     */
    public void setReason(String reson) {
        this.reason = reson;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoom(Integer room) {
        this.room = room;
    }

    public void setRoomBoardCost(Double roomBoardCost) {
        this.roomBoardCost = roomBoardCost;
    }

    public void setSecondTypeId(String secondTypeId) {
        this.secondTypeId = secondTypeId;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public void setSpecialWorkCost(Double specialWorkCost) {
        this.specialWorkCost = specialWorkCost;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setTypeModel(String typeModel) {
        this.typeModel = typeModel;
    }

    /**
     * Groups the url lists for one order under orderId. Each list is null until its setter is
     * called, so callers must check for null before iterating.
     */
    public class DataFile extends BaseBean {

        /**
         * Kept separately from OrderInfo.id. No shown code links the two or checks that they
         * match.
         */
        private String orderId;
        private List<String> entranceUrl;
        private List<String> acceptanceReportUrl;
        private List<String> machineEnableUrl;
        private List<String> usePermitUrl;
        private List<String> machineExitUrl;
        private List<String> additionalUrl;
        private List<String> testReportUrl;

        /**
         * Returns the stored list reference, not a copy, so changes made through it show up in
         * this DataFile. The same holds for every list getter below.
         */
        public List<String> getAcceptanceReportUrl() {
            return acceptanceReportUrl;
        }

        public List<String> getAdditionalUrl() {
            return additionalUrl;
        }

        public List<String> getEntranceUrl() {
            return entranceUrl;
        }

        public List<String> getMachineEnableUrl() {
            return machineEnableUrl;
        }

        public List<String> getMachineExitUrl() {
            return machineExitUrl;
        }


        public String getOrderId() {
            return orderId;
        }


        public List<String> getTestReportUrl() {
            return testReportUrl;
        }

        public List<String> getUsePermitUrl() {
            return usePermitUrl;
        }

        /**
         * Keeps the given list object. A later change by the caller to that list is visible here.
         */
        public void setAcceptanceReportUrl(List<String> acceptanceReportUrl) {
            this.acceptanceReportUrl = acceptanceReportUrl;
        }

        public void setAdditionalUrl(List<String> additionalUrl) {
            this.additionalUrl = additionalUrl;
        }

        public void setEntranceUrl(List<String> entranceUrl) {
            this.entranceUrl = entranceUrl;
        }


        public void setMachineEnableUrl(List<String> machineEnableUrl) {
            this.machineEnableUrl = machineEnableUrl;
        }

        public void setMachineExitUrl(List<String> machineExitUrl) {
            this.machineExitUrl = machineExitUrl;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTestReportUrl(List<String> testReportUrl) {
            this.testReportUrl = testReportUrl;
        }

        public void setUsePermitUrl(List<String> usePermitUrl) {
            this.usePermitUrl = usePermitUrl;
        }
    }
}
