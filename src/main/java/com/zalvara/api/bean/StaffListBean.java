/*
 * Carries one staff entry, including whether it is selected in a list, and can cross process or
 * component boundaries through Android's Parcel mechanism. writeToParcel and the protected Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back in
 * sequence and has no field names. The public CREATOR is what the platform uses to rebuild
 * instances, and getCREATOR hands out that same object.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 员工信息
 */
public class StaffListBean implements Parcelable {
    /**
     * 头像链接
     */
    private String avatar;

    /**
     * 姓名
     */
    private String name;

    /**
     * 电话号码
     */
    private String phone;

    private String uid;

    /**
     * 是否是管理员
     */
    private int admin;

    /**
     * 是否被选中
     */
    private boolean isChecked;

    public StaffListBean() {
    }

    public static Creator<StaffListBean> getCREATOR() {
        return CREATOR;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The admin flag is an int rather than a boolean, so callers compare it against numbers
     * themselves; it defaults to 0.
     */
    public int isAdmin() {
        return admin;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // The labels printed here (userId, userName, phoneNumber, avatarUrl, isManager) differ
        // from the field names they show.
        return "StaffListBean{" +
                "userId='" + uid + '\'' +
                ", userName='" + name + '\'' +
                ", phoneNumber='" + phone + '\'' +
                ", avatarUrl='" + avatar + '\'' +
                ", isManager=" + admin +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is uid, name, phone, avatar, admin, isChecked; the Parcel constructor below
        // reads them in exactly this order, so adding or moving a field means changing both
        // places.
        parcel.writeString(this.uid);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.avatar);
        parcel.writeInt(this.admin);
        // Parcel is given the boolean as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    protected StaffListBean(Parcel parcel) {
        this.uid = parcel.readString();
        this.name = parcel.readString();
        this.phone = parcel.readString();
        this.avatar = parcel.readString();
        this.admin = parcel.readInt();
        // Any non-zero byte reads back as true, so the 1 written above restores isChecked as true.
        this.isChecked = parcel.readByte() != 0;
    }

    public static final Creator<StaffListBean> CREATOR = new Creator<StaffListBean>() {
        @Override
        public StaffListBean createFromParcel(Parcel parcel) {
            return new StaffListBean(parcel);
        }

        @Override
        public StaffListBean[] newArray(int size) {
            return new StaffListBean[size];
        }
    };
}
