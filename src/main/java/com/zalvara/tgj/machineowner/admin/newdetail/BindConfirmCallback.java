/*
 * Receives the answer from the bind confirmation dialog and, on confirm, schedules the bind
 * request for the scanned code.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.os.Handler;

import com.zalvara.tgj.common.dialog.ConfirmDialog2;

class BindConfirmCallback implements ConfirmDialog2.OnConfirmListener {

	final NewAdminMachineFragment fragment;
	final String bindCode;

	BindConfirmCallback(NewAdminMachineFragment fragment, String bindCode) {
		this.fragment = fragment;
		this.bindCode = bindCode;
	}

	@Override
	public void onResult(boolean confirm) {
		// The request runs 500 ms later through a Handler on the calling thread's Looper;
		// cancelling does nothing.
		if (confirm) {
			(new Handler()).postDelayed(new BindConfirmRunnable(BindConfirmCallback.this), 500);
		}
	}
}
