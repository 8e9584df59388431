/*
 * Holds the connection and identity details for one vehicle's video terminal: data and video
 * endpoints with their ports, terminal number, plate, key, type, status and a camera list. Most
 * string getters turn a null field into an empty string, and most string setters turn null into an
 * empty string before storing, so those fields read back without null. The no-arg constructor
 * leaves every field at its Java default, while the int constructor fills one of two fixed preset
 * profiles. As a BaseBean subclass it can be passed through Java serialization.
 */
package com.zalvara.api.bean;

import java.util.List;

public class BSJVideoInfo extends BaseBean {

    private int acc;

    private String account;
    /**
     * Stored and returned by reference with no null default, so getCamera returns null until a
     * list is set, and changes to the caller's list show up here.
     */
    private List<Integer> camera;
    private String dataIp;
    private int dataPort;
    /**
     * hkNo and hktoken get no null handling in either getter or setter, so unlike the other
     * strings they can be read back as null.
     */
    private String hkNo;
    private String hktoken;
    private int isHKVideo;
    private String key;
    private String plate;
    private int status;
    private String terminalNo;
    private String type;
    private String videoIp;
    private int videoPort;

    public BSJVideoInfo() {
    }

    public int getAcc() {
        return acc;
    }

    public String getAccount() {
        // setAccount stores null as given, so this getter is the only place an unset account
        // becomes an empty string.
        return this.account == null ? "" : this.account;
    }

    public List<Integer> getCamera() {
        return this.camera;
    }

    public String getDataIp() {
        return this.dataIp == null ? "" : this.dataIp;
    }

    public int getDataPort() {
        return this.dataPort;
    }

    public String getHkNo() {
        return this.hkNo;
    }

    public String getHktoken() {
        return this.hktoken;
    }

    public int getIsHKVideo() {
        return this.isHKVideo;
    }

    public String getKey() {
        return this.key == null ? "" : this.key;
    }

    public String getPlate() {
        return this.plate == null ? "" : this.plate;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTerminalNo() {
        return this.terminalNo == null ? "" : this.terminalNo;
    }

    public String getType() {
        return this.type == null ? "" : this.type;
    }

    public String getVideoIp() {
        return this.videoIp == null ? "" : this.videoIp;
    }

    public int getVideoPort() {
        return this.videoPort;
    }

    public void setAcc(int i) {
        this.acc = i;
    }

    public void setAccount(String str) {
        this.account = str;
    }

    public void setCamera(List<Integer> list) {
        this.camera = list;
    }

    public void setDataIp(String str) {
        if (str == null) {
            str = "";
        }
        this.dataIp = str;
    }

    public void setDataPort(int i) {
        this.dataPort = i;
    }

    public void setHkNo(String str) {
        this.hkNo = str;
    }

    public void setHktoken(String str) {
        this.hktoken = str;
    }

    public void setIsHKVideo(int i) {
        this.isHKVideo = i;
    }

    public void setKey(String str) {
        if (str == null) {
            str = "";
        }
        this.key = str;
    }

    public void setPlate(String str) {
        if (str == null) {
            str = "";
        }
        this.plate = str;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setTerminalNo(String str) {
        if (str == null) {
            str = "";
        }
        this.terminalNo = str;
    }

    public void setType(String str) {
        if (str == null) {
            str = "";
        }
        this.type = str;
    }

    public void setVideoIp(String str) {
        if (str == null) {
            str = "";
        }
        this.videoIp = str;
    }

    public void setVideoPort(int i) {
        this.videoPort = i;
    }

    // Preset test devices
    public BSJVideoInfo(int i) {
        // Only 1 and 2 select a preset; any other value leaves the object as the no-arg
        // constructor would, with null strings and zero ports and status. Fields are assigned
        // directly, skipping the setters, which changes nothing here because every preset value is
        // non-null. camera, hkNo, hktoken and isHKVideo stay at their defaults in both presets.
        if (i == 1) {
            this.plate = "123456789";
            this.status = 2;
            this.terminalNo = "10000000001";
            this.key = "YOUR_VIDEO_KEY";
            this.type = "GF-1078";
            this.acc = 0;
            this.account = "demo_account";
            this.dataPort = 8900;
            this.videoIp = System.getProperty("tgj.video.ip", "203.0.113.10");
            this.dataIp = System.getProperty("tgj.video.ip", "203.0.113.10");
            this.videoPort = 8901;


        } else if (i == 2) {
            // This profile differs from preset 1 only in plate and terminalNo; endpoints, ports,
            // key, type, status and account are the same.
            this.plate = "1000000000002";
            this.status = 2;
            this.terminalNo = "10000000002";
            this.key = "YOUR_VIDEO_KEY";
            this.type = "GF-1078";
            this.acc = 0;
            this.account = "demo_account";
            this.dataPort = 8900;
            this.videoIp = System.getProperty("tgj.video.ip", "203.0.113.10");
            this.dataIp = System.getProperty("tgj.video.ip", "203.0.113.10");
            this.videoPort = 8901;
        }

    }
}
