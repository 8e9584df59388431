/*
 * Fetches the waiting-settlement list for an order and hands it to the view. A null response or a
 * null list leaves the view as it was.
 */
package com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class SettleListPresenter extends BasePresenter<SettleListView> {
    private void onListLoaded(BaseList beans) {
        if (beans == null || beans.getList() == null) {
            return;
        }
        getAttachedView().showList(beans.getList());
    }

    private void retryLoad(String id) {
        loadWaitList(id);
    }

    public void loadWaitList(String orderId) {
        // The second callback given to subscribe re-issues the same request with the same orderId.
        addSubscription(apiService.getSettleWaitList(orderId).subscribe(subscribe(this::onListLoaded, () -> retryLoad(orderId))));
    }
}
