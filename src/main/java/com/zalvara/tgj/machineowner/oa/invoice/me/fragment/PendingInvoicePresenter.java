/*
 * Requests the invoice list for a type and shows loading first. When a result arrives it passes
 * the result's list to the view and then hides loading.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.fragment;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class PendingInvoicePresenter extends BasePresenter<InvoiceListView> {

    /**
     * A null result skips showInvoices but still hides loading.
     */
    private void handleResult(BaseList suspendList) {
        if (suspendList != null) {
            getAttachedView().showInvoices(suspendList.getList());
        }
        getView().hideLoading();
    }

    private void retryLoad(int type) {
        loadInvoices(type);
    }

    public void loadInvoices(int type) {
        getView().showLoading();
        addSubscription(apiService.getMyInvoiceList(type).subscribe(subscribe((BaseList baseList) -> handleResult(baseList), () -> retryLoad(type))));
    }



}
