/*
 * Turns a positive choice in the delete dialog into a presenter.deleteDevice call.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import com.zalvara.tgj.common.dialog.SingleLineDialog;

class DeleteConfirmCallback implements SingleLineDialog.SingleLineCallback {

	final DeleteClickListener listener;

	DeleteConfirmCallback(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChoice(boolean positive) {
		// The mid is read when the user answers; a negative choice does nothing.
		if (positive)
			listener.fragment.presenter.deleteDevice(listener.fragment.machineInfo.getMid());
	}
}
