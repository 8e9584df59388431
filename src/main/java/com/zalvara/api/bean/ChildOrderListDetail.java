/*
 * Wraps a list of child order lines with a count and a first type name. count is stored on its own
 * and is not derived from the list's size, and list stays null when never set.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ChildOrderListDetail extends BaseBean {
    private Integer count;//总数
    private String firstTypeName;
    private List<ChildListBean> list;

    public Integer getCount() {
        return this.count;
    }

    public String getFirstTypeName() {
        return this.firstTypeName;
    }

    public List<ChildListBean> getList() {
        return this.list;
    }

    public void setCount(Integer num) {
        this.count = num;
    }

    public void setFirstTypeName(String str) {
        this.firstTypeName = str;
    }

    public void setList(List<ChildListBean> list) {
        this.list = list;
    }
}
