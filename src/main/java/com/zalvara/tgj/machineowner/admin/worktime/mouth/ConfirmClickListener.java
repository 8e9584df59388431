/*
 * Handles the picker's confirm button by calling returnData() and then dismiss() on the
 * activity's picker, which it reaches through the custom listener that created it.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;

class ConfirmClickListener implements View.OnClickListener {

    final PickerViewCustomListener pickerViewCustomListener ;


    ConfirmClickListener(PickerViewCustomListener pickerViewCustomListener){
        this.pickerViewCustomListener  = pickerViewCustomListener;
    }

    @Override
    public void onClick(View v) {
        pickerViewCustomListener.activity.pickerView.returnData();
        pickerViewCustomListener.activity.pickerView.dismiss();
    }
}
