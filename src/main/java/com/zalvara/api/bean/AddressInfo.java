/*
 * Holds one address record: the street address, its key, area, contact name, phone and a longitude
 * and latitude pair, all as strings. Every getter returns an empty string in place of null, and
 * every setter stores an empty string when given null, so callers can join or compare these values
 * without null checks.
 */
package com.zalvara.api.bean;

/**
 * 描述：地址信息
 *
 */
public class AddressInfo extends BaseBean {

    private String address; //具体地址
    private String addressId; //地址主键
    private String area; //地区
    private String contact; //联系人
    private String phone; //电话
    /**
     * Longitude and latitude are kept as text exactly as given; nothing here parses or
     * range-checks them, so turning them into numbers is up to the caller.
     */
    private String longitude; //经度
    private String latitude; //纬度

    /**
     * Fields are null until a setter runs, so this check is what keeps the getters from ever
     * returning null.
     */
    public String getAddress() {
        if (address == null) return "";
        return address;
    }

    public String getAddressId() {
        if (addressId == null) return "";
        return addressId;
    }

    public String getArea() {
        if (area == null) return "";
        return area;
    }

    public String getContact() {
        if (contact == null) return "";
        return contact;
    }

    public String getLatitude() {
        if (latitude == null) return "";
        return latitude;
    }

    public String getLongitude() {
        if (longitude == null) return "";
        return longitude;
    }

    public String getPhone() {
        if (phone == null) return "";
        return phone;
    }

    public void setAddress(String address) {
        if (address == null) address = "";
        this.address = address;
    }

    public void setAddressId(String addressId) {
        if (addressId == null) addressId = "";
        this.addressId = addressId;
    }

    public void setArea(String area) {
        if (area == null) area = "";
        this.area = area;
    }

    public void setContact(String contact) {
        if (contact == null) contact = "";
        this.contact = contact;
    }

    public void setLatitude(String latitude) {
        if (latitude == null) latitude = "";
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        if (longitude == null) longitude = "";
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        if (phone == null) phone = "";
        this.phone = phone;
    }
}
