/*
 * Handles the phone button of DeleteCommentDialog: reports action 1 to its CallListener when one
 * is set, then always dismisses the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final DeleteCommentDialog dialog;

    CallClickListener(DeleteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCall(1);
        }
        this.dialog.dismiss();
    }
}
