/*
 * Loads one order by id. When it arrives, the presenter first sets the remark area and then passes
 * the order to the view's showOrderDetail; failures retry the same request through the
 * RetryCallback.
 */
package com.zalvara.tgj.home.price.consulting.details.cancel;

import android.text.TextUtils;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class ConsultingPriceCancelPresenter extends BasePresenter<ConsultingPriceCancelView> {
    public void updateRemark(PriceOrderDetailBean order){
        // TextUtils.isEmpty is true for both a null and a zero-length remark, so either one shows
        // the placeholder.
        if (TextUtils.isEmpty(order.getRemark())) {
            getAttachedView().showNoRemark();
        }else{
            getAttachedView().showRemark(order.getRemark());
        }
    }
    public void loadOrderDetail(final String orderId){
        addSubscription(apiService.getPriceOrderDetail(orderId).subscribe(subscribe(new Action1<PriceOrderDetailBean>() {
            @Override
            public void call(PriceOrderDetailBean order) {
                updateRemark(order);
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
