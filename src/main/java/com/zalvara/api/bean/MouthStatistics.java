/*
 * Holds one month's statistics. The two String fields are never handed out as null, because both
 * their getters and setters turn null into an empty string.
 */
package com.zalvara.api.bean;

public class MouthStatistics extends BaseBean {
    private int all;
    private int average;
    private int day;
    private String month;
    private String operatRate;

    public int getAll() {
        return all;
    }

    public int getAverage() {
        return average;
    }

    public int getDay() {
        return day;
    }

    /**
     * The getter check still matters: a field that was never set keeps Java's default of null.
     */
    public String getMonth() {
        return month == null ? "" : month;
    }

    public String getOperatRate() {
        return operatRate == null ? "" : operatRate;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month == null ? "" : month;
    }

    public void setOperatRate(String operatRate) {
        this.operatRate = operatRate == null ? "" : operatRate;
    }
}
