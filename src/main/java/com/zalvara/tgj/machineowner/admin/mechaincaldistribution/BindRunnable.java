/*
 * Sends the scanned code with the mid of the fragment's selected machine to
 * presenter.updateMachine.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

class BindRunnable implements Runnable {

    final BindConfirmCallback callback;

    BindRunnable(BindConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // selectedMachine is read when the runnable fires, not when the user confirmed, so
        // whichever detail was stored last is used.
        callback.fragment.presenter.updateMachine(callback.code, callback.fragment.selectedMachine.getMid());
    }
}
