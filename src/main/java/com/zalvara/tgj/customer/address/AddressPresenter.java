/*
 * Fetches the address list from the API and pushes it to the attached AddressView; a retry
 * callback reissues the same request.
 */
package com.zalvara.tgj.customer.address;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * A single list instance reused across loads, so the view always receives the same object.
     */
    private List<AddressInfo> addresses = new ArrayList<>();

    public void loadAddresses() {
        addSubscription(apiService.getAddressList()
                .subscribe(subscribe(new Action1<BaseList<AddressInfo>>() {
                    @Override
                    public void call(BaseList<AddressInfo> list) {
                        // Cleared before refilling so a reload replaces rather than appends.
                        addresses.clear();
                        addresses.addAll(list.getList());
                        getAttachedView().showAddresses(addresses);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadAddresses();
                    }
                }))
        );
    }
}
