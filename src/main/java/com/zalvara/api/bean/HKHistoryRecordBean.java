/*
 * Carries five string fields, begin, end, cameraType, seq and type, each stored and returned
 * unchanged through plain accessors with no parsing or null defaulting.
 */
package com.zalvara.api.bean;

public class HKHistoryRecordBean extends BaseBean {
    /**
     * begin and end are kept as strings; nothing here checks their format or that begin comes
     * before end.
     */
    private String begin;
    private String cameraType;
    private String end;
    private String seq;
    private String type;

    public HKHistoryRecordBean() {
    }

    public String getBegin() {
        return this.begin;
    }

    public String getCameraType() {
        return this.cameraType;
    }

    public String getEnd() {
        return this.end;
    }

    public String getSeq() {
        return this.seq;
    }

    public String getType() {
        return this.type;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints every field quoted in declaration order, so an unset field shows as 'null'.
     */
    public String toString() {
        return "HKHistoryRecordBean{begin='" + this.begin + '\'' + ", cameraType='" + this.cameraType + '\'' + ", end='" + this.end + '\'' + ", seq='" + this.seq + '\'' + ", type='" + this.type + '\'' + '}';
    }
}
