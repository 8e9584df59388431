/*
 * Holds one asset's detail record as plain mutable fields, with a getter and setter for each field
 * and a toString that renders all of them. No method checks or converts a value: each setter
 * stores exactly what it is given, and each getter returns the stored primitive or reference.
 * Counts and physical measures are primitives, so an instance whose fields were never set reports
 * 0 or 0.0 rather than null. Text fields and the image list stay null until they are set.
 */
package com.zalvara.api.bean;

import java.util.List;

/**
 * 资产详情
 */
public class ParamAssetDetailBean extends BaseBean {

    private String assetNo;

    private String assetName;

    private String machineNo;

    private String assetType;

    /**
     * assetCount is a primitive int, so an unset count reads 0 and cannot be told apart from a
     * real count of zero.
     */
    private int assetCount;

    private String assetStatus;
    /**
     * 资产地址
     */
    private String assetAddress;

    private String assetSource;

    private String assetStandard;

    private String brand;

    /**
     * Weight and the three size fields are doubles that default to 0.0, and this class fixes no
     * unit for them. Volume is kept as text and is never derived from length × width × height.
     */
    private double assetWeight;

    private String assetVolume;

    private double sizeLength;

    private double sizeWidth;

    private double sizeHeight;

    private String remark;

    /**
     * The image list is held by reference, so changes made through the list after setAssetImage
     * are visible through this bean.
     */
    private List<String> assetImage;


    public String getAssetAddress() {
        return assetAddress;
    }

    public int getAssetCount() {
        return assetCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller who edits it edits this bean;
     * it is null when never set.
     */
    public List<String> getAssetImage() {
        return assetImage;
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

    public String getAssetStandard() {
        return assetStandard;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getAssetVolume() {
        return assetVolume;
    }

    public double getAssetWeight() {
        return assetWeight;
    }

    public String getBrand() {
        return brand;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public String getRemark() {
        return remark;
    }

    public double getSizeHeight() {
        return sizeHeight;
    }

    public double getSizeLength() {
        return sizeLength;
    }

    public double getSizeWidth() {
        return sizeWidth;
    }

    public void setAssetAddress(String assetAddress) {
        this.assetAddress = assetAddress;
    }

    public void setAssetCount(int assetCount) {
        this.assetCount = assetCount;
    }

    public void setAssetImage(List<String> assetImage) {
        this.assetImage = assetImage;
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

    public void setAssetStandard(String assetStandard) {
        this.assetStandard = assetStandard;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setAssetVolume(String assetVolume) {
        this.assetVolume = assetVolume;
    }

    public void setAssetWeight(double assetWeight) {
        this.assetWeight = assetWeight;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSizeHeight(double sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public void setSizeLength(double sizeLength) {
        this.sizeLength = sizeLength;
    }

    public void setSizeWidth(double sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, quoting the text fields. A null string prints
        // inside the quotes, for example assetName='null', and the image list prints through the
        // list's own toString.
        return "ParamAssetDetailBean{" +
                "assetNo='" + assetNo + '\'' +
                ", assetName='" + assetName + '\'' +
                ", machineNo='" + machineNo + '\'' +
                ", assetType='" + assetType + '\'' +
                ", assetCount=" + assetCount +
                ", assetStatus='" + assetStatus + '\'' +
                ", assetAddress='" + assetAddress + '\'' +
                ", assetSource='" + assetSource + '\'' +
                ", assetStandard='" + assetStandard + '\'' +
                ", brand='" + brand + '\'' +
                ", assetWeight=" + assetWeight +
                ", assetVolume='" + assetVolume + '\'' +
                ", sizeLength=" + sizeLength +
                ", sizeWidth=" + sizeWidth +
                ", sizeHeight=" + sizeHeight +
                ", remark='" + remark + '\'' +
                ", assetImage=" + assetImage +
                '}';
    }
}
