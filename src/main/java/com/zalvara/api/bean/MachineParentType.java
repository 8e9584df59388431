/*
 * A machine type with its child types.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MachineParentType extends BaseBean {
    private String id;
    private String name;
    private List<MachineTypeChild> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MachineTypeChild> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
