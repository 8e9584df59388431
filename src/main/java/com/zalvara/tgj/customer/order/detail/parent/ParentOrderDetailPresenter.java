/*
 * Drives a parent order detail screen: confirmOrder and loadDetail each show loading, send an
 * API request registered through addSubscription, and report the outcome to the view. On
 * failure each calls itself again with the same id, which sends a new request.
 */
package com.zalvara.tgj.customer.order.detail.parent;

import com.zalvara.api.bean.ParentOrderDetail;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;

public class ParentOrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public void confirmOrder(String ord_id) {
        getView().showLoading();
        addSubscription(apiService.confirmOrder(ord_id).subscribe(subscribe(this::onConfirmed, () -> retryConfirm(ord_id))));
    }

    private void onConfirmed(Void aVoid) {
        getView().hideLoading();
        // Confirming also sets the global analyticsEnabled flag before the view hears of success.
        TGJApplication.analyticsEnabled = true;
        getAttachedView().onConfirmSuccess();
    }

    private void retryConfirm(String ord_id) {
        confirmOrder(ord_id);
    }

    public void loadDetail(String ord_id) {
        getView().showLoading();
        addSubscription(apiService.getParentOrderDetail(ord_id).subscribe(subscribe(this::onDetailLoaded, () -> retryDetail(ord_id))));
    }

    private void onDetailLoaded(ParentOrderDetail parentOrderDetail) {
        getView().hideLoading();
        // A null detail is reported as a load error.
        if (parentOrderDetail != null) {
            getAttachedView().showOrderDetail(parentOrderDetail);
        } else {
            getAttachedView().showLoadError();
        }
    }

    private void retryDetail(String ord_id) {
        loadDetail(ord_id);
    }
}
