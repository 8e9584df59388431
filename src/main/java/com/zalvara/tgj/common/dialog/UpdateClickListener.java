/*
 * Reports true to the update dialog's listener when the download button is tapped. The dialog
 * stays open.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final AppUpdateDialog dialog;

    UpdateClickListener(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onResult(true);
        }
    }
}
