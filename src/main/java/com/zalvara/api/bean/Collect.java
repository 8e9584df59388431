/*
 * Holds one collected item's display and location data as strings, plus an int count and a float
 * rating. Every string accessor maps null to "", in both getter and setter, so callers always get
 * a non-null string, while count and star fall back to 0.
 */
package com.zalvara.api.bean;

public class Collect {

    private String city;

    private int count;
    /**
     * startTime and endTime are plain strings; nothing here parses them or checks that start comes
     * before end.
     */
    private String endTime;
    private String honorDescribe;
    private String icon;
    /**
     * isDelete is a string, not a boolean or int, so comparisons must use string equality; an
     * unset value reads as "".
     */
    private String isDelete;
    private String latitude;
    private String longitude;
    private String mid;
    private String name;
    /**
     * The float star accepts any value, including a negative one or NaN; no range is enforced.
     */
    private float star;
    private String startTime;

    public String getCity() {
        return city == null ? "" : city;
    }

    public int getCount() {
        return count;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getHonorDescribe() {
        return honorDescribe == null ? "" : honorDescribe;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getMid() {
        return mid == null ? "" : mid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public float getStar() {
        return star;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setCity(String city) {
        // Example: setCity(null) stores "", and a new object whose city was never set still
        // returns "" from getCity, because the getter repeats the same check.
        this.city = city == null ? "" : city;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public void setHonorDescribe(String honorDescribe) {
        this.honorDescribe = honorDescribe == null ? "" : honorDescribe;
    }

    public void setIcon(String icon) {
        this.icon = icon == null ? "" : icon;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? "" : isDelete;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    public void setMid(String mid) {
        this.mid = mid == null ? "" : mid;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

}
