/*
 * Carries one transfer record so it can be passed between Android components as a Parcelable:
 * addresses, front and back plate numbers, fleet contact, load and receive times, and transfer
 * count. writeToParcel flattens the fields in a fixed order, and the protected constructor reads
 * them back in that same order. CREATOR calls that constructor when a Parcel is unpacked. The only
 * constructor takes a Parcel, so instances come from CREATOR, a subclass or code in the same
 * package; setters then change fields in place.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 中转信息列表
 */

public class MiddleListBean implements Parcelable {
    /**
     * Required by the Parcelable contract: createFromParcel rebuilds a single bean, and newArray
     * allocates a typed array of the given size, left full of nulls.
     */
    public static final Creator<MiddleListBean> CREATOR = new Creator<MiddleListBean>() {
        @Override
        public MiddleListBean createFromParcel(Parcel in) {
            return new MiddleListBean(in);
        }

        @Override
        public MiddleListBean[] newArray(int size) {
            return new MiddleListBean[size];
        }
    };
    private String id;//用车信息id
    private String startAddress;//出车地址
    private String endAddress;//目标地址
    private String frontLicenseNumber;//前车牌号
    private String backLicenseNumber;//后车牌号
    private String carContact;//车队负责人
    private String carPhone;//车队负责人联系电话
    private String loadTime;//装车时间
    private String receiveTime;
    private int transferCount;//中转次数
    /**
     * Written and read with the other fields, but it has no getter, setter or toString entry, so
     * its value only travels through parceling.
     */
    private int midwayNo;

    /**
     * Reads in exactly the order writeToParcel writes: id, midwayNo, the six strings from
     * startAddress to carPhone, transferCount, then loadTime and receiveTime. Inserting or
     * reordering a field on one side only shifts every later read, for example reading a String
     * where an int was written.
     */
    protected MiddleListBean(Parcel in) {
        id = in.readString();
        midwayNo = in.readInt();
        startAddress = in.readString();
        endAddress = in.readString();
        frontLicenseNumber = in.readString();
        backLicenseNumber = in.readString();
        carContact = in.readString();
        carPhone = in.readString();
        transferCount = in.readInt();
        loadTime = in.readString();
        receiveTime = in.readString();
    }

    public String getBackLicenseNumber() {
        return backLicenseNumber;
    }

    public String getCarContact() {
        return carContact;
    }

    public String getCarPhone() {
        return carPhone;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getFrontLicenseNumber() {
        return frontLicenseNumber;
    }

    public String getId() {
        return id;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public int getTransferCount() {
        return transferCount;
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

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setFrontLicenseNumber(String frontLicenseNumber) {
        this.frontLicenseNumber = frontLicenseNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setTransferCount(int transferCount) {
        this.transferCount = transferCount;
    }

    @Override
    public String toString() {
        // Lists every field except midwayNo; unset strings print as 'null'.
        return "MiddleListBean{" +
                "id='" + id + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", frontLicenseNumber='" + frontLicenseNumber + '\'' +
                ", backLicenseNumber='" + backLicenseNumber + '\'' +
                ", carContact='" + carContact + '\'' +
                ", carPhone='" + carPhone + '\'' +
                ", transferCount=" + transferCount +
                ", loadTime='" + loadTime + '\'' +
                ", receiveTime='" + receiveTime + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; a new field has to be added at the same
        // position in both methods.
        dest.writeString(id);
        dest.writeInt(midwayNo);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeString(frontLicenseNumber);
        dest.writeString(backLicenseNumber);
        dest.writeString(carContact);
        dest.writeString(carPhone);
        dest.writeInt(transferCount);
        dest.writeString(loadTime);
        dest.writeString(receiveTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
