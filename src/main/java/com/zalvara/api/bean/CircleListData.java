/*
 * Wraps a page of Circle records together with a list of id strings, an int count and two optional
 * Long bounds, all held as plain fields.
 */
package com.zalvara.api.bean;

import java.util.List;

public class CircleListData extends BaseBean{

    private List<String> delIds;
    private List<Circle> list;
    /**
     * Boxed Long rather than long, so each bound can be null when absent. Callers that unbox into
     * a long must check for null first.
     */
    private Long missingBegin;
    private Long missingEnd;
    private int msgCount;

    public List<String> getDelIds() {
        return delIds;
    }

    public List<Circle> getList() {
        return list;
    }

    public Long getMissingBegin() {
        return missingBegin;
    }

    public Long getMissingEnd() {
        return missingEnd;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setDelIds(List<String> delIds) {
        this.delIds = delIds;
    }

    public void setList(List<Circle> list) {
        this.list = list;
    }

    public void setMissingBegin(Long missingBegin) {
        this.missingBegin = missingBegin;
    }

    public void setMissingEnd(Long missingEnd) {
        this.missingEnd = missingEnd;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Builds a readable dump in a fixed order, msgCount first. Null bounds and lists print as the
     * text null, and the list part relies on the list's own toString.
     */
    @Override
    public String toString() {
        return "CircleListData{" +
                "msgCount=" + msgCount +
                ", missingBegin=" + missingBegin +
                ", missingEnd=" + missingEnd +
                ", list=" + list +
                ", delIds=" + delIds +
                '}';
    }
}
