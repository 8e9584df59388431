/*
 * Handles the picker's cancel button by calling the activity's timePicker.dismiss(); it does not change
 * pickerStep itself.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final TimePickerLayoutListener timePickerLayout;

    CancelClickListener(TimePickerLayoutListener timePickerLayout) {
        this.timePickerLayout = timePickerLayout;
    }

    @Override
    public void onClick(View view) {
        timePickerLayout.activity.timePicker.dismiss();
    }
}
