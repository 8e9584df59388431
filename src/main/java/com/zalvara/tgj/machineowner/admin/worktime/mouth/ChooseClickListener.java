/*
 * Opens the shared date picker from the choose layout, preset to the last picked date.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import android.view.View;
import android.widget.TextView;

import com.zalvara.tgj.R;

class ChooseClickListener implements View.OnClickListener {


    final MouthActivity activity ;

    ChooseClickListener(MouthActivity activity){
        this.activity = activity ;
    }


    @Override
    public void onClick(View v) {
        // Acts only when the picker exists and its p() check is false; titleTv below is used
        // without a null check, so the picker layout must hold title_tv.
        if (activity.pickerView != null && !activity.pickerView.isShowing()) {
            activity.calendar.setTime(activity.selectedDate);


            activity.pickerView.setDate(activity.calendar);

            TextView titleTv = (TextView) activity.pickerView.findViewById(R.id.title_tv);
            titleTv.setVisibility(View.VISIBLE);

            titleTv.setText(R.string.choose_date);
            activity.pickerView.show();
        }

    }
}
