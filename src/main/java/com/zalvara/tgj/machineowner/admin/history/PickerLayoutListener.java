/*
 * Sets up the picker's custom layout buttons, giving confirm and cancel each a listener that holds
 * this object and reaches the fragment's timePicker through it.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;
import android.widget.TextView;

import com.zalvara.tgj.R;

class PickerLayoutListener implements com.bigkoo.pickerview.c.a {
    final MachineHistoryFragment fragment;

    PickerLayoutListener(MachineHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View v) {
        // Both ids must exist in the layout passed to build.S, or setOnClickListener fails on
        // null.
        TextView confirmBtn = (TextView) v.findViewById(R.id.confirm_btn);
        TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);

        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
    }
}
