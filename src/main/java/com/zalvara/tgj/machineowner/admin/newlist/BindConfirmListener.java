/*
 * Keeps the scanned code for a bind confirmation. When the dialog returns true, it posts a
 * BindRunnable through a Handler after 500 ms; when it returns false, it does nothing.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import android.os.Handler;

import com.zalvara.tgj.common.dialog.ConfirmDialog2;

class BindConfirmListener implements ConfirmDialog2.OnConfirmListener {
    final NewMachineListFragment fragment;
    final String code;

    BindConfirmListener(NewMachineListFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onResult(boolean value) {
        if (value) {
            new Handler().postDelayed(new BindRunnable(this), 500);
        }
    }
}
