/*
 * Opens a shared date picker dialog in one of three modes and passes the chosen value back as a
 * string. Each entry point first computes a date range. It then fetches the dialog through
 * DatePickerDialog.getInstance and installs a ViewBinder that sets the title and formats the
 * selection. Next it sets the mode and a cancel listener, and shows the dialog. After a selection
 * the instance is recycled. On cancel the callback receives an empty string, so callers must treat
 * "" as no choice.
 */
package com.zalvara.tgj.customer.order.detail.child.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.common.view.DatePickerConfig;
import com.zalvara.tgj.common.view.DatePickerDialog;
import com.zalvara.tgj.view.ViewBinder;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {


    /**
     * Computes one of two ranges and puts them in a DatePickerConfig. The first is the current
     * calendar month, from its first to its last day. The second is a wide span from the first day
     * of the year thirty years back to the same day ten years ahead.
     */
    private static void setDateRange(boolean currentMonthOnly) {
        Calendar today = Calendar.getInstance();

        Calendar defaultEndDate;
        Calendar defaultStartDate;
        if(currentMonthOnly){
            defaultStartDate = (Calendar) today.clone();
            // Day 1 of today's month; set(year, month, day) keeps the time of day from today.
            defaultStartDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);

            defaultEndDate = (Calendar) today.clone();
            today.set(Calendar.YEAR, today.get(Calendar.YEAR));
            today.set(Calendar.MONTH, today.get(Calendar.MONTH));
            // getActualMaximum gives the month's real length, so the end falls on day 28, 29, 30
            // or 31 as the month requires.
            defaultEndDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                    today.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            defaultStartDate = (Calendar) today.clone();
            // Month 0 is January in Calendar, so the start is the first day of the year thirty
            // years back.
            defaultStartDate.set(today.get(Calendar.YEAR) - 30, 0, 1);

            defaultEndDate = (Calendar) today.clone();
            // Same month and day, ten years ahead.
            defaultEndDate.set(today.get(Calendar.YEAR) + 10, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        }

        DatePickerConfig config = DatePickerConfig.create();
        config.setStartDate(defaultStartDate);
        config.setEndDate(defaultEndDate);


    }

    public static void showDatePicker(Context context, String label, boolean currentMonthOnly, DatePickerCallback callback) {
        // Date-time mode, but the result is formatted as yyyy-MM-dd, so only the date part reaches
        // the callback.
        setDateRange(currentMonthOnly);

        DatePickerDialog datePickerDialog = DatePickerDialog.getInstance(context);
        datePickerDialog.setViewBinder(new ViewBinder() {
            public void onViewClick(View view) {

            }

            public void onDateSelected(Date selectedDate, View v) {
                String result = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
                if (callback != null) {
                    callback.callback(result);
                }
                // The instance is recycled only on selection; the cancel listener below does not
                // recycle it.
                DatePickerDialog.getInstance(context).recycleInstance();
            }

            public void bindLabels(TextView tvTitleOne, TextView tvTitleTwo, TextView tvTitleThree) {
                // Only the first title view gets the label; the other two keep whatever the dialog
                // set.
                tvTitleOne.setText(label);
            }
        });
        datePickerDialog.setTypeDateTime();
        datePickerDialog.setOnCancelListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (callback != null) {
                    // An empty string marks cancellation; a null callback is skipped on both the
                    // select and cancel paths.
                    callback.callback("");
                }
            }
        });
        datePickerDialog.show();

    }

    public static void showDayPicker(Context context, String label, boolean currentMonthOnly, DatePickerCallback callback) {
        // Day-only mode. The "dd" format yields a two-digit day of month, so day 7 becomes "07".
        setDateRange(currentMonthOnly);

        DatePickerDialog datePickerDialog = DatePickerDialog.getInstance(context);
        datePickerDialog.setViewBinder(new ViewBinder() {
            public void onViewClick(View view) {

            }

            public void onDateSelected(Date selectedDate, View v) {
                String result = DateUtils.formatDate(selectedDate, "dd");
                if (callback != null) {
                    callback.callback(result);
                }
                DatePickerDialog.getInstance(context).recycleInstance();
            }

            public void bindLabels(TextView tvTitleOne, TextView tvTitleTwo, TextView tvTitleThree) {
                tvTitleOne.setText(label);
            }
        });
        datePickerDialog.setTypeDay();
        datePickerDialog.setOnCancelListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (callback != null) {
                    callback.callback("");
                }
            }
        });
        datePickerDialog.show();
    }

    /**
     * 日期picker (到日期)
     */
    public static void showDateOnlyPicker(Context context, String label, boolean currentMonthOnly,  DatePickerCallback callback) {
        // Same flow as showDatePicker, but in date-only mode, and it also returns yyyy-MM-dd.
        setDateRange(currentMonthOnly);

        DatePickerDialog datePickerDialog = DatePickerDialog.getInstance(context);
        datePickerDialog.setViewBinder(new ViewBinder() {
            public void onViewClick(View view) {

            }

            public void onDateSelected(Date selectedDate, View v) {
                String result = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
                if (callback != null) {
                    callback.callback(result);
                }
                DatePickerDialog.getInstance(context).recycleInstance();
            }

            public void bindLabels(TextView tvTitleOne, TextView tvTitleTwo, TextView tvTitleThree) {
                tvTitleOne.setText(label);
            }
        });
        datePickerDialog.setTypeDate();
        datePickerDialog.setOnCancelListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (callback != null) {
                    callback.callback("");
                }
            }
        });
        datePickerDialog.show();

    }


    /**
     * Receives the formatted selection, or an empty string when the picker is dismissed without
     * one.
     */
    public interface DatePickerCallback {
        void callback(String value);

    }
}
