/*
 * One page of collections.
 */
package com.zalvara.api.bean;

import java.util.List;

public class CollectionDetailsBean extends BaseBean {
    private int pages;
    private List<CollectionListBean> list;

    public int getPages() {
        return pages;
    }

    public List<CollectionListBean> getList() {
        return list;
    }

    public void setList(List<CollectionListBean> list) {
        this.list = list;
    }
}
