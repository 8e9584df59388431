/*
 * One page of trucks.
 */
package com.zalvara.api.bean;

import java.util.List;

public class TruckBaseBean extends BaseBean {
    private int pages;
    private List<TruckInfoBean> records;

    public int getPages() {
        return pages;
    }

    public List<TruckInfoBean> getRecords() {
        return records;
    }

    public void setRecords(List<TruckInfoBean> records) {
        this.records = records;
    }
}
