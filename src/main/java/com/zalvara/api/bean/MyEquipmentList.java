/*
 * Holds one page of MachineInfo entries, together with paging data (pageNo, pageSize, pages,
 * total) and four status values kept as strings. Getters and setters pass values straight through
 * with no defaults, so list and the string fields stay null until set.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MyEquipmentList extends BaseBean {

    private int total;
    /**
     * These four are Strings while total is an int, so callers that need arithmetic must parse
     * them and handle null.
     */
    private String unchecked;
    private String offline;
    private String working;
    private String published;
    private int pageNo;
    private int pageSize;
    private int pages;
    private List<MachineInfo> list;

    /**
     * Returns the held list reference, which is null if setList was never called.
     */
    public List<MachineInfo> getList() {
        return list;
    }

    public String getOffline() {
        return offline;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public String getPublished() {
        return published;
    }

    public int getTotal() {
        return total;
    }

    public String getUnchecked() {
        return unchecked;
    }

    public String getWorking() {
        return working;
    }

    public void setList(List<MachineInfo> list) {
        this.list = list;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnchecked(String unchecked) {
        this.unchecked = unchecked;
    }

    public void setWorking(String working) {
        this.working = working;
    }
}
