/*
 * One page of lease orders.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MyOrderList extends BaseBean {
    private int pages;
    private List<OrderListInfo> list;

    public int getPages() {
        return pages;
    }

    public List<OrderListInfo> getList() {
        return list;
    }

    public void setList(List<OrderListInfo> list) {
        this.list = list;
    }
}
