/*
 * One PDF file found on the device, as the PDF picker lists it and hands it back under the extra
 * "pdfFileInfo".
 */
package com.zalvara.tgj.common.pdfSearch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PDFFileInfo implements Parcelable {
    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    private boolean selected;

    public PDFFileInfo(String fileName, String filePath, long fileSize, String time) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
    }

    protected PDFFileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        time = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<PDFFileInfo> CREATOR = new Creator<PDFFileInfo>() {
        @Override
        public PDFFileInfo createFromParcel(Parcel in) {
            return new PDFFileInfo(in);
        }

        @Override
        public PDFFileInfo[] newArray(int size) {
            return new PDFFileInfo[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(time);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public String toString() {
        return "PDFFileInfo{fileName='" + fileName + "', filePath='" + filePath + "', fileSize=" + fileSize + "}";
    }
}
