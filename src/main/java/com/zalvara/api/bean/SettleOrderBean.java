/*
 * Groups a settlement order's visible rent lines, one summary of other charges, a total amount and
 * a line count, all stored exactly as set.
 */
package com.zalvara.api.bean;

import java.util.List;

public class SettleOrderBean extends BaseBean {

    /**
     * 结算可见费用列表
     */
    private List<SettleRentList> rentList;

    /**
     * 总计费用表
     */
    private SettleOtherList otherBilling;

    /**
     * 总金额
     */
    private double amount;

    /**
     * 总条数
     */
    private int number;

    public double getAmount() {
        return amount;
    }

    /**
     * getCount and setCount read and write the field named number; no field called count exists.
     */
    public int getCount() {
        return number;
    }

    /**
     * The OtherCostBill accessor pair reads and writes the field otherBilling.
     */
    public SettleOtherList getOtherCostBill() {
        return otherBilling;
    }

    public List<SettleRentList> getRentList() {
        return rentList;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.number = count;
    }

    public void setOtherCostBill(SettleOtherList otherCostBill) {
        this.otherBilling = otherCostBill;
    }

    public void setRentList(List<SettleRentList> rentList) {
        this.rentList = rentList;
    }

}
