/*
 * Holds one option for a selection popup: an id, a display name kept in baseName and a boolean
 * state that starts out false.
 */
package com.zalvara.api.bean;

/**
 * 选择弹窗的基础Bean
 *
 * */
public class PopupSelectInfoBean extends BaseBean {
    private String id;
    private String baseName;
    private boolean state;

    public String getId() {
        return id;
    }

    /**
     * getName and setName read and write baseName, so the value is exposed under the property name
     * "name".
     */
    public String getName() {
        return baseName;
    }

    public boolean isState() {
        return state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String baseName) {
        this.baseName = baseName;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
