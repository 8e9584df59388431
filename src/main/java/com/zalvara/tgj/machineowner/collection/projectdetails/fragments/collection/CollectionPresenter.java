/*
 * Requests one page of a project's received payments through apiService.getReceivePayments and
 * passes it to the attached view's showPaymentList; a retry sends the same request again.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.collection;

import com.zalvara.api.bean.ReceivePaymentDataBean;
import com.zalvara.tgj.common.base.BasePresenter;

import rx.functions.Action1;

public class CollectionPresenter extends BasePresenter<CollectionListView> {

    /** The bill status of payments that have been received. */
    static final int BILL_STATUS_RECEIVED = 1;

    public void loadPayments(String projectId, int page) {
        addSubscription(apiService.getReceivePayments(projectId, BILL_STATUS_RECEIVED, page)
                .subscribe(subscribeLoading(false, new Action1<ReceivePaymentDataBean>() {
                    @Override
                    public void call(ReceivePaymentDataBean bean) {
                        getAttachedView().showPaymentList(bean);
                    }
                }, () -> loadPayments(projectId, page))));
    }
}
