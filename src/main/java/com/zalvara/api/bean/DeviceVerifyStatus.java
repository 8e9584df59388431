/*
 * Wraps one nullable Integer flag and prints it in toString.
 */
package com.zalvara.api.bean;

public class DeviceVerifyStatus extends BaseBean {

    /**
     * Boxed, so it may be null. Comparing it with == against an int unboxes it and throws if it is
     * null.
     */
    private Integer isValidation;

    public Integer getIsValidation() {
        return isValidation;
    }

    public void setIsValidation(Integer isValidation) {
        this.isValidation = isValidation;
    }

    @Override
    public String toString() {
        return "DeviceVerifyStatus{" +
                "isValidation=" + isValidation +
                '}';
    }
}
