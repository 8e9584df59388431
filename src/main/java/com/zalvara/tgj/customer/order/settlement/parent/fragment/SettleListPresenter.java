/*
 * Loads the settlement records for an order through apiService and passes the result to the
 * attached SettleListView, showing a loading indicator while the request runs.
 */
package com.zalvara.tgj.customer.order.settlement.parent.fragment;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.List;
import rx.functions.Action1;

public class SettleListPresenter extends BasePresenter<SettleListView> {
    /**
     * transferValue is passed straight to the query, and the fragment always passes 2. A null
     * response and a null list both go to showEmpty, while an empty but non-null list goes to
     * showList.
     */
    public void loadSettleList(String orderId,int transferValue) {
        getView().showLoading();

        addSubscription(apiService.querySettleTransactList(orderId, transferValue)
                .subscribe(subscribe(new Action1<BaseList<SettleTransactWaitConfirmOrConfirmBean>>() {
                    @Override
                    public void call(BaseList<SettleTransactWaitConfirmOrConfirmBean> orderList) {
                        if (orderList != null) {
                            List<SettleTransactWaitConfirmOrConfirmBean> data = orderList.getList();
                            if (data != null) {
                                getAttachedView().showList(data);
                            } else {
                                getAttachedView().showEmpty();
                            }
                        } else {
                            getAttachedView().showEmpty();
                        }

                        // Loading is hidden only after the view has been given its result.
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {

                    }
                })));
    }
}
