/*
 * Holds a set of string settings, mostly page addresses plus a few keys, icon, title and avatar
 * values, as one Serializable object with one plain getter and setter per field. Nothing is
 * validated, defaulted or derived. Every getter returns exactly what its setter last stored, or
 * null when that field was never set, so callers must check for null or empty before using a
 * value. No field is transient, so all of them are written and read together when an instance is
 * serialized.
 */
package com.zalvara.api.bean;

import java.io.Serializable;

/**
 * All fields are non-final Strings with no initializers, so the implicit no-argument constructor
 * yields an instance whose every value is null until the matching setter is called.
 */
public class UrlConf implements Serializable {
    /**
     * Stored apart from iosBaiduKey. The class holds both values and never chooses one by
     * platform, so each caller must read the getter for its own platform.
     */
    private String androidBaiduKey;     // 安卓百度key
    private String applyTerminalUrl;
    private String assetInventoryUrl;     // 资产盘点
    /**
     * Independent of authCertificateUrl below. Setting one leaves the other unchanged, so either
     * may be null while the other is filled.
     */
    private String authCertificateShareUrl;    // 证书分享
    private String authCertificateUrl;    // 证书详情
    private String businessAddUrl;     // 添加工商业
    private String businessCommissionUrl;      // 业务员推广佣金
    private String businessCooperationUrl;
    private String businessLicenseUrl;
    private String businessTutorialUrl;  // 业务员指引
    /**
     * Like serviceAvatar, this is a plain String with no format check, so whatever the setter
     * receives is stored unchanged.
     */
    private String defUserAvatar;       // 默认的用户头像
    /**
     * financialIcon, financialServiceUrl and financialTitle are set by separate calls and never
     * checked together, so a reader may find one filled and the others null.
     */
    private String financialIcon;
    private String financialServiceUrl;
    private String financialTitle;
    private String inviteRewardUrl;     // 邀请有奖
    private String iosBaiduKey;         // ios百度key
    private String legalRuleUrl;
    private String machineAddUrl;     // 添加设备大全
    private String machineEditUrl;      // 设备编辑
    private String machineRankUrl;      // 机器排行
    private String machineSearchUrl;
    private String newsDetailUrl;

    /**
     * 一站式服务页
     */
    private String oneStationUrl;

    private String ownerRankUrl;        // 车主排行
    private String privacyPolicyUrl;
    private String rideDetailUrl;      // 骑行详情
    private String serviceAvatar;
    private String shareMachineUrl;     // 分享
    private String supplierExplainUrl;
    private String tenderAfficheUrl;
    /**
     * Shares a prefix with transferSaveUrl, but the two fields are read and written independently.
     */
    private String transferDetailUrl;      // 资产转让详情
    private String transferSaveUrl;

    /**
     * Like every getter here, returns the field exactly as stored, including null or an empty
     * string. Unlike UserInfo, there is no fallback to an empty string.
     */
    public String getAndroidBaiduKey() {
        return androidBaiduKey;
    }

    public String getApplyTerminalUrl() {
        return applyTerminalUrl;
    }

    public String getAssetInventoryUrl() {
        return assetInventoryUrl;
    }

    public String getAuthCertificateShareUrl() {
        return authCertificateShareUrl;
    }

    public String getAuthCertificateUrl() {
        return authCertificateUrl;
    }

    public String getBusinessAddUrl() {
        return businessAddUrl;
    }

    public String getBusinessCommissionUrl() {
        return businessCommissionUrl;
    }

    public String getBusinessCooperationUrl() {
        return businessCooperationUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getBusinessTutorialUrl() {
        return businessTutorialUrl;
    }

    public String getDefUserAvatar() {
        return defUserAvatar;
    }

    public String getFinancialIcon() {
        return financialIcon;
    }

    public String getFinancialServiceUrl() {
        return financialServiceUrl;
    }

    public String getFinancialTitle() {
        return financialTitle;
    }

    public String getInviteRewardUrl() {
        return inviteRewardUrl;
    }

    public String getIosBaiduKey() {
        return iosBaiduKey;
    }

    public String getLegalRuleUrl() {
        return legalRuleUrl;
    }

    public String getMachineAddUrl() {
        return machineAddUrl;
    }

    public String getMachineEditUrl() {
        return machineEditUrl;
    }

    public String getMachineRankUrl() {
        return machineRankUrl;
    }

    public String getMachineSearchUrl() {
        return machineSearchUrl;
    }

    public String getNewsDetailUrl() {
        return newsDetailUrl;
    }

    public String getOneStationUrl() {
        return oneStationUrl;
    }

    public String getOwnerRankUrl() {
        return ownerRankUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getRideDetailUrl() {
        return rideDetailUrl;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public String getShareMachineUrl() {
        return shareMachineUrl;
    }

    public String getSupplierExplainUrl() {
        return supplierExplainUrl;
    }

    public String getTenderAfficheUrl() {
        return tenderAfficheUrl;
    }

    public String getTransferDetailUrl() {
        return transferDetailUrl;
    }

    public String getTransferSaveUrl() {
        return transferSaveUrl;
    }

    /**
     * Like every setter here, stores the argument as given, with no trimming, validation or null
     * replacement. A later call simply replaces the earlier value.
     */
    public void setAndroidBaiduKey(String androidBaiduKey) {
        this.androidBaiduKey = androidBaiduKey;
    }

    public void setApplyTerminalUrl(String applyTerminalUrl) {
        this.applyTerminalUrl = applyTerminalUrl;
    }

    public void setAssetInventoryUrl(String assetInventoryUrl) {
        this.assetInventoryUrl = assetInventoryUrl;
    }

    public void setAuthCertificateShareUrl(String authCertificateShareUrl) {
        this.authCertificateShareUrl = authCertificateShareUrl;
    }

    public void setAuthCertificateUrl(String authCertificateUrl) {
        this.authCertificateUrl = authCertificateUrl;
    }

    public void setBusinessAddUrl(String businessAddUrl) {
        this.businessAddUrl = businessAddUrl;
    }

    public void setBusinessCommissionUrl(String businessCommissionUrl) {
        this.businessCommissionUrl = businessCommissionUrl;
    }

    public void setBusinessCooperationUrl(String businessCooperationUrl) {
        this.businessCooperationUrl = businessCooperationUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public void setBusinessTutorialUrl(String businessTutorialUrl) {
        this.businessTutorialUrl = businessTutorialUrl;
    }

    public void setDefUserAvatar(String defUserAvatar) {
        this.defUserAvatar = defUserAvatar;
    }

    public void setFinancialIcon(String financialIcon) {
        this.financialIcon = financialIcon;
    }

    public void setFinancialServiceUrl(String financialServiceUrl) {
        this.financialServiceUrl = financialServiceUrl;
    }

    public void setFinancialTitle(String financialTitle) {
        this.financialTitle = financialTitle;
    }

    public void setInviteRewardUrl(String inviteRewardUrl) {
        this.inviteRewardUrl = inviteRewardUrl;
    }

    public void setIosBaiduKey(String iosBaiduKey) {
        this.iosBaiduKey = iosBaiduKey;
    }

    public void setLegalRuleUrl(String legalRuleUrl) {
        this.legalRuleUrl = legalRuleUrl;
    }

    public void setMachineAddUrl(String machineAddUrl) {
        this.machineAddUrl = machineAddUrl;
    }

    public void setMachineEditUrl(String machineEditUrl) {
        this.machineEditUrl = machineEditUrl;
    }

    public void setMachineRankUrl(String machineRankUrl) {
        this.machineRankUrl = machineRankUrl;
    }

    public void setMachineSearchUrl(String machineSearchUrl) {
        this.machineSearchUrl = machineSearchUrl;
    }

    public void setNewsDetailUrl(String newsDetailUrl) {
        this.newsDetailUrl = newsDetailUrl;
    }

    public void setOneStationUrl(String oneStationUrl) {
        this.oneStationUrl = oneStationUrl;
    }

    public void setOwnerRankUrl(String ownerRankUrl) {
        this.ownerRankUrl = ownerRankUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setRideDetailUrl(String rideDetailUrl) {
        this.rideDetailUrl = rideDetailUrl;
    }

    public void setServiceAvatar(String serviceAvatar) {
        this.serviceAvatar = serviceAvatar;
    }

    public void setShareMachineUrl(String shareMachineUrl) {
        this.shareMachineUrl = shareMachineUrl;
    }

    public void setSupplierExplainUrl(String supplierExplainUrl) {
        this.supplierExplainUrl = supplierExplainUrl;
    }

    public void setTenderAfficheUrl(String tenderAfficheUrl) {
        this.tenderAfficheUrl = tenderAfficheUrl;
    }

    public void setTransferDetailUrl(String transferDetailUrl) {
        this.transferDetailUrl = transferDetailUrl;
    }

    /**
     * A new field added to this class is serialized automatically, since no field is transient,
     * but it still needs its own getter and setter pair like this one.
     */
    public void setTransferSaveUrl(String transferSaveUrl) {
        this.transferSaveUrl = transferSaveUrl;
    }
}
