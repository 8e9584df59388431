/*
 * Holds a named point with a count and an int flag. The three string fields are normalized so
 * their getters never return null.
 */
package com.zalvara.api.bean;

public class ClusterMachine extends BaseBean{

    private int count;
    private int isBind;
    /**
     * Coordinates are kept as strings, not numbers, so callers must parse them and handle the ""
     * returned when they are unset.
     */
    private String latitude;
    private String longitude;
    private String name;

    public int getCount() {
        return count;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

}
