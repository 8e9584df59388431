/*
 * Callback through which the cancel-order presenter hands a loaded OrderInfo to the screen.
 */
package com.zalvara.tgj.customer.order.detail.cancel;

import com.zalvara.api.bean.OrderInfo;

/**
 * 终止合同
 **/

interface LeaseOrderDetailCancelView {

  void showOrderInfo(OrderInfo info);

}
