/*
 * Holds three double amounts and a nested CollectionDetailsBean, and renders all four in toString.
 */
package com.zalvara.api.bean;

public class CollectionSettlementBean {
    private double billAmount ;
    private CollectionDetailsBean detail ;
    private double payAmount ;
    /**
     * receivableAmount is stored as given; this class never computes it from billAmount and
     * payAmount.
     */
    private double receivableAmount ;

    public double getBillAmount() {
        return billAmount;
    }

    public CollectionDetailsBean getDetail() {
        return detail;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public void setDetail(CollectionDetailsBean detail) {
        this.detail = detail;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    /**
     * Prints the three amounts before detail, whatever the field order. A null detail prints as
     * null, and a set one uses its own toString.
     */
    @Override
    public String toString() {
        return "CollectionSettlementBean{" +
                "billAmount=" + billAmount +
                ", payAmount=" + payAmount +
                ", receivableAmount=" + receivableAmount +
                ", detail=" + detail +
                '}';
    }
}
