/*
 * Carries one page of ParamAssetBean records along with the paging figures total, pageSize, pageNo
 * and pages, each stored and returned exactly as set. Nothing here computes pages from total and
 * pageSize or checks that the figures agree, so the values the source supplies are kept as they
 * are.
 */
package com.zalvara.api.bean;

import java.util.List;

/**
 * 资产分页
 */
public class ParamAssetOutBaseBean extends BaseBean {
    /**
     * The records list is held by reference, and an unset list stays null rather than empty.
     */
    private List<ParamAssetBean> records;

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

    public List<ParamAssetBean> getRecords() {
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

    public void setRecords(List<ParamAssetBean> records) {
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
