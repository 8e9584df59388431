/*
 * Holds two device descriptions, newDevice of type LocalDevice and usedDevice of type UsedDevice,
 * each made of version, model and device number strings. The two inner types have the same fields
 * but are distinct classes with no conversion between them, so moving values from one to the other
 * means copying them field by field.
 */
package com.zalvara.api.bean;

public class AttendanceDeviceBean extends BaseBean {

    private LocalDevice newDevice; //本地设备
    private UsedDevice usedDevice; //已使用设备

    public LocalDevice getNewDevice() {
        return newDevice;
    }

    /**
     * The accessor pair for usedDevice is named getUseDevice and setUseDevice, so the property
     * name implied by the accessors differs from the field name.
     */
    public UsedDevice getUseDevice() {
        return usedDevice;
    }

    public void setNewDevice(LocalDevice device) {
        this.newDevice = device;
    }

    public void setUseDevice(UsedDevice device) {
        this.usedDevice = device;
    }

    /**
     * UsedDevice and LocalDevice are non-static inner classes that do not extend BaseBean; each
     * instance is tied to an enclosing AttendanceDeviceBean and is created as outer.new
     * UsedDevice().
     */
    public class UsedDevice {
        private String version;
        private String model;
        private String deviceNumber;

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getModel() {
            return model;
        }

        public String getVersion() {
            return version;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "UsedDevice{" +
                    "version='" + version + '\'' +
                    ", model='" + model + '\'' +
                    ", deviceNumber='" + deviceNumber + '\'' +
                    '}';
        }
    }

    public class LocalDevice {
        private String version;
        private String model;
        private String deviceNumber;

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getModel() {
            return model;
        }

        public String getVersion() {
            return version;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "LocalDevice{" +
                    "version='" + version + '\'' +
                    ", model='" + model + '\'' +
                    ", deviceNumber='" + deviceNumber + '\'' +
                    '}';
        }
    }

}
