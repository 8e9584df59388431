/*
 * The answer of a list endpoint: a status and the list of beans of type T. TGJResponse adds a
 * single payload to it.
 */
package com.zalvara.api.bean;

import java.util.List;

public class BaseList<T> extends BaseBean {
    private int status;
    private List<T> list;

    public int getStatus() {
        return status;
    }

    public List<T> getList() {
        return list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
