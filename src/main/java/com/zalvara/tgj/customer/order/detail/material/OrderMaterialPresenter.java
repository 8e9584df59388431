/*
 * Fetches one order's data file and hands it to OrderMaterialView, showing the base loading state
 * while the request runs and hiding it when a response arrives.
 */
package com.zalvara.tgj.customer.order.detail.material;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class OrderMaterialPresenter extends BasePresenter<OrderMaterialView> {

    public void loadDataFile(String orderId) {
        getView().showLoading();
        addSubscription(apiService.getOrderDataFile(orderId)
                .subscribe(subscribe(new Action1<OrderInfo.DataFile>() {
                    @Override
                    public void call(OrderInfo.DataFile orderInfos) {
                        getView().hideLoading();
                        // A null body is reported through showLoadError instead, so showDataFile
                        // never receives null from this presenter.
                        if (orderInfos != null) {
                            getAttachedView().showDataFile(orderInfos);
                        } else {
                            getAttachedView().showLoadError();
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                    }
                })));
    }
}
