/*
 * Holds attendance data: a server timestamp and a list of check-in records, each with an address,
 * image URL, latitude and longitude strings, status, time, type and a new-device flag. No accessor
 * substitutes a default, so records and the string fields may be null.
 */
package com.zalvara.api.bean;

import java.util.List;

public class AttendanceBean extends BaseBean {

    /**
     * serverTime is a long that reads 0 when unset; nothing here relates it to the time of each
     * record.
     */
    private long serverTime;
    private List<AttendanceRecords> records;

    public List<AttendanceRecords> getRecords() {
        return records;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setRecords(List<AttendanceRecords> records) {
        this.records = records;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public String toString() {
        return "AttendanceBean{" +
                "serverTime=" + serverTime +
                ", records=" + records +
                '}';
    }

    /**
     * AttendanceRecords is a non-static inner class, so every instance holds a reference to an
     * enclosing AttendanceBean and must be created from one, as in bean.new AttendanceRecords();
     * it cannot be constructed on its own in a static context.
     */
    public class AttendanceRecords extends BaseBean {

        private String address;
        private String imgUrl;
        /**
         * Latitude and longitude are kept as strings and are not parsed or range-checked here.
         */
        private String lat;
        private String lng;
        private int status;
        private long time;
        private int type;
        private int newDevice;

        /**
         * Prints every record field; string fields are quoted and numeric fields are bare.
         */
        @Override
        public String toString() {
            return "AttendanceRecords{" +
                    "address='" + address + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    ", status=" + status +
                    ", time=" + time +
                    ", type=" + type +
                    ", newDevice=" + newDevice +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getNewDevice() {
            return newDevice;
        }

        public int getStatus() {
            return status;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setNewDevice(int newDevice) {
            this.newDevice = newDevice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
