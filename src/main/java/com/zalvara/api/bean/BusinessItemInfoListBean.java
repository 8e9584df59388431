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
    private String createAt;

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

    public String getCreateAt() {
        return createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
