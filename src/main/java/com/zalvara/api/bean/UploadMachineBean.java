/*
 * Builds the request data for a machine upload: machine number, province, city and a domestic
 * flag, with all strings kept non-null. toJson returns the string produced by a.a for this object.
 */
package com.zalvara.api.bean;

import f.f.b.a;

public class UploadMachineBean {
    //机器号
    private String mid;
    //省
    private String province;
    //市
    private String country;
    //是否国内
    private int isChina;

    public String getCountry() {
        return (country == null) ? "" : country;
    }

    /**
     * Reads 0 until setIsChina is called, then 1 for true and 2 for false, so three values can
     * appear.
     */
    public int getIsChina() {
        return isChina;
    }

    public String getMid() {
        return (mid == null) ? "" : mid;
    }

    public String getProvince() {
        return (province == null) ? "" : province;
    }

    public void setCountry(String country) {
        this.country = (country == null) ? "" : country;
    }

    public void setIsChina(boolean isChina) {
        // The boolean becomes an int, for example setIsChina(false) stores 2, not 0.
        this.isChina = isChina ? 1 : 2;
    }

    public void setMid(String mid) {
        this.mid = (mid == null) ? "" : mid;
    }

    public void setProvince(String province) {
        this.province = (province == null) ? "" : province;
    }

    public String toJson() {
        // Passes this object itself to a.a and returns that result as is.
        return a.a(this);
    }
}
