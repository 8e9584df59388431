/*
 * Sends taps on the toolbar's navigation button to the activity's discard dialog, so that button
 * behaves like the back key.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;

class ToolbarNavigationListener implements View.OnClickListener {
    final ConsultingPriceWriteActivity activity;

    ToolbarNavigationListener(ConsultingPriceWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDiscardDialog();
    }
}
