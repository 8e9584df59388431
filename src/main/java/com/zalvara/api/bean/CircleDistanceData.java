/*
 * One distance option of the circle filter.
 */
package com.zalvara.api.bean;

public class CircleDistanceData extends BaseBean {
    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
