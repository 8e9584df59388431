/*
 * Single callback through which the presenter hands a loaded order to the finished-order screen.
 */
package com.zalvara.tgj.customer.order.detail.done;

import com.zalvara.api.bean.OrderInfo;

interface LeaseOrderDetailDoneView {

    void showOrderInfo(OrderInfo order);
}
