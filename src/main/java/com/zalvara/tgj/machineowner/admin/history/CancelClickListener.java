/*
 * Handles the cancel button by calling timePicker.dismiss() through the layout listener, the same call
 * the pick callback makes after storing a date.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PickerLayoutListener pickerListener;

    CancelClickListener(PickerLayoutListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View view) {
        pickerListener.fragment.timePicker.dismiss();
    }
}
