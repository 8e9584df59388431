/*
 * Loads an invoice detail by id through apiService and shows the loading state while the request
 * runs. A non-null result is passed to the attached view. After a renewed udid or login, the same
 * request is started again with the same id.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.info;

import com.zalvara.api.bean.InvoiceDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class MeInvoiceInfoPresenter extends BasePresenter<MeInvoiceInfoView>{

    private void onInvoiceLoaded(InvoiceDetailBean detail) {
        if(detail != null){
            getAttachedView().showInvoiceDetail(detail);
        }
        // Loading is hidden even when the detail is null.
        getView().hideLoading();
    }

    private void onLoadError(String invoiceId) {
        //失败后重新请求
        loadInvoice(invoiceId);
    }

    public void loadInvoice(String invoiceId) {
        getView().showLoading();
        addSubscription(apiService.getInvoiceDetail(invoiceId).subscribe(subscribe(this::onInvoiceLoaded,() -> onLoadError(invoiceId))));
    }
}
