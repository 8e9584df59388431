/*
 * Fetches the details of a cancelled lease order, passes them to the attached
 * LeaseOrderDetailCancelView, and checks an order's data files for blank URLs. When a request
 * errors, a RetryCallback starts the same load again.
 */
package com.zalvara.tgj.customer.order.detail.cancel;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

/**
 * 终止合同
 **/

public class LeaseOrderDetailCancelPresenter extends BasePresenter<LeaseOrderDetailCancelView> {

  /**
   * Registers the request with addSubscription. A retry requests the same orderId again from the
   * start.
   */
  public void loadOrder(final String orderId) {
    addSubscription(
        apiService.getCancelOrderInfo(orderId)
            .subscribe(subscribe(new Action1<OrderInfo>() {
              @Override public void call(OrderInfo info) {
                getAttachedView().showOrderInfo(info);
              }
            }, new RetryCallback() {
              @Override public void onRetry() {
                loadOrder(orderId);
              }
            })));
  }

  /**
   * Returns true at the first of six data-file URLs that is present but empty, and a null URL
   * counts as not empty. For example, a null test report URL followed by an empty acceptance
   * report URL gives true, while six null URLs give false. order and its data file must be
   * non-null, because every check dereferences both.
   */
  public boolean hasEmptyDataFile(OrderInfo order) {

    if (order.getDataFile().getTestReportUrl() != null && order.getDataFile().getTestReportUrl().isEmpty()) {
      return true;
    }

    if (order.getDataFile().getAcceptanceReportUrl() != null && order.getDataFile().getAcceptanceReportUrl().isEmpty()) {
      return true;
    }

    if (order.getDataFile().getUsePermitUrl() != null && order.getDataFile().getUsePermitUrl().isEmpty()) {
      return true;
    }

    if (order.getDataFile().getAdditionalUrl() != null && order.getDataFile().getAdditionalUrl().isEmpty()) {
      return true;
    }

    if (order.getDataFile().getMachineEnableUrl() != null && order.getDataFile().getMachineEnableUrl().isEmpty()) {
      return true;
    }

    if (order.getDataFile().getMachineExitUrl() != null && order.getDataFile().getMachineExitUrl().isEmpty()) {
      return true;
    }
    return false;

  }

}
