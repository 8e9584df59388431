/*
 * Fetches the transport supplier list and reports it to the attached TransportSupplierView. load
 * shows the loading state, subscribes to getTransportSupplierList through subscribeLoading, and
 * hands the result to handleList, with retry as the repeat action.
 */
package com.zalvara.tgj.home.homepage.transfer;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class TransportSupplierPresenter extends BasePresenter<TransportSupplierView> {

    private void handleList(BaseList baseList) {
        getView().hideLoading();
        // A null response counts as an error. A non-null response passes its list on even when
        // that list is null or empty, and the view then shows the empty state.
        if (baseList != null) {
            getAttachedView().showSuppliers(baseList.getList());
        } else {
            getAttachedView().showError();
        }
    }

    private void retry() {
        load();
    }

    public void load() {
        getView().showLoading();
        addSubscription(
                apiService.getTransportSupplierList().subscribe(
                        subscribeLoading(
                                true,
                                (BaseList baseList) -> handleList(baseList),
                                () -> retry())
                )
        );
    }
}
