/*
 * One step of a business order's timeline.
 */
package com.zalvara.api.bean;

public class BusinessTimelineBean extends BaseBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
