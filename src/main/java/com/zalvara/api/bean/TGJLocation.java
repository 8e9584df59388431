/*
 * A located point: latitude and longitude, with the fix's accuracy radius and heading. UserSession
 * keeps the last one.
 */
package com.zalvara.api.bean;

public class TGJLocation extends BaseBean {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    public TGJLocation() {
    }

    public TGJLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TGJLocation(String latitude, String longitude) {
        this(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public TGJLatLng getLatLng() {
        return new TGJLatLng(latitude, longitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
