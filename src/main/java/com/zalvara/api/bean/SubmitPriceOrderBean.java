/*
 * A submitted price inquiry.
 */
package com.zalvara.api.bean;

public class SubmitPriceOrderBean extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
