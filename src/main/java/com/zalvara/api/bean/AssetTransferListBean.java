/*
 * Models a list entry for an asset transfer on three levels: the transfer itself, its units
 * (Unit), and each unit's rides (UnitRide). A transfer holds a list of units and each unit holds a
 * list of rides, both kept as the list references passed in. No accessor substitutes a default, so
 * string, list and Integer fields can all return null, while int fields return 0 when unset.
 * Reading the nested data therefore means null-checking getUnitList and getRideList before
 * iterating.
 */
package com.zalvara.api.bean;

import java.util.List;

public class AssetTransferListBean extends BaseBean {

    private String transferId;
    private String transferNo;
    private String transferTitle;
    /**
     * createBy and status are primitive ints, so an absent value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int createBy;
    /**
     * The list is kept as the same reference passed to setUnitList, so changes the caller makes
     * after setting are visible through getUnitList.
     */
    private List<Unit> unitList;
    private int status;

    public int getCreateBy() {
        return createBy;
    }

    public int getStatus() {
        return status;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public String getTransferTitle() {
        return transferTitle;
    }

    public List<Unit> getUnitList() {
        return unitList;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public void setTransferTitle(String transferTitle) {
        this.transferTitle = transferTitle;
    }

    public void setUnitList(List<Unit> unitList) {
        this.unitList = unitList;
    }

    /**
     * Prints transferId, transferNo, transferTitle, createBy and unitList but not status; unitList
     * is rendered by the list's own toString, which calls toString on each Unit.
     */
    @Override
    public String toString() {
        return "AssetTransferListBean{" +
                "transferId='" + transferId + '\'' +
                ", transferNo='" + transferNo + '\'' +
                ", transferTitle='" + transferTitle + '\'' +
                ", createBy=" + createBy +
                ", unitList=" + unitList +
                '}';
    }

    /**
     * One unit of a transfer: its key and number, the order, actual, loaded and total counts,
     * start and end addresses, plan date, status flags and its rides.
     */
    public static class Unit extends BaseBean {

        private String unitId;
        /**
         * These counts are boxed Integers, so each may be null; assigning one to an int or using
         * it in arithmetic unboxes it and throws NullPointerException when it is null. For
         * example, getTotalTransferCount() - getLoadedTransferCount() fails if either value is
         * unset.
         */
        private Integer unitNo;
        private Integer orderTransferCount;
        private Integer actualTransferCount;
        private Integer loadedTransferCount;
        private Integer totalTransferCount;
        private String startAddress;
        private String endAddress;
        /**
         * planDateFormat is stored as an unparsed string.
         */
        private String planDateFormat;
        private int unitStatus;
        /**
         * canContinueLoad and unitStatus are ints with no range check, and rideCount is stored
         * apart from rideList, so setting rideList does not update rideCount and the two are not
         * kept in step.
         */
        private int canContinueLoad;
        private int rideCount;
        private List<UnitRide> rideList;

        public Integer getActualTransferCount() {
            return actualTransferCount;
        }

        public int getCanContinueLoad() {
            return canContinueLoad;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public Integer getLoadedTransferCount() {
            return loadedTransferCount;
        }

        public Integer getOrderTransferCount() {
            return orderTransferCount;
        }

        public String getPlanDateFormat() {
            return planDateFormat;
        }

        public int getRideCount() {
            return rideCount;
        }

        public List<UnitRide> getRideList() {
            return rideList;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public Integer getTotalTransferCount() {
            return totalTransferCount;
        }

        public String getUnitId() {
            return unitId;
        }

        public Integer getUnitNo() {
            return unitNo;
        }

        public int getUnitStatus() {
            return unitStatus;
        }

        public void setActualTransferCount(Integer actualTransferCount) {
            this.actualTransferCount = actualTransferCount;
        }

        public void setCanContinueLoad(int canContinueLoad) {
            this.canContinueLoad = canContinueLoad;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setLoadedTransferCount(Integer loadedTransferCount) {
            this.loadedTransferCount = loadedTransferCount;
        }

        public void setOrderTransferCount(Integer orderTransferCount) {
            this.orderTransferCount = orderTransferCount;
        }

        public void setPlanDateFormat(String planDateFormat) {
            this.planDateFormat = planDateFormat;
        }

        public void setRideCount(int rideCount) {
            this.rideCount = rideCount;
        }

        public void setRideList(List<UnitRide> rideList) {
            this.rideList = rideList;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setTotalTransferCount(Integer totalTransferCount) {
            this.totalTransferCount = totalTransferCount;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitNo(Integer unitNo) {
            this.unitNo = unitNo;
        }

        public void setUnitStatus(int unitStatus) {
            this.unitStatus = unitStatus;
        }
    }

    /**
     * One ride within a unit: its key and number, the front and back license numbers, the vehicle
     * contact and phone, the loaded count, the status, the send and receive times and a
     * midway-ride flag.
     */
    public static class UnitRide extends BaseBean {

        private String rideId;
        private String rideNo;
        private String frontLicenseNumber;
        private String backLicenseNumber;
        private String carContact;
        private String carPhone;
        /**
         * loadedtransferCount and rideStatus are boxed Integers that may be null and throw
         * NullPointerException when unboxed; hasMidwayRide is a primitive int that reads 0 when
         * unset.
         */
        private Integer loadedtransferCount;
        private Integer rideStatus;
        /**
         * sendTime and receiveTime are kept as strings, and no order between them is checked.
         */
        private String sendTime;
        private String receiveTime;
        private int hasMidwayRide;

        public String getBackLicenseNumber() {
            return backLicenseNumber;
        }

        public String getCarContact() {
            return carContact;
        }

        public String getCarPhone() {
            return carPhone;
        }

        public String getFrontLicenseNumber() {
            return frontLicenseNumber;
        }

        public int getHasMidwayRide() {
            return hasMidwayRide;
        }

        /**
         * This accessor keeps the lowercase t of loadedtransferCount, so its name differs from
         * Unit's getLoadedTransferCount.
         */
        public Integer getLoadedtransferCount() {
            return loadedtransferCount;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getRideId() {
            return rideId;
        }

        public String getRideNo() {
            return rideNo;
        }

        public Integer getRideStatus() {
            return rideStatus;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setBackLicenseNumber(String backLicenseNumber) {
            this.backLicenseNumber = backLicenseNumber;
        }

        public void setCarContact(String carContact) {
            this.carContact = carContact;
        }

        public void setCarPhone(String carPhone) {
            this.carPhone = carPhone;
        }

        public void setFrontLicenseNumber(String frontLicenseNumber) {
            this.frontLicenseNumber = frontLicenseNumber;
        }

        public void setHasMidwayRide(int hasMidwayRide) {
            this.hasMidwayRide = hasMidwayRide;
        }

        public void setLoadedtransferCount(Integer loadedtransferCount) {
            this.loadedtransferCount = loadedtransferCount;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setRideId(String rideId) {
            this.rideId = rideId;
        }

        public void setRideNo(String rideNo) {
            this.rideNo = rideNo;
        }

        public void setRideStatus(Integer rideStatus) {
            this.rideStatus = rideStatus;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * Lists all eleven ride fields; string fields are quoted while the Integer and int fields
         * are printed bare, so a null Integer appears as null without quotes.
         */
        @Override
        public String toString() {
            return "UnitRide{" +
                    "rideId='" + rideId + '\'' +
                    ", rideNo='" + rideNo + '\'' +
                    ", frontLicenseNumber='" + frontLicenseNumber + '\'' +
                    ", backLicenseNumber='" + backLicenseNumber + '\'' +
                    ", carContact='" + carContact + '\'' +
                    ", carPhone='" + carPhone + '\'' +
                    ", loadedtransferCount=" + loadedtransferCount +
                    ", rideStatus=" + rideStatus +
                    ", sendTime='" + sendTime + '\'' +
                    ", receiveTime='" + receiveTime + '\'' +
                    ", hasMidwayRide=" + hasMidwayRide +
                    '}';
        }
    }
}
