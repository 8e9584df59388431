/*
 * Callback through which the detail presenter hands a loaded OrderInfo to its screen.
 */
package com.zalvara.tgj.customer.order.detail.act;

import com.zalvara.api.bean.OrderInfo;

public interface OrderDetailView {

    void showOrderInfo(OrderInfo info);

}
