/*
 * Holds a single certification count.
 */
package com.zalvara.api.bean;

/**
 * 描述：认证统计
 */
public class AuthorCountInfo extends BaseBean {

    private int count;

    public Integer getCount() {
        return count;
    }

    /**
     * Passing null throws NullPointerException when the Integer is unboxed into the int field.
     */
    public void setCount(Integer count) {
        this.count = count;
    }
}
