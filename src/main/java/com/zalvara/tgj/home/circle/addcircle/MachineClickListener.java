/*
 * Opens a fresh MachineDialog as a child fragment on each tap and gives it a
 * MachineSelectCallback, which reaches the fragment through this listener's field.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.view.View;

import com.zalvara.tgj.common.dialog.MachineDialog;

class MachineClickListener
        implements View.OnClickListener {
    final AddCircleFragment fragment;

    MachineClickListener(AddCircleFragment addCircleFragment) {
        this.fragment = addCircleFragment;
    }

    @Override
    public void onClick(View v) {
        MachineDialog machineDialog = new MachineDialog();
        machineDialog.setSelectListener(new MachineSelectCallback(this));
        machineDialog.show(fragment.getChildFragmentManager(), null);
    }
};
