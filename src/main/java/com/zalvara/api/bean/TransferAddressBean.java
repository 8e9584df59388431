/*
 * A saved transfer address (base) with its type, contact and coordinates.
 */
package com.zalvara.api.bean;

public class TransferAddressBean extends BaseBean {
    private String id;
    private String baseName;
    private String address;
    private String typeId;
    private String typeName;
    private String contacts;
    private String phone;
    private double longitude;
    private double latitude;

    public String getId() {
        return id;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
