/*
 * Holds one hktoken string, set and read unchanged, and null until the setter runs.
 */
package com.zalvara.api.bean;

public class HkTokenBean extends BaseBean {
    private String hktoken;

    public HkTokenBean() {
    }

    public String getHktoken() {
        return this.hktoken;
    }

    public void setHktoken(String hktoken) {
        this.hktoken = hktoken;
    }
}
