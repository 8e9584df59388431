/*
 * Dismisses DeleteCommentDialog when its root layout is tapped; no callback is notified.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DeleteCommentDialog dialog;

    DismissClickListener(DeleteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
