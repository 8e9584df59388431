/*
 * Groups a business record's id, number, contact, phone and creation time with its project entries
 * and timeline entries. Accessors pass values straight through with no null defaults, and both
 * lists are handed over by reference, so a caller changing a returned list changes this bean's
 * contents.
 */
package com.zalvara.api.bean;

import java.util.List;

public class BusinessDetailsBean extends BaseBean {
    private String contact;
    /**
     * A primitive long, so an unset creation time reads as 0 rather than null.
     */
    private long createAt;
    private String id;
    /**
     * info and timeline stay null when never set, so callers must check before iterating them.
     */
    private List<BusinessProjectInfo> info;
    private String no;
    private String phone;
    private List<BusinessTimelineBean> timeline;

    public BusinessDetailsBean() {
    }

    public String getContact() {
        return this.contact;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getId() {
        return this.id;
    }

    public List<BusinessProjectInfo> getInfo() {
        return this.info;
    }

    public String getNo() {
        return this.no;
    }

    public String getPhone() {
        return this.phone;
    }

    public List<BusinessTimelineBean> getTimeline() {
        return this.timeline;
    }

    public void setContact(String str) {
        this.contact = str;
    }

    public void setCreateAt(long j) {
        this.createAt = j;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setInfo(List<BusinessProjectInfo> list) {
        this.info = list;
    }

    public void setNo(String str) {
        this.no = str;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setTimeline(List<BusinessTimelineBean> list) {
        this.timeline = list;
    }
}
