/*
 * One page of orders.
 */
package com.zalvara.api.bean;

import java.util.List;

public class NewMyOrderList extends BaseBean {
    private int pages;
    private List<NewOrderInfo> list;

    public int getPages() {
        return pages;
    }

    public List<NewOrderInfo> getList() {
        return list;
    }

    public void setList(List<NewOrderInfo> list) {
        this.list = list;
    }
}
