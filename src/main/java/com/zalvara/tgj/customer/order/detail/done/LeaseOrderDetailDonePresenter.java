/*
 * Loads a lease order's detail for the finished-order screen and tells whether its attached
 * documents are complete. loadOrderDetail requests the order by id from the API service, registers
 * the request through the BasePresenter helpers and passes the result to the attached
 * LeaseOrderDetailDoneView. isDataFileIncomplete is a separate check on an OrderInfo that has
 * already been loaded.
 */
package com.zalvara.tgj.customer.order.detail.done;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class LeaseOrderDetailDonePresenter extends BasePresenter<LeaseOrderDetailDoneView> {

    /**
     * On retry this method calls itself with the same orderId, so every retry starts a fresh
     * request and registers a new subscription.
     */
    public void loadOrderDetail(final String orderId) {
        addSubscription(apiService.getOrderInfo(orderId)
                .subscribe(subscribe(new Action1<OrderInfo>() {
                    @Override
                    public void call(OrderInfo orderInfo) {
                        getAttachedView().showOrderInfo(orderInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadOrderDetail(orderId);
                    }
                })));
    }

    /**
     * 判断附件是否齐全
     */
    public boolean isDataFileIncomplete(OrderInfo orderInfo) {
        // 检测报告
        if (orderInfo.getDataFile().getTestReportUrl() != null && orderInfo.getDataFile().getTestReportUrl().isEmpty()) {
            // orderInfo and its data file must be non-null, since both are dereferenced. Checks
            // stop at the first URL that is present but empty; a null URL is passed over. Example:
            // a test report URL of "" returns true without reading the rest, while all six URLs
            // null returns false.
            return true;
        }
        // 验收报告
        if (orderInfo.getDataFile().getAcceptanceReportUrl() != null && orderInfo.getDataFile().getAcceptanceReportUrl().isEmpty()) {
            return true;
        }
        // 使用许可证
        if (orderInfo.getDataFile().getUsePermitUrl() != null && orderInfo.getDataFile().getUsePermitUrl().isEmpty()) {
            return true;
        }
        // 附加资料
        if (orderInfo.getDataFile().getAdditionalUrl() != null && orderInfo.getDataFile().getAdditionalUrl().isEmpty()) {
            return true;
        }
        // 启用单
        if (orderInfo.getDataFile().getMachineEnableUrl() != null && orderInfo.getDataFile().getMachineEnableUrl().isEmpty()) {
            return true;
        }
        // 退场单
        if (orderInfo.getDataFile().getMachineExitUrl() != null && orderInfo.getDataFile().getMachineExitUrl().isEmpty()) {
            return true;
        }

        return false;
    }
}
