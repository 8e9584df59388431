/*
 * One page of projects.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ProjectManagerBean extends BaseBean {
    private int pages;
    private List<ProjectListBean> records;

    public int getPages() {
        return pages;
    }

    public List<ProjectListBean> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectListBean> records) {
        this.records = records;
    }
}
