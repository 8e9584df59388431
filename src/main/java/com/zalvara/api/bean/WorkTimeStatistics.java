/*
 * Holds one set of work-time statistics: a list of MachineWorkInfo entries plus month, week and
 * yesterday figures. All values are set and read through plain accessors, with no computation of
 * its own.
 */
package com.zalvara.api.bean;

import java.util.List;

public class WorkTimeStatistics {
    private List<MachineWorkInfo> list;         // 设备作业数据
    private long month;                     // 月份
    /**
     * The averages are ints, so any fractional part must be dropped or rounded before
     * setMonthAverage or setWeekAverage is called.
     */
    private int monthAverage;               // 月平均
    private int monthDay;           // 本月作业天数
    private int weekAverage;        // 周平均
    private int weekDay;            // 本周作业天数
    private int yesterday;                      // 昨天

    /**
     * Returns the stored list as is, which is null until setList is called. Unlike
     * UserAppraiseInfo, there is no empty-list fallback.
     */
    public List<MachineWorkInfo> getList() {
        return list;
    }

    public long getMonth() {
        return month;
    }

    public int getMonthAverage() {
        return monthAverage;
    }

    public int getMonthDay() {
        return monthDay;
    }

    public int getWeekAverage() {
        return weekAverage;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public int getYesterday() {
        return yesterday;
    }

    public void setList(List<MachineWorkInfo> list) {
        this.list = list;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public void setMonthAverage(int monthAverage) {
        this.monthAverage = monthAverage;
    }

    public void setMonthDay(int monthDay) {
        this.monthDay = monthDay;
    }

    public void setWeekAverage(int weekAverage) {
        this.weekAverage = weekAverage;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public void setYesterday(int yesterday) {
        this.yesterday = yesterday;
    }
}
