/*
 * Holds one picture slot (a local path, a remote url and a placeholder drawable id) and flattens
 * it into a Parcel so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor share one fixed order: path, then placeholder id, then url.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.picbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvara.tgj.R;

public class PictureBean implements Parcelable {
    private String path;
    private String url;
    /**
     * Set only here or when read from a Parcel, because no setter changes it.
     */
    private int placeholderResId = R.drawable.ic_add_photo;

    public String getPath() {
        return path;
    }

    public String getUrl(){
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.placeholderResId);
        dest.writeString(this.url);
    }

    public PictureBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If only one side is
     * reordered, the values land in the wrong fields.
     */
    protected PictureBean(Parcel in) {
        this.path = in.readString();
        this.placeholderResId = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable.Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
