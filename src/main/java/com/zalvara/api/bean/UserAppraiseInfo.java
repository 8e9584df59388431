/*
 * Wraps one list of AppraiseInfo entries; a null list reads back as a new, unstored empty
 * ArrayList.
 */
package com.zalvara.api.bean;

import java.util.ArrayList;
import java.util.List;

public class UserAppraiseInfo {
    private List<AppraiseInfo> list; // 评价数据

    public List<AppraiseInfo> getList() {
        // Items added to that empty list are dropped, so call setList to keep them.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<AppraiseInfo> list) {
        this.list = list;
    }
}
