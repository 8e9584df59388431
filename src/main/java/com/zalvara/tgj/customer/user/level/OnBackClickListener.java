/*
 * Finishes the LevelActivity it was given whenever the view it is set on is clicked.
 */
package com.zalvara.tgj.customer.user.level;

import android.view.View;

class OnBackClickListener implements View.OnClickListener {

    final LevelActivity activity;

    OnBackClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
