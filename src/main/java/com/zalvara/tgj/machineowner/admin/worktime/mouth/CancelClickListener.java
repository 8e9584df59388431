/*
 * Handles the picker's cancel button; it only calls dismiss() on the activity's picker, with no
 * returnData() call, unlike the confirm handler.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;

class CancelClickListener implements View.OnClickListener {

     final PickerViewCustomListener pickerViewCustomListener ;


    CancelClickListener(PickerViewCustomListener pickerViewCustomListener){
        this.pickerViewCustomListener  = pickerViewCustomListener;
    }

    @Override
    public void onClick(View v) {
        pickerViewCustomListener.activity.pickerView.dismiss();
    }
}
