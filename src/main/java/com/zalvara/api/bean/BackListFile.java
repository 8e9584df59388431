/*
 * Describes one recorded video file on a device: channel, stream and encoding types, storage
 * medium, time span, size, file name and an alarm flag. Fields are public and also wrapped by
 * plain getters and setters with no null handling or range checks, so the string fields can be
 * null and numeric ones default to zero.
 */
package com.zalvara.api.bean;

public class BackListFile extends BaseBean {
    public long begintime;//起始时间
    public int channel;//视频通道号
    public int codetype;//码流类型
    public int datatype;//视频编码格式
    public String device;//设备号
    /**
     * Nothing checks endtime against begintime, so code computing a duration as endtime minus
     * begintime can get zero or a negative result and must handle it.
     */
    public long endtime;//结束时间
    public String fileName;
    public long filesize;//文件大小
    public int storgetype;//存储介质

    public int alarmSign;
    public int getAlarmSign() {
        return alarmSign;
    }

    public long getBegintime() {
        return begintime;
    }

    public int getChannel() {
        return channel;
    }

    public int getCodetype() {
        return codetype;
    }

    public int getDatatype() {
        return datatype;
    }

    public String getDevice() {
        return device;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getStorgetype() {
        return storgetype;
    }

    public void setAlarmSign(int alarmSign) {
        this.alarmSign = alarmSign;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCodetype(int codetype) {
        this.codetype = codetype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setStorgetype(int storgetype) {
        this.storgetype = storgetype;
    }
}
