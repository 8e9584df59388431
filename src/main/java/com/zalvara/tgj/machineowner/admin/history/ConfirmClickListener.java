/*
 * Handles the confirm button by reaching the fragment through the layout listener and calling
 * timePicker.returnData(), which requires initTimePicker to have run.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PickerLayoutListener pickerListener;

    ConfirmClickListener(PickerLayoutListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View view) {
        pickerListener.fragment.timePicker.returnData();
    }
}
