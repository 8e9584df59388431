/*
 * Receives the picker's custom layout view and stores its tab labels, indicators and five wheels
 * in the activity's package fields, which stay null until this runs. It then connects the date and
 * time tabs and the confirm and cancel buttons to listeners that each hold this object. Through it
 * they reach the activity and the two typefaces for tab styling.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zalvara.tgj.R;

class TimePickerLayoutListener implements CustomListener {
    final Typeface regularTypeface;
    final Typeface mediumTypeface;
    final ConsultingPriceWriteActivity activity;

    /**
     * The arguments come medium first, then normal; the activity passes them in that order.
     */
    TimePickerLayoutListener(ConsultingPriceWriteActivity activity, Typeface mediumFont, Typeface normalFont) {
        this.activity = activity;
        mediumTypeface = mediumFont;
        regularTypeface = normalFont;
    }

    @Override
    public void customLayout(View v) {

        TextView confirmBtn = (TextView) v.findViewById(R.id.confirm_btn);
        TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        LinearLayout dateLayout = (LinearLayout) v.findViewById(R.id.ll_date);
        LinearLayout timeLayout = (LinearLayout) v.findViewById(R.id.ll_time);
        activity.dateTextView = (TextView) v.findViewById(R.id.time_select_date);
        activity.dateIndicator = v.findViewById(R.id.time_select_date_status);
        activity.timeTextView = (TextView) v.findViewById(R.id.time_select_time);
        activity.timeIndicator = v.findViewById(R.id.time_select_time_status);
        activity.yearWheel = (WheelView) v.findViewById(R.id.year); // 年
        activity.monthWheel = (WheelView) v.findViewById(R.id.month); // 月
        activity.dayWheel = (WheelView) v.findViewById(R.id.day); // 日
        activity.hourWheel = (WheelView) v.findViewById(R.id.hour); // 时
        activity.minuteWheel = (WheelView) v.findViewById(R.id.min); // 分
        // Each listener gets this object rather than the activity, so it can also read
        // mediumTypeface and regularTypeface.
        dateLayout.setOnClickListener(new DateTabClickListener(this));
        timeLayout.setOnClickListener(new TimeTabClickListener(this));
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
    }
}
