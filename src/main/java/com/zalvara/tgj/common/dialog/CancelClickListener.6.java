/*
 * Closes DeleteCommentDialog when its cancel button is tapped, without notifying the callback,
 * unlike CallClickListener.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DeleteCommentDialog dialog;

    CancelClickListener(DeleteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
