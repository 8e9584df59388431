/*
 * One page of contact requests received.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ResultReceiver extends BaseBean {
    private int pages;
    private String relationNum;
    private List<Receiver> list;

    public int getPages() {
        return pages;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public List<Receiver> getList() {
        return list;
    }

    public void setList(List<Receiver> list) {
        this.list = list;
    }
}
