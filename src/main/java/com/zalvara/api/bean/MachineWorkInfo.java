/*
 * Records a date string and an int time for machine work state. The date is normalized to "" on
 * both read and write, while time defaults to 0.
 */
package com.zalvara.api.bean;

/**
 * 设备工作状态
 */
public class MachineWorkInfo extends BaseBean{
    private String date;//当前日期
    private int time;

    public String getDate() {
        return date == null ? "" : date;
    }

    public int getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
