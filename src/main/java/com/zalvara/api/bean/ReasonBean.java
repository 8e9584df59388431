/*
 * One reason offered in a reason list (cancel, late upload).
 */
package com.zalvara.api.bean;

public class ReasonBean extends BaseBean {
    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public void setId(String id) {
        this.id = id;
    }
}
