/*
 * One page of business items.
 */
package com.zalvara.api.bean;

import java.util.List;

public class BusinessListBean extends BaseBean {
    private int pageNo;
    private int pages;
    private List<BusinessItemInfoListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public List<BusinessItemInfoListBean> getList() {
        return list;
    }

    public void setList(List<BusinessItemInfoListBean> list) {
        this.list = list;
    }
}
