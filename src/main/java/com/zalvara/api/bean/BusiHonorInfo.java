/*
 * Records a date together with a goodwill score and a vip value; date reads and writes with an
 * empty-string default for null.
 */
package com.zalvara.api.bean;

public class BusiHonorInfo extends BaseBean {
    private String date;
    private int goodwill;
    private int vip;

    public String getDate() {
        return this.date == null ? "" : this.date;
    }

    public int getGoodwill() {
        return this.goodwill;
    }

    /**
     * getScore and setScore read and write goodwill, so both accessor pairs act on one field.
     */
    public int getScore() {
        return this.goodwill;
    }

    public int getVip() {
        return this.vip;
    }

    public void setDate(String str) {
        if (str == null) {
            str = "";
        }
        this.date = str;
    }

    public void setGoodwill(int i) {
        this.goodwill = i;
    }

    public void setScore(int i) {
        this.goodwill = i;
    }

    public void setVip(int i) {
        this.vip = i;
    }
}
