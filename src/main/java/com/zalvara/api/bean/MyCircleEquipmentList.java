/*
 * One page of circle posts.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MyCircleEquipmentList extends BaseBean {
    private int pages;
    private List<Circle> list;

    public int getPages() {
        return pages;
    }

    public List<Circle> getList() {
        return list;
    }

    public void setList(List<Circle> list) {
        this.list = list;
    }
}
