// Stand-in for the Baidu Location SDK's BDLocation (com.baidu.lbsyun:BaiduMapSDK_Location, not
// served): one fix. LocationClient builds it from the settings a device's fix would give.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float direction = -1f;
    private Address address;
    private PoiRegion poiRegion;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public boolean hasAddr() {
        return address != null;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address;
    }

    public String getCountry() {
        return address == null ? null : address.country;
    }

    public String getProvince() {
        return address == null ? null : address.province;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }

    public String getDistrict() {
        return address == null ? null : address.district;
    }

    public String getTown() {
        return address == null ? null : address.town;
    }

    public String getStreet() {
        return address == null ? null : address.street;
    }

    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    public PoiRegion getPoiRegion() {
        return poiRegion;
    }

    public void setPoiRegion(PoiRegion poiRegion) {
        this.poiRegion = poiRegion;
    }
}
