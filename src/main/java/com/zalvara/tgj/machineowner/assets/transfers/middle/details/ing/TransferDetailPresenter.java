/*
 * Drives a transfer-detail screen. Each public load method shows the view's loading state, issues
 * one apiService request and registers it with addSubscription. The result goes to a private
 * handler that updates the attached view and hides loading. Every request also passes a second
 * callback to subscribe, which calls a private retry method. That method simply re-enters the same
 * public method with the same arguments, and no repeat count is kept here. Handlers tolerate null
 * results by showing a message or nothing, but always hide loading. showAttachments makes no
 * request; it turns an already loaded detail bean into picture items.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

public class TransferDetailPresenter extends BasePresenter<MiddleTransferIngView> {

    public void refreshTrack(String transferId) {
        // When isUnsubscribed reports true, the currently attached view is attached again before
        // the subscription is added. The other load methods skip this step.
        if (isUnsubscribed()) {
            attachView(getAttachedView());
        }
        // The success callback is empty, so nothing in the view changes on success. The second
        // callback calls refreshTrack again with the same id.
        addSubscription(apiService
                .refreshTransfer(transferId)
                .subscribe(subscribe(
                        result -> {

                        },
                        () -> {
                            retryRefreshTrack(transferId);
                        }
                ))
        );
    }

    private void retryRefreshTrack(String transferId) {
        refreshTrack(transferId);
    }

    public void loadTrack(String transferId) {
        getView().showLoading();
        // Calls cancelTransfer, and the handler reports the outcome as a cancel success or
        // failure.
        addSubscription(apiService
                .cancelTransfer(transferId)
                .subscribe(subscribe(
                        (TrackLoadingBean trackLoadingBean) -> {
                            onTrackLoaded(trackLoadingBean);
                        },
                        () -> {
                            retryLoadTrack(transferId);
                        }
                ))
        );
    }

    private void onTrackLoaded(TrackLoadingBean trackLoadingBean) {
        if (trackLoadingBean != null) {
            // Only status 200 counts as success; any other status shows the bean's own message as
            // a failure. All three branches, including the null one, hide loading.
            if (trackLoadingBean.getStatus() == 200) {
                getAttachedView().onCancelSuccess(trackLoadingBean.getMsg());
                getView().hideLoading();
            } else {
                getAttachedView().onCancelFailed(trackLoadingBean.getMsg());
                getView().hideLoading();
            }
        } else {
            getAttachedView().onCancelFailed("取消失败");
            getView().hideLoading();
        }
    }

    public void showAttachments(MiddleTransferDetailBean data) {
        if (data == null) {
            getAttachedView().showMessage("获取附件信息失败");
            return;
        }
        // A null list is treated like a null bean and gets the failure message. An empty list gets
        // the separate no-attachments message. In all three cases no picture list reaches the
        // view.
        if (data.getSendAttachments() == null) {
            getAttachedView().showMessage("获取附件信息失败");
            return;
        }
        if (data.getSendAttachments().size() == 0) {
            getAttachedView().showMessage("暂无附件信息");
            return;
        }

        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        for (int i = 0; i < data.getSendAttachments().size(); i++) {
            PictureBean pictureBean = new PictureBean();
            // Each attachment string becomes the picture's path and url is set to an empty string,
            // so exactly one picture is produced per entry, in list order.
            pictureBean.setPath(data.getSendAttachments().get(i));
            pictureBean.setUrl("");
            pictureBeans.add(pictureBean);
        }
        getAttachedView().showPictures(pictureBeans);
    }


    private void retryLoadTrack(String transferId) {
        loadTrack(transferId);
    }

    public void loadAssets(int transferType, int transferMode) {
        getView().showLoading();
        addSubscription(apiService
                .getTransferAssets(transferType)
                .subscribe(subscribe(
                        (BaseList tgjApiResultListResult) -> {
                            onAssetsLoaded(transferMode, tgjApiResultListResult);
                        },
                        () -> {
                            retryLoadAssets(transferType, transferMode);
                        }
                ))
        );
    }

    private void retryLoadAssets(int transferType, int transferMode) {
        loadAssets(transferType, transferMode);
    }

    private void onAssetsLoaded(int transferMode, BaseList result) {
        // When the result or its list is null, the view gets nothing and no message, unlike
        // onHistoryLoaded, which reports a failure.
        if (result != null && result.getList() != null) {
            getAttachedView().showStatusOptions(result.getList(), transferMode);
        }
        getView().hideLoading();
    }

    public void loadDetail(String transferId) {
        getView().showLoading();
        addSubscription(
                apiService
                        .getMiddleTransfer(transferId, 1)
                        .subscribe(subscribe(
                                (MiddleTransferDetailBean data) -> {
                                    onDetailLoaded(data);
                                },
                                () -> {
                                    retryLoadDetail(transferId);
                                })
                        )
        );
    }

    private void retryLoadDetail(String transferId) {
        loadDetail(transferId);
    }

    private void onDetailLoaded(MiddleTransferDetailBean data) {
        if (data != null) {
            getAttachedView().showDetail(data);
        }
        getView().hideLoading();
    }

    public void loadHistory(String transferId) {
        getView().showLoading();
        addSubscription(apiService
                .getTransferHistory(transferId)
                .subscribe(subscribe(
                        (BaseList tgjApiResultListResult) -> {
                            onHistoryLoaded(tgjApiResultListResult);
                        },
                        () -> {
                            retryLoadHistory(transferId);
                        }
                ))
        );
    }

    private void retryLoadHistory(String transferId) {
        loadHistory(transferId);
    }

    private void onHistoryLoaded(BaseList result) {
        if (result != null && result.getList() != null) {
            getAttachedView().onHistoryLoaded((ArrayList) result.getList());
        } else {
            getAttachedView().showError("获取操作历史记录失败，请稍后重试。");
        }
        getView().hideLoading();
    }

}
