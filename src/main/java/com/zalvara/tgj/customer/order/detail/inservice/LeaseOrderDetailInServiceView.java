/*
 * Callbacks a presenter uses to drive the in-service order screen: dialogs, loading, errors,
 * reasons, order data and empty state.
 */
package com.zalvara.tgj.customer.order.detail.inservice;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.ReasonBean;

import java.util.List;

interface LeaseOrderDetailInServiceView {

    void showConfirmDialog(String title, String message);

    void hideLoading3();

    void showErrorMessage(String errMsg);

    void showReasons(List<ReasonBean> reasons);

    void showOrderInfo(OrderInfo order);

    void showLoading2();

    void showEmptyState();
}
