/*
 * Holds counts of work orders by stage: all, reserved, waiting to start, started and waiting for
 * appraisal. Accessors pass plain ints through, so a missing count reads as zero.
 */
package com.zalvara.api.bean;

public class BookStatisticsInfo extends BaseBean {
    /**
     * all is stored as given and is not computed from the stage counts, so it need not equal their
     * sum.
     */
    private int all;// 全部工单
    private int reserved;// 已预约工单
    private int waitAppraise;// 待评价工单
    private int waitFinish;// 已开始工单
    private int waitStart;// 未开始工单

    public int getAll() {
        return this.all;
    }

    public int getReserved() {
        return this.reserved;
    }

    public int getWaitAppraise() {
        return this.waitAppraise;
    }

    public int getWaitFinish() {
        return this.waitFinish;
    }

    public int getWaitStart() {
        return this.waitStart;
    }

    public void setAll(int i) {
        this.all = i;
    }

    public void setReserved(int i) {
        this.reserved = i;
    }

    public void setWaitAppraise(int i) {
        this.waitAppraise = i;
    }

    public void setWaitFinish(int i) {
        this.waitFinish = i;
    }

    public void setWaitStart(int i) {
        this.waitStart = i;
    }
}
