/*
 * One page of contact requests sent.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ResultSponsor extends BaseBean {
    private int pages;
    private List<Sponsor> list;

    public int getPages() {
        return pages;
    }

    public List<Sponsor> getList() {
        return list;
    }

    public void setList(List<Sponsor> list) {
        this.list = list;
    }
}
