/*
 * Fetches the transfer address list for SelectAddressActivity and shows loading until a response
 * arrives. Its retry callback simply restarts loadAddresses.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address.select;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class SelectAddressPresenter extends BasePresenter<SelectAddressView> {

    public void loadAddresses() {
        getView().showLoading();
        addSubscription(apiService.getTransferAddressList().subscribe(subscribe(this::onAddressListResult, this::retryLoadAddresses)));
    }

    private void onAddressListResult(BaseList<TransferAddressBean> addresses) {
        // A null response skips the view update, but the loading indicator is still hidden.
        if (addresses != null) {
            getAttachedView().showAddressList(addresses.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadAddresses() {
        loadAddresses();
    }

}
