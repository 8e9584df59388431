/*
 * Lists the calls the order detail screen accepts: loading, the order states of one
 * NewOrderDetailBean, the four driver photo slots, the remark, the picker and a reload.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.api.bean.NewOrderDetailBean;

/**
 * Implementations decide how each state is drawn; nothing here says which calls may follow which.
 */
public interface NewOrderDetailView {
    void showLoading();

    void openImagePicker();

    void showOrderDone(NewOrderDetailBean bean);

    void resetDriverPhotoPositive();

    void resetDriverPhotoNegative();

    void showDriverIDCardClosePositive();

    void openCamera();

    void showDriverPhotoNegative(String url);

    void resetDriverIDCardPositive();

    void showOrderRemark(String remark);

    void hideOrderRemark();

    void showDriverPhotoClosePositive();

    void resetDriverIDCardNegative();

    void showDriverIDCardPositive(String url);

    void showDriverIDCardNegative(String url);

    void showWaitPlatformConfirm(NewOrderDetailBean bean);

    void showDriverPhotoNegativeClose();

    void showDriverIDCardCloseNegative();

    void showWaitDriverConfirm(NewOrderDetailBean bean);

    void showOrderCancelled(NewOrderDetailBean bean);

    void showOrderInService(NewOrderDetailBean bean);

    void showProgressDialog();

    void reload();

    void showDriverPhotoPositive(String url);
}
