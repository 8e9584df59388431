/*
 * Carries four machine counts for a summary view, each kept as a String exactly as set. None of
 * the accessors guards against null, so an unset count reads as null.
 */
package com.zalvara.api.bean;

/**
 * 设备数量统计
 */
public class MachineNum extends BaseBean {
    /**
     * Counts are text, not numbers, so any arithmetic on them needs parsing first.
     */
    private String offline;//离线设备数
    private String published;//已发布设备数
    private String unchecked;//待检新设备数
    private String working;//使用中

    public String getOffline() {
        return offline;
    }

    public String getPublished() {
        return published;
    }

    public String getUnchecked() {
        return unchecked;
    }

    public String getWorking() {
        return working;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setUnchecked(String unchecked) {
        this.unchecked = unchecked;
    }

    public void setWorking(String working) {
        this.working = working;
    }
}
