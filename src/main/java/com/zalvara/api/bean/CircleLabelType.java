/*
 * Holds one label entry: a name, two color strings and an int type code, all stored and returned
 * unchanged by plain accessors.
 */
package com.zalvara.api.bean;

public class CircleLabelType extends BaseBean{

    private String name;
    /**
     * Color values are kept as raw strings; nothing here parses them or checks their format.
     */
    private String bgColor;
    private String txtColor;
    private int type;

    public String getBgColor() {
        return bgColor;
    }

    public String getName() {
        return name;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public int getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

    public void setType(int type) {
        this.type = type;
    }

}
