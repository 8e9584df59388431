/*
 * Works like the start listener but uses mode 1, so the pick sets endTime to the end of that day.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;

class EndDateClickListener implements View.OnClickListener {
	final MachineHistoryFragment fragment;

	EndDateClickListener(MachineHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.pickerMode = 1;
		fragment.showPicker();
	}
}
