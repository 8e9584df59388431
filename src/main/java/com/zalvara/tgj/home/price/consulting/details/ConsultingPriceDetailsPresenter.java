/*
 * Fetches one price order by id and hands it to the attached view's showOrderDetail. The
 * subscription is registered with addSubscription, and the retry callback repeats the same request
 * with the same id.
 */
package com.zalvara.tgj.home.price.consulting.details;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class ConsultingPriceDetailsPresenter extends BasePresenter<ConsultingPriceDetailsView> {

    public void loadOrderDetail(final String orderId){
        addSubscription(apiService.getPriceOrderDetail(orderId).subscribe(subscribe(new Action1<PriceOrderDetailBean>() {
            @Override
            public void call(PriceOrderDetailBean order) {
                getAttachedView().showOrderDetail(order);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadOrderDetail(orderId);
            }
        })));
    }
}
