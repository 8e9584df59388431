/*
 * One label and value line of a machine's details.
 */
package com.zalvara.api.bean;

public class MachineDetail extends BaseBean {
    private String label;
    private String value;
    private int tag;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getTag() {
        return tag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
