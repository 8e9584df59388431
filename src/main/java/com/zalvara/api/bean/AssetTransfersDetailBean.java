/*
 * Holds one transfer detail record with its per-asset rows and carries both across Android Parcel
 * boundaries. The outer bean holds many string fields, one nullable count, an int flag and two
 * typed lists, one of the nested RideAssets and one of MiddleTransferDetailBean. Each
 * writeToParcel writes fields in a fixed order, and the matching Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. Any field that is added, removed or
 * reordered must change identically on both sides. Apart from this, the classes are getters and
 * setters, except that RideAssets color setters fall back to a default color and RideAssets
 * compares by value.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

/**
 * Mutable data holder with no validation: every setter stores its argument as given, and every
 * getter returns the stored reference. Its field order is mirrored by the Parcel constructor,
 * writeToParcel and toString. Keeping those three in the same sequence is what keeps the wire
 * format readable and the string output predictable.
 */
public class AssetTransfersDetailBean implements Parcelable {

    /**
     * 运输公司
     */
    private String unitId;
    /**
     * Plain string paired with unitId but never derived from it; each must be set on its own, and
     * they are parcelled one after the other.
     */
    private String unitNo;
    /**
     * 出车单ID
     */
    private String rideId;
    /**
     * Set independently of rideId; nothing in this class keeps the two consistent.
     */
    private String rideNo;
    //归还出车单Title
    private String transferTitle;

    /**
     * Parcelled directly after transferTitle; both are free-form strings with no format checks.
     */
    private String transferNo;
    /**
     * 出发地
     */
    private String startAddress;
    /**
     * 归还地
     */
    private String endAddress;
    /**
     * 出发地全称
     */
    private String startFullAddress;
    /**
     * 归还全称
     */
    private String endFullAddress;
    /**
     * 出发地/归还地ID
     */
    private String startAddressId;
    /**
     * 预计转运数量
     */
    private Integer predictTransferCount;
    /**
     * 计划时间，
     */
    private String planDate;
    /**
     * 发送人
     */
    private String sender;
    /**
     * 发送人电话
     */
    private String senderPhone;
    /**
     * 接收人
     */
    private String receiver;
    /**
     * 接收人电话
     */
    private String receiverPhone;
    /**
     * 工况
     */
    private String workingCondition;
    /**
     * 归还备注
     */
    private String transferRemark;
    /**
     * 车辆正面牌号
     */
    private String frontLicenseNumber;
    /**
     * 车辆反面牌号
     */
    private String backLicenseNumber;
    /**
     * 车队联系人
     */
    private String carContact;
    /**
     * 车队联系人电话
     */
    private String carPhone;
    /**
     * 正面照片
     */
    private String sendFrontImage;
    /**
     * 反面照片
     */
    private String sendBackImage;
    /**
     * 行驶证
     */
    private String sendDrivingLicense;
    /**
     * 运营证
     */
    private String sendRunLicense;
    /**
     * 左面照片
     */
    private String sendLeftImage;
    /**
     * 右面照片
     */
    private String sendRightImage;
    /**
     * 	身份证
     */
    private String sendIdentityCard;
    /**
     * 司机签名
     */
    private String sendDriverSignature;
    /**
     * 装车人员签名
     */
    private String sendTruckLoaderSignature;
    /**
     * 安全员签名
     */
    private String sendSafetyCheckerSignature;
    /**
     * 项目部负责人签名
     */
    private String sendPrincipalSignature;
    /**
     * 发货备注
     */
    private String sendRemark;
    /**
     * 收货附件1
     */
    private String receiveAttachment1;
    /**
     * 收货附件2
     */
    private String receiveAttachment2;
    /**
     * 收货附件3
     */
    private String receiveAttachment3;
    /**
     * 收货备注
     */
    private String receiveRemark;
    /**
     * 收货司机签名
     */
    private String receiveDriverSignature;
    /**
     * 收货人签名
     */
    private String receiveConsigneeSignature;

    /**
     * Rows are RideAssets instances, parcelled with writeTypedList and rebuilt with
     * RideAssets.CREATOR, so a null list and an empty list are kept distinct across a round trip.
     */
    private List<RideAssets> assetList;
    /**
     * Parcelled the same way as assetList, but each element is written and read by
     * MiddleTransferDetailBean's own Parcelable code, which must agree with itself for this bean
     * to unparcel.
     */
    private List<MiddleTransferDetailBean> midwayList;

    /**
     * Stored as an int and parcelled with writeInt; it is not computed from midwayList, so setting
     * one never updates the other.
     */
    private int hasMidwayRide;
    /**
     * Travels in the parcel and in toString like any other string field; nothing here reads or
     * checks it.
     */
    private String token;

    /**
     * Last field in the parcel layout, so new fields appended after it must also be read after it
     * in the constructor.
     */
    private String uid;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
     * Reading one field out of order shifts every later read. Strings would then land in the wrong
     * fields, or the typed list reads would misread a length and fail.
     */
    protected AssetTransfersDetailBean(Parcel in) {
        unitId = in.readString();
        unitNo = in.readString();
        rideId = in.readString();
        rideNo = in.readString();
        transferTitle = in.readString();
        transferNo = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        startFullAddress = in.readString();
        endFullAddress = in.readString();
        startAddressId = in.readString();
        // A zero presence byte means writeToParcel saw a null count, so the field is restored as
        // null rather than 0; any other byte means an int follows.
        if (in.readByte() == 0) {
            predictTransferCount = null;
        } else {
            // Only read when the presence byte was non-zero, matching the write side, which emits
            // the int only after writing byte 1.
            predictTransferCount = in.readInt();
        }
        planDate = in.readString();
        sender = in.readString();
        senderPhone = in.readString();
        receiver = in.readString();
        receiverPhone = in.readString();
        workingCondition = in.readString();
        transferRemark = in.readString();
        frontLicenseNumber = in.readString();
        backLicenseNumber = in.readString();
        carContact = in.readString();
        carPhone = in.readString();
        sendFrontImage = in.readString();
        sendBackImage = in.readString();
        sendDrivingLicense = in.readString();
        sendRunLicense = in.readString();
        sendLeftImage = in.readString();
        sendRightImage = in.readString();
        sendIdentityCard = in.readString();
        sendDriverSignature = in.readString();
        sendTruckLoaderSignature = in.readString();
        sendSafetyCheckerSignature = in.readString();
        sendPrincipalSignature = in.readString();
        sendRemark = in.readString();
        receiveAttachment1 = in.readString();
        receiveAttachment2 = in.readString();
        receiveAttachment3 = in.readString();
        receiveRemark = in.readString();
        receiveDriverSignature = in.readString();
        receiveConsigneeSignature = in.readString();
        // Reads the list length and then one RideAssets per element through its CREATOR. The
        // length written by writeTypedList for a null list brings back null, so callers must still
        // null-check after unparcelling.
        assetList = in.createTypedArrayList(RideAssets.CREATOR);
        // Must come after assetList, because writeToParcel writes assetList first and both lists
        // share the same sequential stream.
        midwayList = in.createTypedArrayList(MiddleTransferDetailBean.CREATOR);
        // The int flag and the two trailing strings follow the lists, so their position depends on
        // both lists having been read completely.
        hasMidwayRide = in.readInt();
        token = in.readString();
        uid = in.readString();
    }

    /**
     * Entry point Android uses to unparcel this type, for example when it is passed in an Intent
     * extra or a Bundle. It must be public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<AssetTransfersDetailBean> CREATOR = new Creator<AssetTransfersDetailBean>() {
        @Override
        public AssetTransfersDetailBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all the field-by-field reading.
            return new AssetTransfersDetailBean(in);
        }

        @Override
        public AssetTransfersDetailBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them when it unparcels arrays.
            return new AssetTransfersDetailBean[size];
        }
    };

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * bean too.
     */
    public List<RideAssets> getAssetList() {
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

    public String getEndFullAddress() {
        return endFullAddress;
    }

    public String getFrontLicenseNumber() {
        return frontLicenseNumber;
    }

    /**
     * Raw int flag; the class gives no meaning to particular values and does not check it against
     * midwayList.
     */
    public int getHasMidwayRide() {
        return hasMidwayRide;
    }

    /**
     * Same sharing as getAssetList: the live list is returned, and it may be null.
     */
    public List<MiddleTransferDetailBean> getMidwayList() {
        return midwayList;
    }

    public String getPlanDate() {
        return planDate;
    }

    /**
     * May return null. A caller that assigns the result to an int unboxes it and throws
     * NullPointerException when no count was set.
     */
    public Integer getPredictTransferCount() {
        return predictTransferCount;
    }

    public String getReceiveAttachment1() {
        return receiveAttachment1;
    }

    public String getReceiveAttachment2() {
        return receiveAttachment2;
    }

    public String getReceiveAttachment3() {
        return receiveAttachment3;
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

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getRideId() {
        return rideId;
    }

    public String getRideNo() {
        return rideNo;
    }

    public String getSendBackImage() {
        return sendBackImage;
    }

    public String getSendDriverSignature() {
        return sendDriverSignature;
    }

    public String getSendDrivingLicense() {
        return sendDrivingLicense;
    }

    public String getSendFrontImage() {
        return sendFrontImage;
    }

    public String getSendIdentityCard() {
        return sendIdentityCard;
    }

    public String getSendLeftImage() {
        return sendLeftImage;
    }

    public String getSendPrincipalSignature() {
        return sendPrincipalSignature;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public String getSendRightImage() {
        return sendRightImage;
    }

    public String getSendRunLicense() {
        return sendRunLicense;
    }

    public String getSendSafetyCheckerSignature() {
        return sendSafetyCheckerSignature;
    }

    public String getSendTruckLoaderSignature() {
        return sendTruckLoaderSignature;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderPhone() {
        return senderPhone;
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

    /**
     * Returns the stored value unchanged; the bean neither produces nor checks it.
     */
    public String getToken() {
        return token;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public String getTransferRemark() {
        return transferRemark;
    }

    public String getTransferTitle() {
        return transferTitle;
    }

    public String getUid() {
        return uid;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getWorkingCondition() {
        return workingCondition;
    }
    
    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in the
     * next writeToParcel.
     */
    public void setAssetList(List<RideAssets> assetList) {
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

    public void setEndFullAddress(String endFullAddress) {
        this.endFullAddress = endFullAddress;
    }

    public void setFrontLicenseNumber(String frontLicenseNumber) {
        this.frontLicenseNumber = frontLicenseNumber;
    }

    /**
     * Any int is accepted; no value is rejected or normalised.
     */
    public void setHasMidwayRide(int hasMidwayRide) {
        this.hasMidwayRide = hasMidwayRide;
    }

    /**
     * Stores the reference as given. The list may be null, and writeTypedList is what handles that
     * case on the wire.
     */
    public void setMidwayList(List<MiddleTransferDetailBean> midwayList) {
        this.midwayList = midwayList;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    /**
     * Null is allowed and survives parcelling through the presence byte, whereas RideAssets keeps
     * its own count as a primitive int.
     */
    public void setPredictTransferCount(Integer predictTransferCount) {
        this.predictTransferCount = predictTransferCount;
    }

    public void setReceiveAttachment1(String receiveAttachment1) {
        this.receiveAttachment1 = receiveAttachment1;
    }

    public void setReceiveAttachment2(String receiveAttachment2) {
        this.receiveAttachment2 = receiveAttachment2;
    }

    public void setReceiveAttachment3(String receiveAttachment3) {
        this.receiveAttachment3 = receiveAttachment3;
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

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setRideNo(String rideNo) {
        this.rideNo = rideNo;
    }

    public void setSendBackImage(String sendBackImage) {
        this.sendBackImage = sendBackImage;
    }

    public void setSendDriverSignature(String sendDriverSignature) {
        this.sendDriverSignature = sendDriverSignature;
    }

    public void setSendDrivingLicense(String sendDrivingLicense) {
        this.sendDrivingLicense = sendDrivingLicense;
    }

    public void setSendFrontImage(String sendFrontImage) {
        this.sendFrontImage = sendFrontImage;
    }

    public void setSendIdentityCard(String sendIdentityCard) {
        this.sendIdentityCard = sendIdentityCard;
    }

    public void setSendLeftImage(String sendLeftImage) {
        this.sendLeftImage = sendLeftImage;
    }

    public void setSendPrincipalSignature(String sendPrincipalSignature) {
        this.sendPrincipalSignature = sendPrincipalSignature;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }

    public void setSendRightImage(String sendRightImage) {
        this.sendRightImage = sendRightImage;
    }

    public void setSendRunLicense(String sendRunLicense) {
        this.sendRunLicense = sendRunLicense;
    }

    public void setSendSafetyCheckerSignature(String sendSafetyCheckerSignature) {
        this.sendSafetyCheckerSignature = sendSafetyCheckerSignature;
    }

    public void setSendTruckLoaderSignature(String sendTruckLoaderSignature) {
        this.sendTruckLoaderSignature = sendTruckLoaderSignature;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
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

    /**
     * Overwrites the stored value with no checks; null is accepted and is parcelled as a null
     * string.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public void setTransferRemark(String transferRemark) {
        this.transferRemark = transferRemark;
    }

    public void setTransferTitle(String transferTitle) {
        this.transferTitle = transferTitle;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setWorkingCondition(String workingCondition) {
        this.workingCondition = workingCondition;
    }

    /**
     * Concatenates every field in declaration order. Null strings print as the text null inside
     * quotes, so unitId null gives unitId='null'. The lists print through their own toString, so
     * each asset row shows RideAssets' field dump.
     */
    @Override
    public String toString() {
        return "AssetTransfersDetailBean{" +
                "unitId='" + unitId + '\'' +
                ", unitNo='" + unitNo + '\'' +
                ", rideId='" + rideId + '\'' +
                ", rideNo='" + rideNo + '\'' +
                ", transferTitle='" + transferTitle + '\'' +
                ", transferNo='" + transferNo + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", startFullAddress='" + startFullAddress + '\'' +
                ", endFullAddress='" + endFullAddress + '\'' +
                ", startAddressId='" + startAddressId + '\'' +
                ", predictTransferCount=" + predictTransferCount +
                ", planDate='" + planDate + '\'' +
                ", sender='" + sender + '\'' +
                ", senderPhone='" + senderPhone + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", workingCondition='" + workingCondition + '\'' +
                ", transferRemark='" + transferRemark + '\'' +
                ", frontLicenseNumber='" + frontLicenseNumber + '\'' +
                ", backLicenseNumber='" + backLicenseNumber + '\'' +
                ", carContact='" + carContact + '\'' +
                ", carPhone='" + carPhone + '\'' +
                ", sendFrontImage='" + sendFrontImage + '\'' +
                ", sendBackImage='" + sendBackImage + '\'' +
                ", sendDrivingLicense='" + sendDrivingLicense + '\'' +
                ", sendRunLicense='" + sendRunLicense + '\'' +
                ", sendLeftImage='" + sendLeftImage + '\'' +
                ", sendRightImage='" + sendRightImage + '\'' +
                ", sendIdentityCard='" + sendIdentityCard + '\'' +
                ", sendDriverSignature='" + sendDriverSignature + '\'' +
                ", sendTruckLoaderSignature='" + sendTruckLoaderSignature + '\'' +
                ", sendSafetyCheckerSignature='" + sendSafetyCheckerSignature + '\'' +
                ", sendPrincipalSignature='" + sendPrincipalSignature + '\'' +
                ", sendRemark='" + sendRemark + '\'' +
                ", receiveAttachment1='" + receiveAttachment1 + '\'' +
                ", receiveAttachment2='" + receiveAttachment2 + '\'' +
                ", receiveAttachment3='" + receiveAttachment3 + '\'' +
                ", receiveRemark='" + receiveRemark + '\'' +
                ", receiveDriverSignature='" + receiveDriverSignature + '\'' +
                ", receiveConsigneeSignature='" + receiveConsigneeSignature + '\'' +
                ", assetList=" + assetList +
                ", midwayList=" + midwayList +
                ", hasMidwayRide=" + hasMidwayRide +
                ", token='" + token + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    /**
     * Zero declares that the parcel holds no file descriptors, which is true here since only
     * strings, numbers and typed lists are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The flags argument is not
     * used, and each nested list element is written with the same flags through writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitId);
        dest.writeString(unitNo);
        dest.writeString(rideId);
        dest.writeString(rideNo);
        dest.writeString(transferTitle);
        dest.writeString(transferNo);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeString(startFullAddress);
        dest.writeString(endFullAddress);
        dest.writeString(startAddressId);
        // A Parcel int cannot carry null, so a 0/1 presence byte comes first. For example, null
        // writes only byte 0, while 12 writes byte 1 and then int 12.
        if (predictTransferCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Auto-unboxing is safe at this point because the null case was handled by the branch
            // above.
            dest.writeInt(predictTransferCount);
        }
        dest.writeString(planDate);
        dest.writeString(sender);
        dest.writeString(senderPhone);
        dest.writeString(receiver);
        dest.writeString(receiverPhone);
        dest.writeString(workingCondition);
        dest.writeString(transferRemark);
        dest.writeString(frontLicenseNumber);
        dest.writeString(backLicenseNumber);
        dest.writeString(carContact);
        dest.writeString(carPhone);
        dest.writeString(sendFrontImage);
        dest.writeString(sendBackImage);
        dest.writeString(sendDrivingLicense);
        dest.writeString(sendRunLicense);
        dest.writeString(sendLeftImage);
        dest.writeString(sendRightImage);
        dest.writeString(sendIdentityCard);
        dest.writeString(sendDriverSignature);
        dest.writeString(sendTruckLoaderSignature);
        dest.writeString(sendSafetyCheckerSignature);
        dest.writeString(sendPrincipalSignature);
        dest.writeString(sendRemark);
        dest.writeString(receiveAttachment1);
        dest.writeString(receiveAttachment2);
        dest.writeString(receiveAttachment3);
        dest.writeString(receiveRemark);
        dest.writeString(receiveDriverSignature);
        dest.writeString(receiveConsigneeSignature);
        // Writes the list size and then each element's writeToParcel output; the constructor's
        // createTypedArrayList reverses this with the matching CREATOR.
        dest.writeTypedList(assetList);
        dest.writeTypedList(midwayList);
        // Must stay after both lists and before token and uid to match the read side.
        dest.writeInt(hasMidwayRide);
        dest.writeString(token);
        dest.writeString(uid);
    }


    /**
     * Per-asset row inside assetList. It has its own Parcelable layout, four status and type color
     * fields with a shared default, and value-based equals and hashCode covering every field.
     */
    public static class RideAssets implements Parcelable {

        /**
         * 资产id
         */
        private String assetId;
        /**
         * 资产名称
         */
        private String assetName;
        /**
         * 资产编号
         */
        private String assetNo;
        /**
         * 基地名称
         */
        private String baseName;
        /**
         * 地址ID
         */
        private String addressId;
        /**
         * 是否出车单内资产
         */
        private int isRideAsset;
        /**
         * 是否额外增加资产
         */
        private int isExtraAsset;
        /**
         * 资产类型ID
         */
        private String assetTypeId;
        /**
         * 资产类型名称
         */
        private String assetTypeName;
        /**
         * 资产类型颜色 默认值'rgba(82,158,255,0.1)'
         */
        private String assetTypeColor = "rgba(82,158,255,0.1)";
        /**
         * 资产重量
         */
        private Double assetWeight;
        /**
         * 实际资产数量 应转资产数
         */
        private int actualAssetCount;
        /**
         * 预计转运数量
         */
        private int predictTransferCount;
        /**
         * 装载资产数 装载资产数
         */
        private int loadedTransferCount;
        /**
         * 混合装载资产数 混合应转资产数
         */
        private int mixLoadedTransferCount;
        /**
         * 资产状态ID
         */
        private String assetStatusId;
        /**
         * 资产状态名称
         */
        private String assetStatusName;
        /**
         * 资产状态颜色 默认值'rgba(82,158,255,0.1)'
         */
        private String assetStatusColor = "rgba(82,158,255,0.1)";
        /**
         * 转运后资产状态 转运后状态ID
         */
        private String transferAfterStatusId;
        /**
         * 转运后资产状态 转运后状态名称
         */
        private String transferAfterStatus;
        /**
         * transferAfterStatusColor默认值'rgba(82,158,255,0.1)'
         */
        private String transferAfterStatusColor = "rgba(82,158,255,0.1)";
        /**
         * 接收后资产状态 接收后状态ID
         */
        private String receivedStatusId;
        /**
         * 接收后资产状态名称
         */
        private String receivedStatus;
        /**
         * receivedStatusColor默认值'rgba(82,158,255,0.1)'
         */
        private String receivedStatusColor = "rgba(82,158,255,0.1)";
        /**
         * 转运后施工任务 目标生产任务id
         */
        private String transferAfterBelongMid;
        /**
         * 转运后施工任务 目标生产任务名称
         */
        private String transferAfterBelongName;
        /**
         * 转运后施工任务 目标生产任务编号
         */
        private String transferAfterBelongMachineNo;
        /**
         * 归还备注
         */
        private String transferRemark;
        /**
         * These three fields have no doc comment and are carried as plain strings in the parcel,
         * equals, hashCode and toString.
         */
        private String belongMachineId;
        private String belongMachineName;
        private String belongMachineNo;

        /**
         * Plain int that is parcelled and compared in equals; this class does not restrict it to
         * particular values.
         */
        private int checkStatus;
        /**
         * Independent of the other count fields; no method here sums or checks it against them.
         */
        private int count;
        /**
         * 备注
         */
        private String remark;

        /**
         * Reads fields in the same order as writeToParcel below. The color field initializers run
         * before this body, but each readString then replaces the default. A color written as null
         * therefore comes back as null, not as the default.
         */
        protected RideAssets(Parcel in) {
            assetId = in.readString();
            assetName = in.readString();
            assetNo = in.readString();
            baseName = in.readString();
            addressId = in.readString();
            isRideAsset = in.readInt();
            isExtraAsset = in.readInt();
            assetTypeId = in.readString();
            assetTypeName = in.readString();
            // Overwrites the field default; only the setter, not unparcelling, swaps an empty
            // value for the default color.
            assetTypeColor = in.readString();
            // Same presence-byte scheme as the outer count: byte 0 restores a null weight, and any
            // other byte is followed by a double.
            if (in.readByte() == 0) {
                assetWeight = null;
            } else {
                assetWeight = in.readDouble();
            }
            // The four counts are primitive ints, so a missing value is always 0 and never null,
            // unlike assetWeight.
            actualAssetCount = in.readInt();
            predictTransferCount = in.readInt();
            loadedTransferCount = in.readInt();
            mixLoadedTransferCount = in.readInt();
            assetStatusId = in.readString();
            assetStatusName = in.readString();
            assetStatusColor = in.readString();
            transferAfterStatusId = in.readString();
            transferAfterStatus = in.readString();
            transferAfterStatusColor = in.readString();
            receivedStatusId = in.readString();
            receivedStatus = in.readString();
            receivedStatusColor = in.readString();
            transferAfterBelongMid = in.readString();
            transferAfterBelongName = in.readString();
            transferAfterBelongMachineNo = in.readString();
            transferRemark = in.readString();
            belongMachineId = in.readString();
            belongMachineName = in.readString();
            belongMachineNo = in.readString();
            // Both ints come right after belongMachineNo and before remark, which is the last
            // field read.
            checkStatus = in.readInt();
            count = in.readInt();
            remark = in.readString();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each asset row in turn.
         */
        public static final Creator<RideAssets> CREATOR = new Creator<RideAssets>() {
            @Override
            public RideAssets createFromParcel(Parcel in) {
                return new RideAssets(in);
            }

            @Override
            public RideAssets[] newArray(int size) {
                return new RideAssets[size];
            }
        };

        public int getActualAssetCount() {
            return actualAssetCount;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getAssetNo() {
            return assetNo;
        }

        /**
         * Returns whatever was last stored. This is the default only if the field was never
         * overwritten with null by unparcelling or direct assignment.
         */
        public String getAssetStatusColor() {
            return assetStatusColor;
        }

        public String getAssetStatusId() {
            return assetStatusId;
        }

        public String getAssetStatusName() {
            return assetStatusName;
        }

        public String getAssetTypeColor() {
            return assetTypeColor;
        }

        public String getAssetTypeId() {
            return assetTypeId;
        }

        public String getAssetTypeName() {
            return assetTypeName;
        }

        /**
         * Boxed and nullable; unboxing the result without a null check throws when no weight was
         * set.
         */
        public Double getAssetWeight() {
            return assetWeight;
        }

        public String getBaseName() {
            return baseName;
        }

        public String getBelongMachineId() {
            return belongMachineId;
        }

        public String getBelongMachineName() {
            return belongMachineName;
        }

        public String getBelongMachineNo() {
            return belongMachineNo;
        }

        /**
         * Raw int as stored or unparcelled; no mapping to named states exists in this class.
         */
        public int getCheckStatus() {
            return checkStatus;
        }

        public int getCount() {
            return count;
        }

        public int getIsExtraAsset() {
            return isExtraAsset;
        }

        public int getIsRideAsset() {
            return isRideAsset;
        }

        public int getLoadedTransferCount() {
            return loadedTransferCount;
        }

        public int getMixLoadedTransferCount() {
            return mixLoadedTransferCount;
        }

        public int getPredictTransferCount() {
            return predictTransferCount;
        }

        public String getReceivedStatus() {
            return receivedStatus;
        }

        public String getReceivedStatusColor() {
            return receivedStatusColor;
        }

        public String getReceivedStatusId() {
            return receivedStatusId;
        }

        public String getRemark() {
            return remark;
        }

        public String getTransferAfterBelongMachineNo() {
            return transferAfterBelongMachineNo;
        }

        public String getTransferAfterBelongMid() {
            return transferAfterBelongMid;
        }

        public String getTransferAfterBelongName() {
            return transferAfterBelongName;
        }

        public String getTransferAfterStatus() {
            return transferAfterStatus;
        }

        public String getTransferAfterStatusColor() {
            return transferAfterStatusColor;
        }

        public String getTransferAfterStatusId() {
            return transferAfterStatusId;
        }

        public String getTransferRemark() {
            return transferRemark;
        }

        /**
         * Accepts any int, negative values included; no relation to the other counts is enforced.
         */
        public void setActualAssetCount(int actualAssetCount) {
            this.actualAssetCount = actualAssetCount;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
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

        /**
         * Empty or null input is replaced by the default color before storing. For example, null
         * or "" stores the default, while a string of one space is not empty and is stored as
         * given.
         */
        public void setAssetStatusColor(String assetStatusColor) {
            if (TextUtils.isEmpty(assetStatusColor)) {
                assetStatusColor = "rgba(82,158,255,0.1)";
            }
            this.assetStatusColor = assetStatusColor;
        }

        public void setAssetStatusId(String assetStatusId) {
            this.assetStatusId = assetStatusId;
        }

        public void setAssetStatusName(String assetStatusName) {
            this.assetStatusName = assetStatusName;
        }

        /**
         * Same fallback as setAssetStatusColor, applied to the type color.
         */
        public void setAssetTypeColor(String assetTypeColor) {
            if (TextUtils.isEmpty(assetTypeColor)) {
                assetTypeColor = "rgba(82,158,255,0.1)";
            }
            this.assetTypeColor = assetTypeColor;
        }

        public void setAssetTypeId(String assetTypeId) {
            this.assetTypeId = assetTypeId;
        }

        public void setAssetTypeName(String assetTypeName) {
            this.assetTypeName = assetTypeName;
        }

        /**
         * Null is accepted and later parcelled as presence byte 0.
         */
        public void setAssetWeight(Double assetWeight) {
            this.assetWeight = assetWeight;
        }

        public void setBaseName(String baseName) {
            this.baseName = baseName;
        }

        public void setBelongMachineId(String belongMachineId) {
            this.belongMachineId = belongMachineId;
        }

        public void setBelongMachineName(String belongMachineName) {
            this.belongMachineName = belongMachineName;
        }

        public void setBelongMachineNo(String belongMachineNo) {
            this.belongMachineNo = belongMachineNo;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIsExtraAsset(int isExtraAsset) {
            this.isExtraAsset = isExtraAsset;
        }

        public void setIsRideAsset(int isRideAsset) {
            this.isRideAsset = isRideAsset;
        }

        public void setLoadedTransferCount(int loadedTransferCount) {
            this.loadedTransferCount = loadedTransferCount;
        }

        public void setMixLoadedTransferCount(int mixLoadedTransferCount) {
            this.mixLoadedTransferCount = mixLoadedTransferCount;
        }

        public void setPredictTransferCount(int predictTransferCount) {
            this.predictTransferCount = predictTransferCount;
        }

        public void setReceivedStatus(String receivedStatus) {
            this.receivedStatus = receivedStatus;
        }

        /**
         * Same empty-to-default fallback as the other color setters.
         */
        public void setReceivedStatusColor(String receivedStatusColor) {
            if (TextUtils.isEmpty(receivedStatusColor)) {
                receivedStatusColor = "rgba(82,158,255,0.1)";
            }
            this.receivedStatusColor = receivedStatusColor;
        }

        public void setReceivedStatusId(String receivedStatusId) {
            this.receivedStatusId = receivedStatusId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTransferAfterBelongMachineNo(String transferAfterBelongMachineNo) {
            this.transferAfterBelongMachineNo = transferAfterBelongMachineNo;
        }

        public void setTransferAfterBelongMid(String transferAfterBelongMid) {
            this.transferAfterBelongMid = transferAfterBelongMid;
        }

        public void setTransferAfterBelongName(String transferAfterBelongName) {
            this.transferAfterBelongName = transferAfterBelongName;
        }

        public void setTransferAfterStatus(String transferAfterStatus) {
            this.transferAfterStatus = transferAfterStatus;
        }

        /**
         * Same fallback again, which keeps all four color setters behaving alike.
         */
        public void setTransferAfterStatusColor(String transferAfterStatusColor) {
            if (TextUtils.isEmpty(transferAfterStatusColor)) {
                transferAfterStatusColor = "rgba(82,158,255,0.1)";
            }
            this.transferAfterStatusColor = transferAfterStatusColor;
        }

        public void setTransferAfterStatusId(String transferAfterStatusId) {
            this.transferAfterStatusId = transferAfterStatusId;
        }

        public void setTransferRemark(String transferRemark) {
            this.transferRemark = transferRemark;
        }
        /**
         * Two rows are equal only when every field matches. For example, two rows that differ only
         * in remark are unequal. So list operations such as contains or remove on assetList match
         * whole rows, not only assetId.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof rather than getClass means a subclass instance can compare equal to a
            // plain RideAssets with the same fields.
            if (!(o instanceof RideAssets)) return false;
            RideAssets that = (RideAssets) o;
            // Primitive fields are compared first with ==, then object fields with Objects.equals,
            // which treats two nulls as equal. assetWeight uses Double.equals, so 0.0 and -0.0
            // differ and NaN equals NaN.
            return isRideAsset == that.isRideAsset && isExtraAsset == that.isExtraAsset
                    && actualAssetCount == that.actualAssetCount && predictTransferCount == that.predictTransferCount
                    && loadedTransferCount == that.loadedTransferCount && mixLoadedTransferCount == that.mixLoadedTransferCount
                    && checkStatus == that.checkStatus && count == that.count
                    && Objects.equals(assetId, that.assetId) && Objects.equals(assetName, that.assetName)
                    && Objects.equals(assetNo, that.assetNo) && Objects.equals(baseName, that.baseName)
                    && Objects.equals(addressId, that.addressId)
                    && Objects.equals(assetTypeId, that.assetTypeId) && Objects.equals(assetTypeName, that.assetTypeName)
                    && Objects.equals(assetTypeColor, that.assetTypeColor)
                    && Objects.equals(assetWeight, that.assetWeight)
                    && Objects.equals(assetStatusId, that.assetStatusId) && Objects.equals(assetStatusName, that.assetStatusName)
                    && Objects.equals(assetStatusColor, that.assetStatusColor)
                    && Objects.equals(transferAfterStatusId, that.transferAfterStatusId) && Objects.equals(transferAfterStatus, that.transferAfterStatus)
                    && Objects.equals(transferAfterStatusColor, that.transferAfterStatusColor)
                    && Objects.equals(receivedStatusId, that.receivedStatusId) && Objects.equals(receivedStatus, that.receivedStatus)
                    && Objects.equals(receivedStatusColor, that.receivedStatusColor)
                    && Objects.equals(transferAfterBelongMid, that.transferAfterBelongMid) && Objects.equals(transferAfterBelongName, that.transferAfterBelongName)
                    && Objects.equals(transferAfterBelongMachineNo, that.transferAfterBelongMachineNo)
                    && Objects.equals(transferRemark, that.transferRemark)
                    && Objects.equals(belongMachineId, that.belongMachineId) && Objects.equals(belongMachineName, that.belongMachineName)
                    && Objects.equals(belongMachineNo, that.belongMachineNo)
                    && Objects.equals(remark, that.remark);
        }

        /**
         * Hashes the same fields that equals compares, which keeps equal rows hashing alike.
         * Because every field is mutable, changing a row after placing it in a HashSet or using it
         * as a HashMap key makes it unfindable there.
         */
        @Override
        public int hashCode() {
            return Objects.hash(assetId, assetName, assetNo, baseName, addressId, isRideAsset, isExtraAsset, assetTypeId, assetTypeName, assetTypeColor, assetWeight, actualAssetCount, predictTransferCount, loadedTransferCount, mixLoadedTransferCount, assetStatusId, assetStatusName, assetStatusColor, transferAfterStatusId, transferAfterStatus, transferAfterStatusColor, receivedStatusId, receivedStatus, receivedStatusColor, transferAfterBelongMid, transferAfterBelongName, transferAfterBelongMachineNo, transferRemark, belongMachineId, belongMachineName, belongMachineNo, checkStatus, count, remark);
        }

        /**
         * Lists every field in declaration order; the outer toString uses it for each element of
         * assetList.
         */
        @Override
        public String toString() {
            return "RideAssets{" +
                    "assetId='" + assetId + '\'' +
                    ", assetName='" + assetName + '\'' +
                    ", assetNo='" + assetNo + '\'' +
                    ", baseName='" + baseName + '\'' +
                    ", addressId='" + addressId + '\'' +
                    ", isRideAsset=" + isRideAsset +
                    ", isExtraAsset=" + isExtraAsset +
                    ", assetTypeId='" + assetTypeId + '\'' +
                    ", assetTypeName='" + assetTypeName + '\'' +
                    ", assetTypeColor='" + assetTypeColor + '\'' +
                    ", assetWeight=" + assetWeight +
                    ", actualAssetCount=" + actualAssetCount +
                    ", predictTransferCount=" + predictTransferCount +
                    ", loadedTransferCount=" + loadedTransferCount +
                    ", mixLoadedTransferCount=" + mixLoadedTransferCount +
                    ", assetStatusId='" + assetStatusId + '\'' +
                    ", assetStatusName='" + assetStatusName + '\'' +
                    ", assetStatusColor='" + assetStatusColor + '\'' +
                    ", transferAfterStatusId='" + transferAfterStatusId + '\'' +
                    ", transferAfterStatus='" + transferAfterStatus + '\'' +
                    ", transferAfterStatusColor='" + transferAfterStatusColor + '\'' +
                    ", receivedStatusId='" + receivedStatusId + '\'' +
                    ", receivedStatus='" + receivedStatus + '\'' +
                    ", receivedStatusColor='" + receivedStatusColor + '\'' +
                    ", transferAfterBelongMid='" + transferAfterBelongMid + '\'' +
                    ", transferAfterBelongName='" + transferAfterBelongName + '\'' +
                    ", transferAfterBelongMachineNo='" + transferAfterBelongMachineNo + '\'' +
                    ", transferRemark='" + transferRemark + '\'' +
                    ", belongMachineId='" + belongMachineId + '\'' +
                    ", belongMachineName='" + belongMachineName + '\'' +
                    ", belongMachineNo='" + belongMachineNo + '\'' +
                    ", checkStatus=" + checkStatus +
                    ", count=" + count +
                    ", remark='" + remark + '\'' +
                    '}';
        }

        /**
         * Zero because only strings and numbers are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order the RideAssets Parcel constructor reads them; the int
         * argument is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(assetId);
            parcel.writeString(assetName);
            parcel.writeString(assetNo);
            parcel.writeString(baseName);
            parcel.writeString(addressId);
            parcel.writeInt(isRideAsset);
            parcel.writeInt(isExtraAsset);
            parcel.writeString(assetTypeId);
            parcel.writeString(assetTypeName);
            parcel.writeString(assetTypeColor);
            // A null weight writes only byte 0; for example, 2.5 writes byte 1 and then the double
            // 2.5.
            if (assetWeight == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeDouble(assetWeight);
            }
            parcel.writeInt(actualAssetCount);
            parcel.writeInt(predictTransferCount);
            parcel.writeInt(loadedTransferCount);
            parcel.writeInt(mixLoadedTransferCount);
            parcel.writeString(assetStatusId);
            parcel.writeString(assetStatusName);
            parcel.writeString(assetStatusColor);
            parcel.writeString(transferAfterStatusId);
            parcel.writeString(transferAfterStatus);
            parcel.writeString(transferAfterStatusColor);
            parcel.writeString(receivedStatusId);
            parcel.writeString(receivedStatus);
            parcel.writeString(receivedStatusColor);
            parcel.writeString(transferAfterBelongMid);
            parcel.writeString(transferAfterBelongName);
            parcel.writeString(transferAfterBelongMachineNo);
            parcel.writeString(transferRemark);
            parcel.writeString(belongMachineId);
            parcel.writeString(belongMachineName);
            parcel.writeString(belongMachineNo);
            // remark must stay last unless the constructor's final reads are changed in step.
            parcel.writeInt(checkStatus);
            parcel.writeInt(count);
            parcel.writeString(remark);
        }
    }
}
