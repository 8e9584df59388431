/*
 * Opens ScanQRCodeJoinActivity when the scan-to-join target is tapped. The activity it holds is
 * used as the start context.
 */
package com.zalvara.tgj.machineowner.lease.join;

import android.view.View;

import com.zalvara.tgj.machineowner.lease.join.scanqrcode.ScanQRCodeJoinActivity;

/**
 * Click debouncing is woven into onClick by the click aspect at build time.
 */
class ScanClickListener implements View.OnClickListener {

    final JoinSettledEnterpriseActivity activity;

    ScanClickListener(JoinSettledEnterpriseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScanQRCodeJoinActivity.start(activity);
    }
}
