/*
 * Click listener for the error view that calls DeviceShareActivity.onRefresh, which reloads the
 * current tab from page 1.
 */
package com.zalvara.tgj.machineowner.sharedevice;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final DeviceShareActivity activity;

    RefreshClickListener(DeviceShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRefresh();
    }
}
