/*
 * Carries out the delayed bind by passing the scanned code and the mid of the fragment's
 * mMachineInfo to the presenter's updateMachine.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

class BindRunnable implements java.lang.Runnable {
    final BindConfirmListener confirmListener;

    BindRunnable(BindConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        confirmListener.fragment.presenter.updateMachine(confirmListener.code, confirmListener.fragment.mMachineInfo.getMid());
    }
}
