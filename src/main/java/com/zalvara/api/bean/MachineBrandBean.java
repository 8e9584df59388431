/*
 * Holds a brand's id, name and two flags, enable and isCheck, and implements Parcelable so it can
 * be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, id, name, enable, isCheck, because a Parcel is read back
 * sequentially; reordering one side alone would misread every later field.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MachineBrandBean implements Parcelable {
    private String id;
    private String name;
    private boolean enable;
    private boolean isCheck;

    public MachineBrandBean() {
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.enable ? 1 : 0));
        parcel.writeByte((byte) (this.isCheck ? 1 : 0));
    }

    protected MachineBrandBean(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        // Any nonzero byte reads as true, so a written 1 comes back as true.
        this.enable = parcel.readByte() != 0;
        this.isCheck = parcel.readByte() != 0;
    }
    /**
     * Android looks up this static CREATOR field by name to unparcel the class; newArray supplies
     * typed arrays of the requested size.
     */
    public static final Creator<MachineBrandBean> CREATOR = new Creator<MachineBrandBean>() {
        public MachineBrandBean createFromParcel(Parcel parcel) {
            return new MachineBrandBean(parcel);
        }

        public MachineBrandBean[] newArray(int size) {
            return new MachineBrandBean[size];
        }
    };
}
