/*
 * Sets up the picker's custom layout buttons, giving confirm and cancel each a listener that holds
 * this object and reaches the fragment's timePicker through it.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;
import android.widget.TextView;

import com.zalvara.tgj.R;
import com.bigkoo.pickerview.listener.CustomListener;

class PickerLayoutListener implements CustomListener {
    final MachineHistoryFragment fragment;

    PickerLayoutListener(MachineHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in the layout passed to build.S, or setOnClickListener fails on
        // null.
        TextView confirmBtn = (TextView) v.findViewById(R.id.confirm_btn);
        TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);

        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
    }
}
