/*
 * Holds one order summary: counts, a status, a contract, an order number, a predicted settle fee,
 * extra urls and a list of ChildOrderList rows. ChildOrderList is a non-static inner class, so
 * every row belongs to an enclosing OrderListInfo. Both classes only store and return values
 * through getters and setters. The only preset value is the row's lease-type color, which is set
 * in its constructor.
 */
package com.zalvara.api.bean;

import java.util.List;

public class OrderListInfo extends BaseBean {

    /**
     * Boxed Integer, so it is null until set. The same holds for mainStatus, entranceCount and
     * exitCount. The shown code does not check whether machineCount matches the size of
     * childOrderList.
     */
    private Integer machineCount;
    private Integer mainStatus;
    private String contract;
    private String mainOrderNumber;
    /**
     * A Double that stays null when unset. Nothing here derives it from the child rows' prices.
     */
    private Double predictSettleFee;
    private String id;
    private Integer entranceCount;
    private Integer exitCount;
    private List<String> additionalUrl;
    /**
     * Null until setChildOrderList is called, not an empty list, so callers must check for null
     * before looping.
     */
    private List<ChildOrderList> childOrderList;

    public List<String> getAdditionalUrl() {
        return additionalUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * object.
     */
    public List<ChildOrderList> getChildOrderList() {
        return childOrderList;
    }

    public String getContract() {
        return contract;
    }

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

    public Integer getMainStatus() {
        return mainStatus;
    }

    public Double getPredictSettleFee() {
        return predictSettleFee;
    }

    public void setAdditionalUrl(List<String> additionalUrl) {
        this.additionalUrl = additionalUrl;
    }

    public void setChildOrderList(List<ChildOrderList> childOrderList) {
        this.childOrderList = childOrderList;
    }

    /**
     * The parameter is named contracts but is stored as the single String field contract.
     */
    public void setContract(String contracts) {
        this.contract = contracts;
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

    public void setPredictSettleFee(Double predictSettleFee) {
        this.predictSettleFee = predictSettleFee;
    }

    /**
     * One row of the summary list. Being a non-static inner class, it needs an OrderListInfo to be
     * created, as in list.new ChildOrderList().
     */
    public class ChildOrderList extends BaseBean {

        private String firstTypeName;
        private Integer childStatus;
        private String machineNo;
        /**
         * Held as a String here, while OrderInfo keeps its price as a Double, so turning it into a
         * number needs parsing and may fail on text that is not numeric.
         */
        private String price;
        private String no;
        private Integer lease;
        /**
         * Boxed Integer, so a missing count reads as null, not 0.
         */
        private Integer count;
        private String machineName;
        private String leaseTypeName;
        private String machineIcon;
        private String mid;
        private String leaseTypeUnit;
        private String secondTypeName;
        /**
         * The constructor sets this default. Every other field in the row starts null.
         */
        private String leaseTypeColor;

        /**
         * Presets leaseTypeColor to "rgba(82, 158, 255, 1)", the same default that OrderInfo uses,
         * so a new row shows that color until setLeaseTypeColor replaces it.
         */
        public ChildOrderList() {
            this.leaseTypeColor = "rgba(82, 158, 255, 1)";
        }

        public Integer getChildStatus() {
            return childStatus;
        }

        public Integer getCount() {
            return count;
        }

        public String getFirstTypeName() {
            return firstTypeName;
        }

        public Integer getLease() {
            return lease;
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

        public String getPrice() {
            return price;
        }

        public String getSecondTypeName() {
            return secondTypeName;
        }

        public void setChildStatus(Integer childStatus) {
            this.childStatus = childStatus;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setFirstTypeName(String firstTypeName) {
            this.firstTypeName = firstTypeName;
        }

        public void setLease(Integer lease) {
            this.lease = lease;
        }

        /**
         * Replaces the default unconditionally, and a null argument leaves the field null.
         */
        public void setLeaseTypeColor(String lease_type_color) {
            this.leaseTypeColor = lease_type_color;
        }

        public void setLeaseTypeName(String leaseTypeName) {
            this.leaseTypeName = leaseTypeName;
        }

        public void setLeaseTypeUnit(String leaseTypeUnit) {
            this.leaseTypeUnit = leaseTypeUnit;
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

        public void setNo(String no) {
            this.no = no;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSecondTypeName(String secondTypeName) {
            this.secondTypeName = secondTypeName;
        }
    }
}
