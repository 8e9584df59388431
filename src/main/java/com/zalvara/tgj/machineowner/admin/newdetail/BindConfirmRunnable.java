/*
 * Sends the scanned bind code for the fragment's current machine to the presenter.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

class BindConfirmRunnable implements Runnable {

	final BindConfirmCallback callback;

	BindConfirmRunnable(BindConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// machineInfo and presenter are read when this runs, not when it was posted; success comes
		// back in onMachineUpdated.
		callback.fragment.presenter.updateMachine(callback.bindCode, callback.fragment.machineInfo.getMid());
	}
}
