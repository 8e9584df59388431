/*
 * Contract through which AddressPresenter delivers the fetched list; AddressFragment implements
 * it.
 */
package com.zalvara.tgj.customer.address;

import com.zalvara.api.bean.AddressInfo;

import java.util.List;

interface AddressView {
    void showAddresses(List<AddressInfo> addresses);
}
