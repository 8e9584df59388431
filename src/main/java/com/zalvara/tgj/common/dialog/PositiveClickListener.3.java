/*
 * Positive button handler for ConfirmDialog2: it dismisses the dialog, even after state saving,
 * then reports true to the listener if one is set.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final ConfirmDialog2 dialog;

    PositiveClickListener(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.dismissAllowingStateLoss();
        if (dialog.listener != null) {
            dialog.listener.onResult(true);
        }
    }
}
