/*
 * Describes a province or city with its machine count, name and coordinates, plus a list of
 * ClusterMachine children. The string fields turn null into an empty string on read and write.
 */
package com.zalvara.api.bean;

import java.util.ArrayList;
import java.util.List;

//省或市

public class AreaMachine extends BaseBean{
    private int count; //机器数量
    private String latitude; //纬度
    private String longitude; //经度
    private String name; //名称
    private List<ClusterMachine> provinces;

    public int getCount() {
        return count;
    }

    public String getLatitude() {
        if (latitude == null) return "";
        return latitude;
    }

    public String getLongitude() {
        if (longitude == null) return "";
        return longitude;
    }

    public String getName() {
        if (name == null) return "";
        return name;
    }

    /**
     * A null list yields a new empty ArrayList on every call, and that list is not stored, so
     * items added to it are lost; to attach children, build a list and pass it to setProvinces.
     */
    public List<ClusterMachine> getProvinces() {
        if (provinces == null) return new ArrayList<>();
        return provinces;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLatitude(String latitude) {
        if(latitude == null) latitude = "";
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        if(longitude == null) longitude = "";
        this.longitude = longitude;
    }

    public void setName(String name) {
        if (name == null) name = "";
        this.name = name;
    }

    public void setProvinces(List<ClusterMachine> provinces) {
        this.provinces = provinces;
    }
}
