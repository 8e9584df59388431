/*
 * Reports true to the update dialog's listener when the force button is tapped, and leaves the
 * dialog open.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {
    final AppUpdateDialog dialog;

    ForceUpdateClickListener(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onResult(true);
        }
    }
}
