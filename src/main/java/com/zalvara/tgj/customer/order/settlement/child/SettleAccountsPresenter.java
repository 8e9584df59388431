/*
 * Loads one order's settlement statement through apiService and passes it to the attached
 * SettleAccountsView. The loading indicator is shown before the request and hidden when a result
 * arrives. On failure the RetryCallback runs the same request again with the same order id.
 */
package com.zalvara.tgj.customer.order.settlement.child;

import com.zalvara.api.bean.SettleOrderBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

/**
 * 获取某个订单的结算单
 */
public class SettleAccountsPresenter extends BasePresenter<SettleAccountsView> {
    /**
     * Last statement delivered. It is written only after the view callback has run.
     */
    SettleOrderBean order;
    /**
     * 加载结算单
     * @param orderId 订单号
     */
    public void loadSettleOrder(String orderId) {
        //显示加载提示
        getView().showLoading();
        //加载数据
        addSubscription(
                apiService.getSettleOrder(orderId)
                        //处理加载失败并重试
                        .subscribe(subscribe(new Action1<SettleOrderBean>() {
                            @Override
                            public void call(SettleOrderBean settleOrderBean) {
                                //隐藏加载提示
                                getView().hideLoading();
                                // An empty response leaves the loading indicator hidden but sends
                                // nothing to the view, so the screen keeps its previous contents.
                                if (settleOrderBean == null) {
                                    return;
                                }
                                // 数据到达，回调到SettleAccountsListActivity中的onSettleOrderLoaded方法
                                getAttachedView().onSettleOrderLoaded(settleOrderBean);
                                order = settleOrderBean;
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                // Retrying calls the whole method again, so the loading indicator
                                // is shown once more before the new request.
                                loadSettleOrder(orderId);
                            }
                        }))
        );

    }


}
