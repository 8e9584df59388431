/*
 * Carries one page of ParamMachineBean rows along with the paging figures total, pageSize, pageNo
 * and pages. Each figure is stored and returned exactly as set, and none is derived from or
 * checked against the others or against the size of the records list.
 */
package com.zalvara.api.bean;

import java.util.List;

/**
 * 机械资产分页
 */
public class ParamMachineOutBaseBean extends BaseBean {
    /**
     * The rows list is held by reference and stays null until it is set.
     */
    private List<ParamMachineBean> records;

    private int total;
    private int pageSize;

    private int pageNo;
    private int pages;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<ParamMachineBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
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

    public void setRecords(List<ParamMachineBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "ParamOutBaseBean{" +
                "records=" + records +
                ", total=" + total +
                ", pageSize=" + pageSize +
                ", pageNo=" + pageNo +
                ", pages=" + pages +
                '}';
    }
}
