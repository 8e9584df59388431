/*
 * Reverses MachineSelectCallback: it clears selectedMachine, hides the machine row, restores the
 * default label and refreshes the publish button, which may now become disabled.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.view.View;

class UnlinkMachineClickListener
        implements View.OnClickListener {
    final AddCircleFragment fragment;

    UnlinkMachineClickListener(AddCircleFragment addCircleFragment) {
        this.fragment = addCircleFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedMachine = null;
        fragment.selectMachineLayout.setVisibility(View.GONE);
        fragment.machineResult.setText("关联机械");
        fragment.updateSubmitState(fragment.input.getText().toString());
    }
};
