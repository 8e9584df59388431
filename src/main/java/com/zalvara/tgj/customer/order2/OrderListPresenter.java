/*
 * Fetches one page of orders for a given status and pushes the result to the attached view.
 * loadOrders starts the request and hands the subscription to the base presenter. handleOrderList
 * is the success path.
 */
package com.zalvara.tgj.customer.order2;

import com.zalvara.api.bean.NewMyOrderList;
import com.zalvara.api.bean.NewOrderInfo;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    /**
     * One list instance is reused: it is cleared and refilled on each load, and that same instance
     * is passed to the view.
     */
    private List<NewOrderInfo> orders = new ArrayList<>();
    private int orderStatus;

    private void handleOrderList(NewMyOrderList myOrderList) {
        // A null response, a null list and zero items all count as empty, and the earlier orders
        // are left untouched.
        if (myOrderList == null || myOrderList.getList() == null || myOrderList.getList().size() == 0) {
            getAttachedView().showEmpty();
            return;
        }

        orders.clear();
        orders.addAll(myOrderList.getList());
        getAttachedView().showOrderList(orders, myOrderList);
    }

    private void retryLoad(int page, int pageSize, int orderStatus) {
        loadOrders(page, pageSize, orderStatus);
    }

    public void loadOrders(int page, int pageSize, int orderStatus) {
        this.orderStatus = orderStatus;
        addSubscription(apiService.getNewOrderList(orderStatus, page, pageSize).subscribe(
                subscribe(this::handleOrderList, () -> retryLoad(page, pageSize, orderStatus))
        ));
    }
}
