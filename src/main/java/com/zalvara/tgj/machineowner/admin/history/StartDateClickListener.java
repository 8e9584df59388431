/*
 * Puts the shared picker in start-date mode before opening it, because both showPicker and the
 * pick callback read pickerMode.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;

class StartDateClickListener implements View.OnClickListener {
    final MachineHistoryFragment fragment;

    StartDateClickListener(MachineHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pickerMode = 0;
        fragment.showPicker();
    }
}
