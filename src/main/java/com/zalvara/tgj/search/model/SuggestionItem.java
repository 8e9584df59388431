/*
 * Serializable holder for one suggestion. Its text getters and setters replace null with a
 * default, except country and province, which pass null through unchanged.
 */
package com.zalvara.tgj.search.model;

import java.io.Serializable;

/**
 * SuggestionItem
 * 说明：输入提示类
 *
 */
public class SuggestionItem implements Serializable {

    private String address;
    private String allAddress;
    private String city;
    private String country;
    private String destName;
    private String latitude;

    private String longitude;

    private String province;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAllAddress() {
        return allAddress == null ? "" : allAddress;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    /**
     * Unlike the other getters, this one can return null.
     */
    public String getCountry() {
        return country;
    }

    public String getDestName() {
        return destName == null ? "" : destName;
    }

    public String getLatitude() {
        // "0" comes back only when latitude was never set, because setLatitude turns null into "",
        // and this getter returns that "" as is.
        return latitude == null ? "0" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "0" : longitude;
    }

    public String getProvince() {
        return province;
    }

    /**
     * The text setters store "" in place of null, so after any set the matching getter never sees
     * null.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress == null ? "" : allAddress;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDestName(String destName) {
        this.destName = destName == null ? "" : destName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLongitude(String longitude) {
        // As with latitude, setLongitude(null) followed by getLongitude() gives "", not "0".
        this.longitude = longitude == null ? "" : longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
