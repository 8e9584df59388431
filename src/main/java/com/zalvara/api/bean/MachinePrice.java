/*
 * Pairs a machine id (mid) with its list of Price entries and an order status. The list is stored
 * and returned by reference, so edits made through getList change this bean's list.
 */
package com.zalvara.api.bean;

import java.util.List;

/**
 * 设备价格
 */
public class MachinePrice extends BaseBean{
    private String mid;//机械Id
    private List<Price> list;
    private int orderStatus;//订单状态
    public List<Price> getList() {
        return list;
    }

    public String getMid() {
        return mid;
    }
    public int getOrderStatus() {
        return orderStatus;
    }
    public void setList(List<Price> list) {
        this.list = list;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
