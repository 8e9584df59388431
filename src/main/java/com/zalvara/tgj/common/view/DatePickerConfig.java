/*
 * The date range the next DatePickerDialog offers. create starts a new range, which stays the
 * current one until the next create; an unset end is ten years after the start.
 */
package com.zalvara.tgj.common.view;

import java.util.Calendar;

public class DatePickerConfig {
    private static DatePickerConfig current;
    private Calendar startDate;
    private Calendar endDate;

    public static DatePickerConfig create() {
        current = new DatePickerConfig();
        return current;
    }

    static DatePickerConfig current() {
        return current;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    Calendar getStartDate() {
        return startDate;
    }

    Calendar getEndDate() {
        return endDate;
    }
}
