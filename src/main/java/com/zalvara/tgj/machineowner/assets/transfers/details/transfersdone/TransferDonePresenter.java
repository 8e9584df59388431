/*
 * Loads and prepares data for the screen of a completed asset transfer. loadTransferDetail and
 * loadOperatorHistory fetch from the API behind a loading indicator and re-run themselves on
 * retry. refreshStatus sends a status update whose response is ignored. The two attachment methods
 * make no request: they turn fields of an already loaded AssetTransfersDetailBean into PictureBean
 * lists for the view. The receive list takes whichever of three attachments are present, while the
 * loading list needs four required pictures and adds up to three optional ones.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersdone;

import android.text.TextUtils;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

import rx.functions.Action1;

public class TransferDonePresenter extends BasePresenter<TransferDoneView> {

    //加载流转详情
    public void loadTransferDetail(String cityId, String assetTransferPlanId) {
        getView().showLoading();
        // The retry lambda captures both ids, so a retry repeats exactly the same request.
        addSubscription(apiService.getAssetTransfersDetail(cityId, assetTransferPlanId, 3).subscribe(subscribe(this::onDetailLoaded, () -> retryLoadDetail(cityId, assetTransferPlanId))));
    }

    private void onDetailLoaded(AssetTransfersDetailBean detail) {
        if (detail != null) {
            getAttachedView().showDetail(detail);
        }
        getView().hideLoading();
    }

    /**
     * taskId is the assetTransferPlanId, passed through unchanged.
     */
    private void retryLoadDetail(String cityId, String taskId) {
        loadTransferDetail(cityId, taskId);
    }

    public void refreshStatus(String assetTransferPlanId) {
        if (isUnsubscribed()) {
            attachView(getAttachedView());
        }
        // The success callback is empty, so the response is discarded and the view is never told.
        // Only a failure does anything, by repeating the call through the retry path.
        addSubscription(apiService.updateTransferStatus(assetTransferPlanId).subscribe(subscribe(result -> {
        }, () -> retryRefreshStatus(assetTransferPlanId))));
    }

    private void retryRefreshStatus(String taskId) {
        refreshStatus(taskId);
    }


    //加载操作历史记录
    public void loadOperatorHistory(String assetRegister) {
        getView().showLoading();
        addSubscription(apiService.getTransferOperatorHistory(assetRegister).subscribe(subscribe(new Action1<BaseList<TransferOperatorHistoryBean>>() {
            @Override
            public void call(BaseList<TransferOperatorHistoryBean> history) {
                // Both a null response and a null list lead to showHistoryError. The list is cast
                // to ArrayList, so getList must return an ArrayList at runtime, or a
                // ClassCastException is thrown.
                if (history != null && history.getList() != null) {
                    getAttachedView().showOperatorHistory((ArrayList<TransferOperatorHistoryBean>) history.getList());
                } else {
                    getAttachedView().showHistoryError("获取操作历史记录失败，请稍后重试。");
                }
                // Loading is hidden on both branches.
                getView().hideLoading();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadOperatorHistory(assetRegister);
            }
        })));
    }

    //收货附件
    public void loadReceiveAttachments(AssetTransfersDetailBean tBean) {
        // A null bean produces a message and no list.
        if (tBean == null) {
            getAttachedView().showMessage("获取收货附件信息失败");
            return;
        }
        // Example: attachment1 "x", attachment2 empty and attachment3 "z" give two pictures, x
        // then z, in field order. TextUtils.isEmpty treats null as empty, so null fields are
        // skipped as well.
        ArrayList<PictureBean> pictures = new ArrayList<>();
        String receiveAttachment1 = tBean.getReceiveAttachment1();
        if (!TextUtils.isEmpty(receiveAttachment1)) {
            PictureBean picture1 = new PictureBean();
            picture1.setPath(tBean.getReceiveAttachment1());
            pictures.add(picture1);
        }
        String receiveAttachment2 = tBean.getReceiveAttachment2();
        if (!TextUtils.isEmpty(receiveAttachment2)) {
            PictureBean picture1 = new PictureBean();
            picture1.setPath(tBean.getReceiveAttachment2());
            pictures.add(picture1);
        }
        String receiveAttachment3 = tBean.getReceiveAttachment3();
        if (!TextUtils.isEmpty(receiveAttachment3)) {
            PictureBean picture1 = new PictureBean();
            picture1.setPath(tBean.getReceiveAttachment3());
            pictures.add(picture1);
        }

        // When all three attachments are empty, the view gets a message instead of an empty list.
        if (pictures.size() < 1) {
            getAttachedView().showMessage("没有收货附件");
            return;
        }

        getAttachedView().showReceiveAttachments(pictures);

    }

    /**
     * The four required images are checked in order. If any of them is null or empty, the method
     * shows the same error and builds no partial list.
     */
    public void loadSendAttachments(AssetTransfersDetailBean tBean) {
        if (tBean == null) {
            getAttachedView().showAttachmentError("获取装车附件信息失败");
        } else if (TextUtils.isEmpty(tBean.getSendFrontImage())) {
            getAttachedView().showAttachmentError("获取装车附件信息失败");
        } else if (TextUtils.isEmpty(tBean.getSendBackImage())) {
            getAttachedView().showAttachmentError("获取装车附件信息失败");
        } else if (TextUtils.isEmpty(tBean.getSendDrivingLicense())) {
            getAttachedView().showAttachmentError("获取装车附件信息失败");
        } else if (TextUtils.isEmpty(tBean.getSendRunLicense())) {
            getAttachedView().showAttachmentError("获取装车附件信息失败");
        } else {
            // The order is fixed: front, back, driving licence, vehicle licence, then the optional
            // left, right and ID card, so the list holds 4 to 7 pictures. setUrl receives a
            // caption text here, not an address.
            ArrayList<PictureBean> pictures = new ArrayList<>();
            PictureBean picture1 = new PictureBean();
            picture1.setPath(tBean.getSendFrontImage());
            picture1.setUrl("正前方");
            pictures.add(picture1);

            PictureBean picture2 = new PictureBean();
            picture2.setPath(tBean.getSendBackImage());
            picture2.setUrl("正后方");
            pictures.add(picture2);

            PictureBean picture3 = new PictureBean();
            picture3.setPath(tBean.getSendDrivingLicense());
            picture3.setUrl("驾照");
            pictures.add(picture3);

            PictureBean picture4 = new PictureBean();
            picture4.setPath(tBean.getSendRunLicense());
            picture4.setUrl("行驶证");
            pictures.add(picture4);

            // Optional images are appended only when present. For example, if only the right image
            // exists, the list has 5 pictures with the right image last.
            if (!TextUtils.isEmpty(tBean.getSendLeftImage())) {
                PictureBean picture5 = new PictureBean();
                picture5.setPath(tBean.getSendLeftImage());
                picture5.setUrl("左侧45°");
                pictures.add(picture5);
            }

            if (!TextUtils.isEmpty(tBean.getSendRightImage())) {
                PictureBean picture5 = new PictureBean();
                picture5.setPath(tBean.getSendRightImage());
                picture5.setUrl("右侧45°");
                pictures.add(picture5);
            }

            if (!TextUtils.isEmpty(tBean.getSendIdentityCard())) {
                PictureBean picture5 = new PictureBean();
                picture5.setPath(tBean.getSendIdentityCard());
                picture5.setUrl("驾驶员身份证");
                pictures.add(picture5);
            }

            getAttachedView().showSendAttachments(pictures);
        }
    }
}
