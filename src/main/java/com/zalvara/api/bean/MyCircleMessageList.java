/*
 * One page of circle messages.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MyCircleMessageList extends BaseBean {
    private int pages;
    private List<CircleMessage> list;

    public int getPages() {
        return pages;
    }

    public List<CircleMessage> getList() {
        return list;
    }

    public void setList(List<CircleMessage> list) {
        this.list = list;
    }
}
