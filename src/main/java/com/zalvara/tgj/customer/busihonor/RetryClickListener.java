/*
 * Handles taps on the error layout by running the honor request again through the activity's
 * presenter.
 */
package com.zalvara.tgj.customer.busihonor;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final BusiHonorActivity activity;

    RetryClickListener(BusiHonorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.loadHonorInfo();
    }
}
