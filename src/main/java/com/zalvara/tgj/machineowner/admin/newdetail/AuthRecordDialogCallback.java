/*
 * Closes the authorization record dialog when its button confirms.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import com.zalvara.tgj.common.dialog.SingleConfirmDialog;

class AuthRecordDialogCallback implements SingleConfirmDialog.ConfirmCallback {

	final SingleConfirmDialog dialog;

	AuthRecordDialogCallback(AuthRecordClickListener listener, SingleConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResult(boolean confirm) {
		// Only a confirming result dismisses the dialog; any other result is ignored here.
		if (confirm) {
			dialog.dismiss();
		}
	}
}
