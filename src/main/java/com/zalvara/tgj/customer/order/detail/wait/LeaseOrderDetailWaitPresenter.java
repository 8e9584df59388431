/*
 * Loads and confirms a lease order for the waiting-order detail screen and pushes each fetched
 * order to the attached view. A successful confirmation triggers a fresh load. Failed requests can
 * be retried through the retry callback.
 */
package com.zalvara.tgj.customer.order.detail.wait;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class LeaseOrderDetailWaitPresenter extends BasePresenter<LeaseOrderDetailWaitView> {

  /**
   * Whether any of the order's data-file URLs is present but empty.
   */
  public boolean hasEmptyFileUrl(OrderInfo info){
    // Only a URL that is present but empty counts; a null URL is skipped. For example, a null test
    // report with an empty acceptance report returns true at the second check. info and its data
    // file must be non-null.
    if(info.getDataFile().getTestReportUrl() != null && info.getDataFile().getTestReportUrl().isEmpty()){
      return true;
    }
    if(info.getDataFile().getAcceptanceReportUrl() != null && info.getDataFile().getAcceptanceReportUrl().isEmpty()){
      return true;
    }
    if(info.getDataFile().getUsePermitUrl() != null && info.getDataFile().getUsePermitUrl().isEmpty()){
      return true;
    }
    if(info.getDataFile().getAdditionalUrl() != null && info.getDataFile().getAdditionalUrl().isEmpty()){
      return true;
    }
    if(info.getDataFile().getMachineEnableUrl() != null && info.getDataFile().getMachineEnableUrl().isEmpty()){
      return true;
    }
    if(info.getDataFile().getMachineExitUrl() != null && info.getDataFile().getMachineExitUrl().isEmpty()){
      return true;
    }
    return false;
  }

  /**
   * 确认工单无误接口
   */
  public void affirmOrder(final String orderNo) {
    addSubscription(apiService.affirmOrder(orderNo).subscribe(subscribe(new Action1<Void>() {
      @Override
      public void call(Void jsonObject) {
        // Loading is hidden first, then the order is fetched again to show its confirmed state.
        getView().hideLoading();
        loadOrderInfo(orderNo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        // Retry repeats the confirmation with the same order number.
        affirmOrder(orderNo);
      }
    })));
  }

  public void loadOrderInfo(final String orderNo) {
    addSubscription(apiService.getOrderInfo(orderNo).subscribe(subscribe(new Action1<OrderInfo>() {
      @Override
      public void call(OrderInfo orderInfo) {
        LeaseOrderDetailWaitPresenter.this.getAttachedView().showOrderInfo(orderInfo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        // A failed first load retries through reloadOrderInfo, so the view then gets
        // showReloadedOrderInfo instead of showOrderInfo.
        reloadOrderInfo(orderNo);
      }
    })));
  }

  public void reloadOrderInfo(final String orderNo) {
    addSubscription(apiService.getOrderInfo(orderNo).subscribe(subscribe(new Action1<OrderInfo>() {
      @Override
      public void call(OrderInfo orderInfo) {
          LeaseOrderDetailWaitPresenter.this.getAttachedView().showReloadedOrderInfo(orderInfo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        // Each failed reload retries itself with the same order number.
        reloadOrderInfo(orderNo);
      }
    })));
  }
}
