/*
 * Forwards the city dialog's loading start and end to the fragment's showLoading and hideLoading,
 * reaching the fragment through the click listener that opened the dialog.
 */
package com.zalvara.tgj.customer.address.edit;

import com.zalvara.tgj.common.dialog.ChooseCityDialog;

class CityDialogLoadingCallback implements ChooseCityDialog.CityDialogLoadingListener {

    final ChooseCityClickListener clickListener;

    CityDialogLoadingCallback(ChooseCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoadStart() {
        clickListener.fragment.showLoading();
    }

    @Override
    public void onLoadEnd() {
        clickListener.fragment.hideLoading();
    }
}
