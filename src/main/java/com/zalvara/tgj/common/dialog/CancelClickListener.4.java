/*
 * Reports false to the update dialog's listener, if one is set, then dismisses the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AppUpdateDialog dialog;

    CancelClickListener(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onResult(false);
        }
        // Dismisses even when no listener is set, so cancel always closes the prompt.
        dialog.dismiss();
    }
}
