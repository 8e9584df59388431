/*
 * One business item in the manager list.
 */
package com.zalvara.api.bean;

public class BusinessItemInfoListBean extends BaseBean {
    private String id;
    private String name;
    private String no;
    private String statusName;
    private String itemType;
    private long createAt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getItemType() {
        return itemType;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
