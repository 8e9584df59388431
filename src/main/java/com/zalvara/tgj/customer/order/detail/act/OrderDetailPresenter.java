/*
 * Fetches one order's detail through apiService and delivers the result to the attached view's
 * showOrderInfo. The subscription is tracked with addSubscription.
 */
package com.zalvara.tgj.customer.order.detail.act;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * When the RetryCallback's onRetry runs, it calls this method again with the same id. Each
     * retry adds a fresh subscription.
     */
    public void loadOrderDetail(String orderId) {
        addSubscription(apiService.getOrderInfo(orderId)
                .subscribe(subscribe((OrderInfo info) -> getAttachedView().showOrderInfo(info),
                        new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadOrderDetail(orderId);
                            }
                        })));
    }


}
