/*
 * Handles the confirm click of a PermissionDescriptionDialog by running its package-private
 * callback, if one is set, and then dismissing the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final PermissionDescriptionDialog dialog;


    ConfirmClickListener(PermissionDescriptionDialog pDialog) {
        dialog = pDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.callback();
        }
        dialog.dismiss();
    }
}
