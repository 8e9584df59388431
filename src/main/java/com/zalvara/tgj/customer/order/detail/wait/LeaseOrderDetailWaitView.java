/*
 * Callbacks the presenter uses to hand a fetched order to the screen.
 */
package com.zalvara.tgj.customer.order.detail.wait;

import com.zalvara.api.bean.OrderInfo;

interface LeaseOrderDetailWaitView {
  void showOrderInfo(OrderInfo orderInfo);

  void showReloadedOrderInfo(OrderInfo orderInfo);
}
