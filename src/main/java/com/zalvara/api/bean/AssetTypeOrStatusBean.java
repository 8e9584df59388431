/*
 * One selectable asset type or status: id, name, colour, type and whether it is ticked in a filter.
 */
package com.zalvara.api.bean;

public class AssetTypeOrStatusBean extends BaseBean {
    private String id;
    private String name;
    private String color;
    private String type;
    private boolean state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }

    public boolean isState() {
        return state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
