/*
 * One lease price of a machine: type, price, unit, rate and whether a rate is set.
 */
package com.zalvara.api.bean;

public class Price extends BaseBean {
    private String id;
    private int type;
    private String typeName;
    private String typeUnit;
    private String price;
    private double rate;
    private boolean hasRate;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeUnit() {
        return typeUnit;
    }

    public String getPrice() {
        return price;
    }

    public double getRate() {
        return rate;
    }

    public boolean isHasRate() {
        return hasRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setHasRate(boolean hasRate) {
        this.hasRate = hasRate;
    }
}
