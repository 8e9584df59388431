/*
 * One page of news records.
 */
package com.zalvara.api.bean;

import java.util.List;

public class AllNewListBean extends BaseBean {
    private int pages;
    private List<NewListBean> records;

    public int getPages() {
        return pages;
    }

    public List<NewListBean> getRecords() {
        return records;
    }

    public void setRecords(List<NewListBean> records) {
        this.records = records;
    }
}
