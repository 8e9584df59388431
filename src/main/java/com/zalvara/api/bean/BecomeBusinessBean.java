/*
 * The business-manager record of a user.
 */
package com.zalvara.api.bean;

public class BecomeBusinessBean extends BaseBean {
    private String id;
    private String name;
    private String stageName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStageName() {
        return stageName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
