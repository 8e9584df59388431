/*
 * Callback contract through which loaded orders, or an empty state, reach the screen.
 */
package com.zalvara.tgj.customer.order2;

import com.zalvara.api.bean.NewMyOrderList;
import com.zalvara.api.bean.NewOrderInfo;

import java.util.List;

public interface OrderListView {
    void showOrderList(List<NewOrderInfo> orders, NewMyOrderList raw);

    void showEmpty();
}
