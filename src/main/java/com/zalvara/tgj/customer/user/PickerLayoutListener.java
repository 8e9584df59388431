/*
 * Finds the confirm and cancel buttons inside the view it is given and attaches
 * ConfirmClickListener and CancelClickListener, both of which reach the activity's birthdayPicker
 * through this listener's activity field. initBirthdayPicker passes an instance to the picker
 * builder together with the year-month-day layout.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.zalvara.tgj.R;

class PickerLayoutListener implements CustomListener {

    final UserInfoEditActivity activity;

    PickerLayoutListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in v as TextViews; otherwise the cast or setOnClickListener fails.
        TextView tvSubmit = v.findViewById(R.id.confirm_btn);
        TextView tvCancel = v.findViewById(R.id.cancel_btn);

        tvSubmit.setOnClickListener(new ConfirmClickListener(this));
        tvCancel.setOnClickListener(new CancelClickListener(this));
    }
}
