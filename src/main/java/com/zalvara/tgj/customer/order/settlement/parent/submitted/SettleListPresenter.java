/*
 * Fetches one page of submitted settlement records for an order and passes the result to the
 * attached SettleListView. The result handler is wrapped between showLoading and hideLoading calls
 * on the view, and the request is registered through addSubscription from BasePresenter.
 */
package com.zalvara.tgj.customer.order.settlement.parent.submitted;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.List;

import rx.functions.Action1;

/**
 * @Description 结算单列表
 */
public class SettleListPresenter extends BasePresenter<SettleListView> {

    public void loadOrders(String orderId, int page) {
        // The loading indicator is shown before the request starts; the matching hideLoading runs
        // only inside the result callback below.
        getView().showLoading();

        addSubscription(
                apiService.getSubmittedSettleList(orderId, page)
                        .subscribe(subscribe(new Action1<BaseList<SettleTransactWaitConfirmOrConfirmBean>>() {
                            @Override
                            public void call(BaseList<SettleTransactWaitConfirmOrConfirmBean> orderBeanList) {
                                // A null wrapper and a null inner list both go to showEmpty. An
                                // empty but non-null list still goes to showOrders, which decides
                                // about the empty state itself.
                                if (orderBeanList != null) {
                                    List<SettleTransactWaitConfirmOrConfirmBean> orders = orderBeanList.getList();
                                    if (orders != null) {
                                        getAttachedView().showOrders(orders);
                                    } else {
                                        getAttachedView().showEmpty();
                                    }
                                } else {
                                    getAttachedView().showEmpty();
                                }

                                getView().hideLoading();
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                            }
                        })));
    }

}
