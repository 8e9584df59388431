/*
 * Carries one booking or work order between a user and an owner: names, ids and avatars of both
 * sides, contact details, coordinates, address, schedule strings, reservation time, reason, remark
 * and the star and appraisal values. Nearly every string getter substitutes a default for null,
 * and the matching setter stores that same default, so a string field reads back the same whether
 * it was filled through a setter or left unset. Latitude and longitude default to "0" instead of
 * an empty string. Integer fields default to zero and are stored without range checks.
 */
package com.zalvara.api.bean;

import com.google.gson.annotations.SerializedName;

public class BookOrder extends BaseBean {
    /**
     * appraiseStar, star, ownerStar, userStar, ownerAppraise and userAppraise are independent
     * ints; nothing in this class derives one from another or bounds them.
     */
    private int appraiseStar;
    private String contact;
    private int count;
    private String createAt;
    private String endAt;
    private String icon;
    @SerializedName("rid")
    private String id;
    private String latitude;
    private String longitude;
    private String mid;
    private String mobile;
    private String name;
    private int ownerAppraise;
    private String ownerAvatar;
    private String ownerId;
    private String ownerName;
    private int ownerStar;
    private String reason;
    private String remark;
    /**
     * A primitive long, so it reads as 0 until set and can never hold null.
     */
    private long reserveTime;
    private int star;
    private String startAt;
    private int type;
    private int userAppraise;
    private String userAvatar;
    private String userId;
    private String userName;
    private int userStar;
    private String address;//地址

    public String getContact() {
        return this.contact == null ? "" : this.contact;
    }

    public int getCount() {
        return this.count;
    }

    public String getCreateAt() {
        return this.createAt == null ? "" : this.createAt;
    }

    public String getEndAt() {
        return this.endAt == null ? "" : this.endAt;
    }

    public String getId() {
        // An unset id reads as an empty string, so callers comparing ids see an unset order as
        // blank rather than null.
        return this.id == null ? "" : this.id;
    }

    public String getLatitude() {
        // Returning "0" for an unset value means Double.parseDouble(getLatitude()) yields 0.0,
        // where an empty string would throw NumberFormatException.
        return this.latitude == null ? "0" : this.latitude;
    }

    /**
     * getSupplierName and getContact read the same field, and setSupplierName overwrites whatever
     * setContact stored, so the two names never hold separate values.
     */
    public String getSupplierName() {
        return this.contact == null ? "" : this.contact;
    }

    public String getLongitude() {
        return this.longitude == null ? "0" : this.longitude;
    }

    public String getMid() {
        return this.mid == null ? "" : this.mid;
    }

    public String getMobile() {
        return this.mobile == null ? "" : this.mobile;
    }

    public String getOwnerId() {
        return this.ownerId == null ? "" : this.ownerId;
    }

    public String getOwnerName() {
        return this.ownerName == null ? "" : this.ownerName;
    }

    public String getReason() {
        return this.reason == null ? "" : this.reason;
    }

    public String getRemark() {
        return this.remark == null ? "" : this.remark;
    }

    public int getStar() {
        return this.star;
    }

    public String getStartAt() {
        return this.startAt == null ? "" : this.startAt;
    }

    public String getUserId() {
        return this.userId == null ? "" : this.userId;
    }

    public String getUserName() {
        return this.userName == null ? "" : this.userName;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public int getType() {
        return this.type;
    }

    public int getAppraiseStar() {
        return this.appraiseStar;
    }

    public int getOwnerAppraise() {
        return this.ownerAppraise;
    }

    public int getOwnerStar() {
        return this.ownerStar;
    }

    public int getUserAppraise() {
        return this.userAppraise;
    }

    public int getUserStar() {
        return this.userStar;
    }

    public String getIcon() {
        return this.icon == null ? "" : this.icon;
    }

    public String getOwnerAvatar() {
        return this.ownerAvatar == null ? "" : this.ownerAvatar;
    }

    public String getUserAvatar() {
        return this.userAvatar == null ? "" : this.userAvatar;
    }

    /**
     * Boxes the primitive field, so the Long returned is never null; an unset reservation reads as
     * 0.
     */
    public Long getReserveTime() {
        return this.reserveTime;
    }

    public void setAppraiseStar(int i) {
        this.appraiseStar = i;
    }

    public void setContact(String str) {
        if (str == null) {
            // Setters store the same default the getter substitutes, so a value written as null
            // and a field never set both read back as an empty string.
            str = "";
        }
        this.contact = str;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setCreateAt(String str) {
        if (str == null) {
            str = "";
        }
        this.createAt = str;
    }

    public void setEndAt(String str) {
        if (str == null) {
            str = "";
        }
        this.endAt = str;
    }

    public void setId(String str) {
        if (str == null) {
            str = "";
        }
        this.id = str;
    }

    public void setLatitude(String str) {
        // Null becomes "0" here as in the getter, keeping setter and getter on the same default.
        if (str == null) {
            str = "0";
        }
        this.latitude = str;
    }

    public void setSupplierName(String str) {
        if (str == null) {
            str = "";
        }
        this.contact = str;
    }

    public void setLongitude(String str) {
        if (str == null) {
            str = "0";
        }
        this.longitude = str;
    }

    public void setMid(String str) {
        if (str == null) {
            str = "";
        }
        this.mid = str;
    }

    public void setMobile(String str) {
        if (str == null) {
            str = "";
        }
        this.mobile = str;
    }

    public void setOwnerAppraise(int i) {
        this.ownerAppraise = i;
    }

    public void setOwnerId(String str) {
        if (str == null) {
            str = "";
        }
        this.ownerId = str;
    }

    public void setOwnerName(String str) {
        if (str == null) {
            str = "";
        }
        this.ownerName = str;
    }

    public void setReason(String str) {
        if (str == null) {
            str = "";
        }
        this.reason = str;
    }

    public void setRemark(String str) {
        if (str == null) {
            str = "";
        }
        this.remark = str;
    }

    public void setStar(int i) {
        this.star = i;
    }

    public void setStartAt(String str) {
        if (str == null) {
            str = "";
        }
        this.startAt = str;
    }

    public void setUserId(String str) {
        if (str == null) {
            str = "";
        }
        this.userId = str;
    }

    public void setUserName(String str) {
        if (str == null) {
            str = "";
        }
        this.userName = str;
    }

    public void setName(String str) {
        if (str == null) {
            str = "";
        }
        this.name = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setOwnerStar(int i) {
        this.ownerStar = i;
    }

    public void setUserAppraise(int i) {
        this.userAppraise = i;
    }

    public void setUserStar(int i) {
        this.userStar = i;
    }

    public void setIcon(String str) {
        if (str == null) {
            str = "";
        }
        this.icon = str;
    }

    public void setOwnerAvatar(String str) {
        if (str == null) {
            str = "";
        }
        this.ownerAvatar = str;
    }

    public void setUserAvatar(String str) {
        if (str == null) {
            str = "";
        }
        this.userAvatar = str;
    }

    /**
     * With two overloads, a primitive long argument selects this one and a Long object selects the
     * other.
     */
    public void setReserveTime(long j) {
        this.reserveTime = j;
    }

    /**
     * The Long is unboxed on assignment, so passing null throws NullPointerException instead of
     * clearing the time.
     */
    public void setReserveTime(Long l) {
        this.reserveTime = l;
    }

    public String getAddress() {
        return this.address == null ? "" : this.address;
    }

    public void setAddress(String str) {
        if (str == null) {
            str = "";
        }
        this.address = str;
    }
}
