/*
 * Handles the picker's confirm button in two stages driven by pickerStep. At 0 it switches the
 * view to the hour and minute wheels with time-tab styling and sets the step to 1 without closing.
 * At any nonzero value it hands off to timePicker.returnData().
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;

import com.zalvara.tgj.R;

class ConfirmClickListener implements View.OnClickListener {

    final TimePickerLayoutListener timePickerLayout;

    ConfirmClickListener(TimePickerLayoutListener timePickerLayout) {
        this.timePickerLayout = timePickerLayout;
    }

    @Override
    public void onClick(View view) {
        // The first confirm on the date stage only moves to the time stage; the early return keeps
        // timePicker.returnData() from running on that press.
        if (timePickerLayout.activity.pickerStep == 0) { // 如果是0
            timePickerLayout.activity.yearWheel.setVisibility(View.GONE); // 年
            timePickerLayout.activity.monthWheel.setVisibility(View.GONE); // 月
            timePickerLayout.activity.dayWheel.setVisibility(View.GONE); // 日
            timePickerLayout.activity.hourWheel.setVisibility(View.VISIBLE); // 时
            timePickerLayout.activity.minuteWheel.setVisibility(View.VISIBLE); // 分
            timePickerLayout.activity.dateTextView.setTextColor(timePickerLayout.activity.getResources().getColor(R.color.light_black_9));
            timePickerLayout.activity.dateIndicator.setVisibility(View.GONE);
            timePickerLayout.activity.dateTextView.setTypeface(timePickerLayout.regularTypeface);
            timePickerLayout.activity.timeTextView.setTextColor(timePickerLayout.activity.getResources().getColor(R.color.black_3));
            timePickerLayout.activity.timeIndicator.setVisibility(View.VISIBLE);
            timePickerLayout.activity.timeTextView.setTypeface(timePickerLayout.mediumTypeface);
            timePickerLayout.activity.pickerStep++;
            return;
        }
        timePickerLayout.activity.timePicker.returnData();
    }
}
