/*
 * One label and value line of a business order.
 */
package com.zalvara.api.bean;

public class BusinessProjectInfo extends BaseBean {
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
