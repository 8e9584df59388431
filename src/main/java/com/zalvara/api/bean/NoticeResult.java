/*
 * One page of notices.
 */
package com.zalvara.api.bean;

import java.util.List;

public class NoticeResult extends BaseBean {
    private int pages;
    private List<NoticeMessageBean> list;

    public int getPages() {
        return pages;
    }

    public List<NoticeMessageBean> getList() {
        return list;
    }

    public void setList(List<NoticeMessageBean> list) {
        this.list = list;
    }
}
