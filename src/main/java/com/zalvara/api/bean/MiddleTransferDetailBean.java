/*
 * Carries one transfer record between Android components by flattening every field into a Parcel
 * and rebuilding it through CREATOR. writeToParcel and the Parcel constructor form a pair: a
 * Parcel holds no field names, only a sequence of values, so both must touch the same fields in
 * the same order with matching types. Three lists travel with it: two of strings and one of
 * AssetTransfersDetailBean.RideAssets, which is rebuilt with that class's own CREATOR. Outside of
 * parceling, the getters and setters read and replace fields with no checks or copying.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Built with the no-argument constructor, every field starts as null or zero. Any String may also
 * be null after unparceling, since writeString and readString carry null through unchanged.
 */
public class MiddleTransferDetailBean implements Parcelable {
    private String id;
    private int midwayNo;
    private String rideId;
    private String startAddress;
    private String startAddressId;
    private String startFullAddress;
    private String endFullAddress;
    private String endAddress;
    private String endAddressId;
    private String frontLicenseNumber;
    private String backLicenseNumber;
    private String carContact;
    private String carPhone;
    private List<String> sendAttachments;
    private String sendRemark;
    private String sendDriverSignature;
    private String sendTruckLoaderSignature;
    private List<String> receiveAttachments;
    private String receiveTime;
    private String receiveRemark;
    private String receiveDriverSignature;
    private String receiveConsigneeSignature;
    private int status;
    private int localFlag;
    /**
     * Elements must be Parcelable RideAssets, because they are written with writeTypedList and
     * read back with RideAssets.CREATOR.
     */
    private List<AssetTransfersDetailBean.RideAssets> assetList;
    private int transferCount;
    private String loadTime;
    private String token;
    private String uid;

    /**
     * Android looks up a public static final field named CREATOR to rebuild instances, so this
     * field must keep that name and visibility.
     */
    public static final Creator<MiddleTransferDetailBean> CREATOR=new Creator<MiddleTransferDetailBean>(){

        @Override
        public MiddleTransferDetailBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads fields in the order
            // writeToParcel wrote them.
            return new MiddleTransferDetailBean(in);
        }

        @Override
        public MiddleTransferDetailBean[] newArray(int size) {
            // Allocates an array of the given size with every slot null; the caller fills it.
            return new MiddleTransferDetailBean[size];
        }
    };
    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest,int flags){
        dest.writeString(this.id);
        dest.writeInt(this.midwayNo);
        dest.writeString(this.rideId);
        dest.writeString(this.startAddress);
        dest.writeString(this.startAddressId);
        dest.writeString(this.startFullAddress);
        dest.writeString(this.endFullAddress);
        dest.writeString(this.endAddress);
        dest.writeString(this.endAddressId);
        dest.writeString(this.frontLicenseNumber);
        dest.writeString(this.backLicenseNumber);
        dest.writeString(this.carContact);
        dest.writeString(this.carPhone);
        // A null list is written as a -1 length marker and comes back null from
        // createStringArrayList, so null and empty lists stay distinct across the round trip.
        dest.writeStringList(this.sendAttachments);
        dest.writeString(this.sendRemark);
        dest.writeString(this.sendDriverSignature);
        dest.writeString(this.sendTruckLoaderSignature);
        dest.writeStringList(this.receiveAttachments);
        dest.writeString(this.receiveTime);
        dest.writeString(this.receiveRemark);
        dest.writeString(this.receiveDriverSignature);
        dest.writeString(this.receiveConsigneeSignature);
        dest.writeInt(this.status);
        dest.writeInt(this.localFlag);
        // Each element is preceded by a presence marker and then writes itself through its own
        // writeToParcel, so null elements survive the round trip.
        dest.writeTypedList(this.assetList);
        dest.writeInt(this.transferCount);
        dest.writeString(this.loadTime);

        dest.writeString(this.token);
        dest.writeString(this.uid);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, so the two methods must
     * change together. Because it is protected, code outside this package reaches it only through
     * CREATOR or a subclass.
     */
    protected MiddleTransferDetailBean(Parcel in) {
        this.id=in.readString();
        this.midwayNo=in.readInt();
        this.rideId=in.readString();
        this.startAddress=in.readString();
        this.startAddressId=in.readString();
        this.startFullAddress=in.readString();
        this.endFullAddress=in.readString();
        this.endAddress=in.readString();
        this.endAddressId=in.readString();
        this.frontLicenseNumber=in.readString();
        this.backLicenseNumber=in.readString();
        this.carContact=in.readString();
        this.carPhone=in.readString();
        // Builds a new ArrayList, or returns null when the writer stored a null list.
        this.sendAttachments=in.createStringArrayList();
        this.sendRemark=in.readString();
        this.sendDriverSignature=in.readString();
        this.sendTruckLoaderSignature=in.readString();
        this.receiveAttachments=in.createStringArrayList();
        this.receiveTime=in.readString();
        this.receiveRemark=in.readString();
        this.receiveDriverSignature=in.readString();
        this.receiveConsigneeSignature=in.readString();
        this.status=in.readInt();
        this.localFlag=in.readInt();
        // Needs the element CREATOR to rebuild each RideAssets; a list written as null is read
        // back as null, not as an empty list.
        this.assetList=in.createTypedArrayList(AssetTransfersDetailBean.RideAssets.CREATOR);
        this.transferCount=in.readInt();
        this.loadTime=in.readString();

        this.token=in.readString();
        this.uid=in.readString();

    }


    /**
     * Leaves every String and List null and every int zero, so code filling the bean through
     * setters must cope with fields it never set.
     */
    public MiddleTransferDetailBean() {
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this bean and anything
     * later parceled from it.
     */
    public List<AssetTransfersDetailBean.RideAssets> getAssetList() {
        return assetList;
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

    public String getEndAddressId() {
        return endAddressId;
    }

    public String getEndFullAddress() {
        return endFullAddress;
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

    public int getLocalFlag() {
        return localFlag;
    }

    public int getMidwayNo() {
        return midwayNo;
    }

    public List<String> getReceiveAttachments() {
        return receiveAttachments;
    }

    public String getReceiveConsigneeSignature() {
        return receiveConsigneeSignature;
    }

    public String getReceiveDriverSignature() {
        return receiveDriverSignature;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getRideId() {
        return rideId;
    }

    public List<String> getSendAttachments() {
        return sendAttachments;
    }

    public String getSendDriverSignature() {
        return sendDriverSignature;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public String getSendTruckLoaderSignature() {
        return sendTruckLoaderSignature;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartAddressId() {
        return startAddressId;
    }

    public String getStartFullAddress() {
        return startFullAddress;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show up here.
     */
    public void setAssetList(List<AssetTransfersDetailBean.RideAssets> assetList) {
        this.assetList = assetList;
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

    public void setEndAddressId(String endAddressId) {
        this.endAddressId = endAddressId;
    }

    public void setEndFullAddress(String endFullAddress) {
        this.endFullAddress = endFullAddress;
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

    public void setLocalFlag(int localFlag) {
        this.localFlag = localFlag;
    }

    public void setMidwayNo(int midwayNo) {
        this.midwayNo = midwayNo;
    }

    public void setReceiveAttachments(List<String> receiveAttachments) {
        this.receiveAttachments = receiveAttachments;
    }

    public void setReceiveConsigneeSignature(String receiveConsigneeSignature) {
        this.receiveConsigneeSignature = receiveConsigneeSignature;
    }

    public void setReceiveDriverSignature(String receiveDriverSignature) {
        this.receiveDriverSignature = receiveDriverSignature;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setSendAttachments(List<String> sendAttachments) {
        this.sendAttachments = sendAttachments;
    }

    public void setSendDriverSignature(String sendDriverSignature) {
        this.sendDriverSignature = sendDriverSignature;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }

    public void setSendTruckLoaderSignature(String sendTruckLoaderSignature) {
        this.sendTruckLoaderSignature = sendTruckLoaderSignature;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartAddressId(String startAddressId) {
        this.startAddressId = startAddressId;
    }

    public void setStartFullAddress(String startFullAddress) {
        this.startFullAddress = startFullAddress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransferCount(int transferCount) {
        this.transferCount = transferCount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
