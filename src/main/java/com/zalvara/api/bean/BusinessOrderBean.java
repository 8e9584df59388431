/*
 * A created business order.
 */
package com.zalvara.api.bean;

public class BusinessOrderBean extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
