/*
 * Callbacks through which loaded order detail, load failures and confirmation success reach the
 * screen.
 */
package com.zalvara.tgj.customer.order.detail.parent;

import com.zalvara.api.bean.ParentOrderDetail;

public interface OrderDetailView {

    void showOrderDetail(ParentOrderDetail detail);

    void showLoadError();

    void onConfirmSuccess();

}
