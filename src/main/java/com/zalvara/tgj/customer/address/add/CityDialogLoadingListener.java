/*
 * Forwards a ChooseCityDialog's loading start and end to the fragment's showLoading and
 * hideLoading, reaching the fragment through the CityPickerClickListener that created the dialog.
 */
package com.zalvara.tgj.customer.address.add;

import com.zalvara.tgj.common.dialog.ChooseCityDialog;

class CityDialogLoadingListener implements ChooseCityDialog.CityDialogLoadingListener {
    final CityPickerClickListener cityPickerClickListener;


    CityDialogLoadingListener(CityPickerClickListener cityPickerClickListener) {
        this.cityPickerClickListener=cityPickerClickListener;
    }

    @Override
    public void onLoadStart() {
        cityPickerClickListener.fragment.showLoading();
    }

    @Override
    public void onLoadEnd() {
        cityPickerClickListener.fragment.hideLoading();
    }

}
