/*
 * Holds a longitude and a latitude as strings; the getters return an empty string in place of
 * null, and the setters store null as an empty string.
 */
package com.zalvara.api.bean;

public class MachineHistory extends BaseBean {
    private String longitude;
    private String latitude;

    public MachineHistory() {
    }

    public String getLatitude() {
        return this.latitude == null ? "" : this.latitude;
    }

    public String getLongitude() {
        return this.longitude == null ? "" : this.longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    /**
     * Assigns its arguments directly, so a null passed here stays null in the field, though the
     * getters still return an empty string for it.
     */
    public MachineHistory(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
