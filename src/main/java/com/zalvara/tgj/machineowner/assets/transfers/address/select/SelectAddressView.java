/*
 * Callback through which SelectAddressPresenter delivers the fetched address list to the screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address.select;

import com.zalvara.api.bean.TransferAddressBean;

import java.util.List;

public interface SelectAddressView {

    void showAddressList(List<TransferAddressBean> addresses);
}
