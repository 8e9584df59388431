/*
 * Reacts to the bind confirm dialog by scheduling BindRunnable, which sends the scanned code. It
 * keeps the fragment and the code for that runnable.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.os.Handler;

import com.zalvara.tgj.common.dialog.ConfirmDialog2;

class BindConfirmCallback implements ConfirmDialog2.OnConfirmListener {

    final MachineDistributionFragment fragment;

    final String code;

    BindConfirmCallback(MachineDistributionFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onResult(boolean confirm) {
        if (confirm) {
            // Nothing happens on cancel. The new Handler runs BindRunnable 500 ms later on the
            // looper of the thread that calls onResult.
            new Handler().postDelayed(new BindRunnable(this), 500);
        }
    }
}
