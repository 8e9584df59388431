/*
 * Handles a tap on the picker's time tab. It styles the time label as selected and the date label
 * as idle, hides the year, month and day wheels, shows hour and minute, and always advances
 * pickerStep.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;

import com.zalvara.tgj.R;

class TimeTabClickListener implements View.OnClickListener {

    final TimePickerLayoutListener timePickerLayout;

    TimeTabClickListener(TimePickerLayoutListener timePickerLayout) {
        this.timePickerLayout = timePickerLayout;
    }

    @Override
    public void onClick(View view) {
        timePickerLayout.activity.dateTextView.setTextColor(timePickerLayout.activity.getResources().getColor(R.color.light_black_9));
        timePickerLayout.activity.dateIndicator.setVisibility(View.GONE);
        timePickerLayout.activity.dateTextView.setTypeface(timePickerLayout.regularTypeface);

        timePickerLayout.activity.timeTextView.setTextColor(timePickerLayout.activity.getResources().getColor(R.color.black_3));
        timePickerLayout.activity.timeIndicator.setVisibility(View.VISIBLE);
        timePickerLayout.activity.timeTextView.setTypeface(timePickerLayout.mediumTypeface);
        timePickerLayout.activity.yearWheel.setVisibility(View.GONE); // 年
        timePickerLayout.activity.monthWheel.setVisibility(View.GONE); // 月
        timePickerLayout.activity.dayWheel.setVisibility(View.GONE); // 日
        timePickerLayout.activity.hourWheel.setVisibility(View.VISIBLE); // 时
        timePickerLayout.activity.minuteWheel.setVisibility(View.VISIBLE); // 分
        // Raised unconditionally, so a first tap takes it from 0 to 1 and the next confirm
        // finishes the selection. Further taps keep raising it, which is harmless because only
        // zero versus nonzero is read.
        timePickerLayout.activity.pickerStep++;
    }
}
