/*
 * Requests one page of a project's invoices through apiService.getInvoiceData and passes it to
 * the attached view's showInvoiceList; a retry sends the same request again.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.bill;

import com.zalvara.api.bean.InvoiceDataBean;
import com.zalvara.tgj.common.base.BasePresenter;

import rx.functions.Action1;

public class BillPresenter extends BasePresenter<BillListView> {

    public void loadInvoices(String projectId, int page, int pageSize) {
        addSubscription(apiService.getInvoiceData(projectId, page, pageSize)
                .subscribe(subscribeLoading(false, new Action1<InvoiceDataBean>() {
                    @Override
                    public void call(InvoiceDataBean bean) {
                        getAttachedView().showInvoiceList(bean);
                    }
                }, () -> loadInvoices(projectId, page, pageSize))));
    }
}
