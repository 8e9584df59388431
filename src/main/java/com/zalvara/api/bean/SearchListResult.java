/*
 * One page of machine search results with the page count and total hits.
 */
package com.zalvara.api.bean;

import java.util.List;

public class SearchListResult extends BaseBean {
    private int pages;
    private int total;
    private List<MachineInfo> list;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<MachineInfo> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<MachineInfo> list) {
        this.list = list;
    }
}
