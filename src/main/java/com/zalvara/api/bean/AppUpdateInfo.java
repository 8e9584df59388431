/*
 * Describes an available app update: the package md5, download address, update notes and three
 * integer flags. The string accessors turn null into an empty string on both read and write, while
 * the int fields read 0 when never set.
 */
package com.zalvara.api.bean;

/**
 * 版本升级信息
 *
 */
public class AppUpdateInfo extends BaseBean {

    private String apkMd5; //apk md5
    private String downloadUrl; //下载地址
    /**
     * isForce, isUpdate and log are plain ints with no range check; any integer is stored as
     * given, and an absent value reads as 0, the same as an explicit 0.
     */
    private int isForce;
    private int isUpdate;
    private int log;
    private String updateLog; //版本更新日志信息

    public String getApkMd5() {
        if (apkMd5 == null) return "";
        return apkMd5;
    }

    public String getDownloadUrl() {
        if (downloadUrl == null) return "";
        return downloadUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getLog() {
        return log;
    }

    public String getUpdateLog() {
        if (updateLog == null) return "";
        return updateLog;
    }

    public void setApkMd5(String apkMd5) {
        if (apkMd5 == null) apkMd5 = "";
        this.apkMd5 = apkMd5;
    }

    public void setDownloadUrl(String downloadUrl) {
        if (downloadUrl == null) downloadUrl = "";
        this.downloadUrl = downloadUrl;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setLog(int log) {
        this.log = log;
    }

    public void setUpdateLog(String updateLog) {
        if (updateLog == null) updateLog = "";
        this.updateLog = updateLog;
    }
}
