/*
 * A child machine type under a parent type.
 */
package com.zalvara.api.bean;

public class MachineTypeChild extends BaseBean {
    private String id;
    private String name;
    private String parentId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
