/*
 * Acts on the answer from a ConfirmDialog2. Only a confirmed answer submits the order id, driver
 * name and driver phone from the fragment to the presenter; a declined answer does nothing.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.tgj.common.dialog.ConfirmDialog2;

class DriverInfoConfirmCallback implements ConfirmDialog2.OnConfirmListener{
    final SubmitClickListener listener;

    DriverInfoConfirmCallback(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isConfirmed) {
        // Concatenating with an empty string turns each field's getText() result into a String for
        // submitInfo.
        if (isConfirmed) {
            listener.fragment.presenter.submitInfo(listener.fragment.orderInfo.getId(),
                    "" + listener.fragment.driverName.getText(),
                    "" + listener.fragment.driverPhone.getText());
        }
    }
}
