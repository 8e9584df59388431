/*
 * Callbacks on the screen side for OrderDetailChildPresenter: it receives loaded orders, cancel
 * reasons and uploaded image URLs, and signals when a submission finishes or storage permission is
 * granted.
 */
package com.zalvara.tgj.customer.order.detail.child;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.ReasonBean;

import java.util.List;

public interface OrderDetailChildView {
  /**
   * 显示取消单的原因列表
   *
   * @param reasons {@link ReasonBean}
   */
  void showCancelReasons(List<ReasonBean> reasons);

  /**
   * 显示空的原因列表
   */
  void showEmptyReasons();

  /**
   * name is the uploaded file's path after its last slash.
   */
  void showUploadedImage(String url, String name);

  void showCoverImage(String url);

  void finishCancel();

  void onStoragePermissionGranted();

  void onOrderFilesSubmitted();

  void onRefundFilesSubmitted();

  void showOrderDetail(OrderInfo info);
}
