/*
 * Holds summary details for a machine owner: an id, a machine total, an avatar, a nickname and a
 * creation time. Unlike the sibling beans, it does not extend BaseBean. Its plain accessors store
 * and return values unchanged, so unset fields read as null.
 */
package com.zalvara.api.bean;

/**
 * 设备主信息
 */

public class MachineOwnerInfo {
    private String uid;
    /**
     * Held as a String and returned as set, including null.
     */
    private String machineTotal;
    private String avatar;
    private String nickname;
    private String createAt;

    public String getAvatar() {
        return avatar;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getMachineTotal() {
        return machineTotal;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setMachineTotal(String machineTotal) {
        this.machineTotal = machineTotal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
