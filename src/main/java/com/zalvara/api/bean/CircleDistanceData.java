/*
 * One distance option of the circle filter.
 */
package com.zalvara.api.bean;

public class CircleDistanceData extends BaseBean {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
