/*
 * Lists the calls the order detail screen accepts: loading, empty, error and content states, parts
 * of one NewOrderDetailBean, dialogs, toasts, a phone call and closing the page.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.api.bean.NewOrderDetailBean;

/**
 * Implementations decide how each state is drawn; nothing here says which calls may follow which.
 */
public interface NewOrderDetailView {
    void showLoading();

    void showEmptyView();

    void showOrderDetail(NewOrderDetailBean bean);

    void showWaitingConfirm();

    void showPlatformConfirm();

    void showDriverIDCardClosePositive();

    void dismissDialog();

    void showToast(String text);

    void showDriverInfo(NewOrderDetailBean bean);

    void showErrorView();

    void showErrorMessage(String errorMsg);

    void hideContent();

    void showContent();

    void hideBottomButtons();

    void showDialogMessage(String message);

    void showConfirmTip(String tip);

    void showPlatformDriver(NewOrderDetailBean bean);

    void showNoData();

    void showCancelDialog();

    void showCarInfo(NewOrderDetailBean bean);

    void showCostDetail(NewOrderDetailBean bean);

    void finishPage();

    void showPhoneCall(String phone);
}
