/*
 * Holds one Wi-Fi network's name, signal level, state and capabilities as strings, with getters,
 * setters and a debug string, and orders networks by their level read as a number.
 */
package com.galravio.bysk.entity;

public class WifiBean implements Comparable<WifiBean> {

    private String wifiName;
    private String level;
    private String state;
    private String capabilities;

    public String getCapabilities() {
        return capabilities;
    }

    public String getLevel() {
        return level;
    }

    public String getState() {
        return state;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "wifiName='" + wifiName + '\'' +
                ", level='" + level + '\'' +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                '}';
    }

    /**
     * Sorts ascending by level parsed as a decimal int, so "-70" comes before "-40" (-70 minus -40
     * is -30); Integer.parseInt throws NumberFormatException when either level is null or not a
     * plain integer.
     */
    @Override
    public int compareTo(WifiBean o) {
        return Integer.parseInt(this.getLevel()) - Integer.parseInt(o.getLevel());
    }
}
