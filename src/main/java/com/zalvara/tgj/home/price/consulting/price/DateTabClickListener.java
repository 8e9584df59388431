/*
 * Handles a tap on the picker's date tab. It styles the date label as selected and the time label
 * as idle, then shows the year, month and day wheels and hides hour and minute. pickerStep is
 * advanced only if it is already nonzero.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;

import com.zalvara.tgj.R;

class DateTabClickListener implements View.OnClickListener {

    final TimePickerLayoutListener timePickerLayout;

    DateTabClickListener(TimePickerLayoutListener timePickerLayout) {
        this.timePickerLayout = timePickerLayout;
    }

    @Override
    public void onClick(View view) {
        timePickerLayout.activity.dateTextView.setTextColor(timePickerLayout.activity.getResources().getColor(R.color.black_3));
        timePickerLayout.activity.dateIndicator.setVisibility(View.VISIBLE);
        timePickerLayout.activity.dateTextView.setTypeface(timePickerLayout.mediumTypeface);

        timePickerLayout.activity.timeTextView.setTextColor(timePickerLayout.activity.getResources().getColor(R.color.light_black_9));
        timePickerLayout.activity.timeIndicator.setVisibility(View.GONE);
        timePickerLayout.activity.timeTextView.setTypeface(timePickerLayout.regularTypeface);
        timePickerLayout.activity.yearWheel.setVisibility(View.VISIBLE); // 年
        timePickerLayout.activity.monthWheel.setVisibility(View.VISIBLE); // 月
        timePickerLayout.activity.dayWheel.setVisibility(View.VISIBLE); // 日
        timePickerLayout.activity.hourWheel.setVisibility(View.GONE); // 时
        timePickerLayout.activity.minuteWheel.setVisibility(View.GONE); // 分
        // A tap on the date tab before the time stage leaves pickerStep at 0, so confirm still
        // moves on to the time stage. After a time-tab visit the value rises, for example from 1
        // to 2, and never returns to 0, so the next confirm finishes the selection.
        if (timePickerLayout.activity.pickerStep != 0) {
            timePickerLayout.activity.pickerStep++;
        }
    }
}
