/*
 * Runs the in-progress transfer screen. Each public load method shows the loading indicator,
 * starts one TransferApi request, and hands subscribe a success handler and a retry callback, then
 * registers the result through addSubscription. Success handlers push data or an error
 * to getAttachedView(), and then hide the loading indicator. Every retry
 * callback re-runs the same public method with the original arguments. showAttachmentPictures
 * sends no request; it turns an already loaded detail bean into a captioned picture list.
 * dispatchSilently sends a request whose response is ignored.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.text.TextUtils;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MiddleSignStatus;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

import rx.functions.Action1;

public class TransfersingPresenter extends BasePresenter<TransfersingView> {
    /**
     * Status 200 shows the server message as a normal track message, and any other status shows
     * that same message as an error. A null result shows a fixed failure text instead. Every
     * branch ends by hiding the indicator that loadTrack showed.
     */
    private void handleTrackResult(TrackLoadingBean result) {
        final TrackLoadingBean trackLoadingBean = result;
        if (trackLoadingBean != null) {
            if (trackLoadingBean.getStatus() == 200) {
                getAttachedView().showTrackMessage(trackLoadingBean.getMsg());
                getView().hideLoading();
                return;
            }
            getAttachedView().showTrackError(trackLoadingBean.getMsg());
            getView().hideLoading();
            return;
        }
        getAttachedView().showTrackError("取消失败");
        getView().hideLoading();
    }

    /**
     * Retry path for loadTrack: it re-issues the request with the same id, which shows the loading
     * indicator again before the new request starts.
     */
    private void retryTrackLoad(String transferId) {
        loadTrack(transferId);
    }

    private void handleSignStatus(MiddleSignStatus result) {
        final MiddleSignStatus middleSignStatus = result;
        // A null result counts as not done, so the view shows the pending state instead of an
        // error.
        if (middleSignStatus == null || !middleSignStatus.isDone()) {
            getAttachedView().showSignPending();
        } else {
            getAttachedView().showSignDone();
        }
        getView().hideLoading();
    }

    private void retrySignStatus(String transferId) {
        loadSignStatus(transferId);
    }

    /**
     * A null result or a null list leaves the view unchanged; only the loading indicator is
     * hidden. pageSize does not come from the response; it is the value the caller passed to
     * loadPageList, carried through to the view.
     */
    private void handlePageResult(int pageSize, BaseList result) {
        if (!(result == null || result.getList() == null)) {
            getAttachedView().showPagedList(result.getList(), pageSize);
        }
        getView().hideLoading();
    }

    /**
     * The retry helpers keep no state of their own; they rebuild each request only from the
     * arguments captured by the callback lambdas.
     */
    private void retryPageLoad(int pageNo, int pageSize) {
        loadPageList(pageNo, pageSize);
    }

    private void retryTransferDetail(String transferId, String paramCode) {
        loadTransferDetail(transferId, paramCode);
    }

    /**
     * Retry for dispatchSilently, so every retry repeats its view re-attachment check before
     * sending again.
     */
    private void retryDispatch(String transferId) {
        dispatchSilently(transferId);
    }

    /**
     * showLoading here is paired with hideLoading in handleTrackResult, which runs on every
     * delivered outcome, including a null result.
     */
    public void loadTrack(String transferId) {
        getView().showLoading();
        addSubscription(apiService.getTrackLoading(transferId).subscribe(subscribe((TrackLoadingBean bean) -> {
            handleTrackResult(bean);
        }, () -> {
            retryTrackLoad(transferId);
        })));
    }

    public void loadSignStatus(String transferId) {
        getView().showLoading();
        addSubscription(apiService.getMiddleSignStatus(transferId).subscribe(subscribe((MiddleSignStatus result) -> {
            handleSignStatus(result);
        }, () -> {
            retrySignStatus(transferId);
        })));
    }

    /**
     * The picture list is built only when all four required paths (front, back,
     * getSendDrivingLicense and getSendRunLicense) are non-empty. A null bean or any empty
     * required path shows the same attachment error and nothing else. Optional left, right and
     * identity-card images are added after them, in that fixed order, when present. Example: all
     * four required paths plus only a right image give five items: front, back, driving licence,
     * run licence, right.
     */
    public void showAttachmentPictures(AssetTransfersDetailBean bean) {
        if (bean == null) {
            getAttachedView().showAttachmentError("获取附件信息失败");
        } else if (TextUtils.isEmpty(bean.getSendFrontImage())) {
            getAttachedView().showAttachmentError("获取附件信息失败");
        } else if (TextUtils.isEmpty(bean.getSendBackImage())) {
            getAttachedView().showAttachmentError("获取附件信息失败");
        } else if (TextUtils.isEmpty(bean.getSendDrivingLicense())) {
            getAttachedView().showAttachmentError("获取附件信息失败");
        } else if (TextUtils.isEmpty(bean.getSendRunLicense())) {
            getAttachedView().showAttachmentError("获取附件信息失败");
        } else {
            // Each picture gets its path from the bean and a fixed caption.
            ArrayList<PictureBean> picList = new ArrayList<>();
            PictureBean picFront = new PictureBean();
            picFront.setPath(bean.getSendFrontImage());
            picFront.setUrl("正前方");
            picList.add(picFront);
            PictureBean picBack = new PictureBean();
            picBack.setPath(bean.getSendBackImage());
            picBack.setUrl("正后方");
            picList.add(picBack);
            PictureBean picDrivingLicense = new PictureBean();
            picDrivingLicense.setPath(bean.getSendDrivingLicense());
            picDrivingLicense.setUrl("驾照");
            picList.add(picDrivingLicense);
            PictureBean picRunLicense = new PictureBean();
            picRunLicense.setPath(bean.getSendRunLicense());
            picRunLicense.setUrl("行驶证");
            picList.add(picRunLicense);
            // TextUtils.isEmpty is true for both null and zero-length paths, so a missing optional
            // image is skipped instead of being added with no path.
            if (!TextUtils.isEmpty(bean.getSendLeftImage())) {
                PictureBean picLeft = new PictureBean();
                picLeft.setPath(bean.getSendLeftImage());
                picLeft.setUrl("左侧45°");
                picList.add(picLeft);
            }
            if (!TextUtils.isEmpty(bean.getSendRightImage())) {
                PictureBean picRight = new PictureBean();
                picRight.setPath(bean.getSendRightImage());
                picRight.setUrl("右侧45°");
                picList.add(picRight);
            }
            if (!TextUtils.isEmpty(bean.getSendIdentityCard())) {
                PictureBean picIdentityCard = new PictureBean();
                picIdentityCard.setPath(bean.getSendIdentityCard());
                picIdentityCard.setUrl("驾驶员身份证");
                picList.add(picIdentityCard);
            }
            getAttachedView().showAttachments(picList);
        }
    }

    /**
     * Only pageNo goes into the request. pageSize is kept in final locals so that both callbacks
     * can pass it on, to the view and to a retry.
     */
    public void loadPageList(int pageNo, int pageSize) {
        final int pageNo2 = pageNo;
        final int pageSize2 = pageSize;
        getView().showLoading();
        addSubscription(apiService.getAssetTypeOrStatusList(pageNo).subscribe(subscribe((BaseList result) -> {
            handlePageResult(pageSize2, result);
        }, () -> {
            retryPageLoad(pageNo2, pageSize2);
        })));
    }

    /**
     * Unlike loadPageList and loadTransferDetail, a null result or null list here reports an
     * explicit history error to the view before the indicator is hidden.
     */
    public void loadOperatorHistory(String transferId) {
        getView().showLoading();
        addSubscription(apiService.getTransferHistory(transferId).subscribe(subscribe(new Action1<BaseList<TransferOperatorHistoryBean>>() {
            @Override
            public void call(BaseList<TransferOperatorHistoryBean> result) {
                if (result == null || result.getList() == null) {
                    TransfersingPresenter.this.getAttachedView().showHistoryError("获取操作历史记录失败，请稍后重试。");
                } else {
                    TransfersingPresenter.this.getAttachedView().showOperatorHistory((ArrayList) result.getList());
                }
                TransfersingPresenter.this.getView().hideLoading();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                TransfersingPresenter.this.loadOperatorHistory(transferId);
            }
        })));
    }

    /**
     * A null detail bean shows no error; the view only loses its loading indicator and keeps
     * whatever detail it showed before.
     */
    public void loadTransferDetail(String transferId, String paramCode) {
        getView().showLoading();
        addSubscription(apiService.getAssetTransfersDetail(transferId, paramCode, 2).subscribe(subscribe(new Action1<AssetTransfersDetailBean>() {
            @Override
            public void call(AssetTransfersDetailBean bean) {
                if (bean != null) {
                    TransfersingPresenter.this.getAttachedView().showTransferDetail(bean);
                }
                TransfersingPresenter.this.getView().hideLoading();
            }
        }, () -> {
            retryTransferDetail(transferId, paramCode);
        })));
    }

    // Sends the request without a loading indicator and ignores its result; re-attaches the view first if needed.
    public void dispatchSilently(String transferId) {
        if (isUnsubscribed()) {
            attachView(getAttachedView());
        }
        addSubscription(apiService.dispatchTransfer(transferId).subscribe(subscribe(response -> {
            return;
        }, () -> {
            retryDispatch(transferId);
        })));
    }
}
