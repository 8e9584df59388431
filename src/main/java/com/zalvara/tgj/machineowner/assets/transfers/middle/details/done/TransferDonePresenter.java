/*
 * Fetches the data of a finished midway transfer and turns it into calls on TransferDoneView.
 * loadReceiveAttachments requests the transfer detail, and handleDetail forwards it to the view's
 * showDetail. The presenter's own showDetail and showSendAttachments take a detail bean and
 * convert its receive or send attachment paths into PictureBean lists. loadOperatorHistory fetches
 * the operator history the same way, and each load that shows a loading state hides it in its
 * handler.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.done;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

public class TransferDonePresenter extends BasePresenter<TransferDoneView> {

    public void loadDetail(String transferCode) {
        if(isUnsubscribed()) {
            attachView(getAttachedView());
        }
        // This request neither shows nor hides a loading state; its second callback reruns
        // loadDetail with the same code.
        addSubscription(apiService.requestTransferDetail(transferCode)
                .subscribe(subscribe(
                        v -> { },
                        () -> retryLoadDetail(transferCode)
                ))
        );
    }

    private void retryLoadDetail(String transferCode) {
        loadDetail(transferCode);
    }

    /**
     * Forwards to the view's showDetail, not to this presenter's method of the same name.
     */
    private void handleDetail(MiddleTransferDetailBean middleDetail) {
        if(middleDetail != null) {
            getAttachedView().showDetail(middleDetail);
        }

        getView().hideLoading();
    }

    public void loadReceiveAttachments(String middleTransferCode) {
        getView().showLoading();
        addSubscription(apiService.getMiddleTransferDetail(middleTransferCode, 1)
                .subscribe(subscribe(
                        this::handleDetail,
                        () -> retryLoadReceive(middleTransferCode)
                ))
        );

    }

    private void retryLoadReceive(String middleTransferCode) {
        loadReceiveAttachments(middleTransferCode);
    }

    /**
     * The checks run in order: a null bean, a null attachment list and an empty list each report
     * an error and stop, each case with its own message. Example: three receive paths give three
     * PictureBean objects, each with its path set and an empty url, passed to showReceivePictures.
     */
    public void showDetail(MiddleTransferDetailBean middleDetail) {
        if(middleDetail == null) {
            getAttachedView().showReceiveError("获取收货附件信息失败");
            return;
        }
        if(middleDetail.getReceiveAttachments() == null) {
            getAttachedView().showAttachmentError("获取附件信息失败");
            return;
        }
        if(middleDetail.getReceiveAttachments().size() == 0) {
            getAttachedView().showAttachmentError("暂无附件信息");
            return;
        }
        ArrayList<PictureBean> pictures = new ArrayList<>();
        for(int i=0;i<middleDetail.getReceiveAttachments().size();i++) {
            PictureBean picture = new PictureBean();
            picture.setPath(middleDetail.getReceiveAttachments().get(i));
            picture.setUrl("");
            pictures.add(picture);
        }

        if(pictures.size() < 1) {
            getAttachedView().showReceiveError("没有收货附件");
        } else {
            getAttachedView().showReceivePictures(pictures);
        }
    }


    /**
     * A null reply and a null inner list both report the history error; hideLoading runs in either
     * case.
     */
    private void handleOperatorHistory(BaseList history) {
        if(history != null && history.getList() != null) {
            getAttachedView().showOperatorHistory((ArrayList) history.getList());
        } else {
            getAttachedView().showHistoryError("获取操作历史记录失败，请稍后重试。");
        }
        getView().hideLoading();
    }

    private void retryLoadOperatorHistory(String middleTransferCode) {
        loadOperatorHistory(middleTransferCode);
    }

    /**
     * Unlike showDetail, a null bean and a null list give the same attachment error here, and an
     * empty list gives a different one. Each path becomes one PictureBean with an empty url.
     */
    public void showSendAttachments(MiddleTransferDetailBean middleDetail) {
        if(middleDetail == null) {
            getAttachedView().showAttachmentError("获取附件信息失败");
            return;
        }
        if(middleDetail.getSendAttachments() == null) {
            getAttachedView().showAttachmentError("获取附件信息失败");
            return;
        }
        if(middleDetail.getSendAttachments().size() == 0) {
            getAttachedView().showAttachmentError("暂无附件信息");
            return;
        }

        ArrayList<PictureBean> pictures = new ArrayList<>();
        for(int i=0;i<middleDetail.getSendAttachments().size();i++) {
            PictureBean picture = new PictureBean();
            picture.setPath(middleDetail.getSendAttachments().get(i));
            picture.setUrl("");
            pictures.add(picture);
        }

        getAttachedView().showSendPictures(pictures);

    }

    /**
     * Shows loading, then passes the reply to handleOperatorHistory; the second callback reruns
     * this load with the same code.
     */
    public void loadOperatorHistory(String middleTransferCode) {
        getView().showLoading();
        addSubscription(apiService.getTransferOperatorHistory(middleTransferCode)
                .subscribe(subscribe(
                        this::handleOperatorHistory,
                        () -> retryLoadOperatorHistory(middleTransferCode)
                ))
        );

    }
}
