/*
 * Runs the network and upload calls behind the receive screen and forwards their results to an
 * attached TransferWaitView. Every public load first shows the loading indicator, then registers
 * its request with addSubscription; the result callback pushes non-null data to the view and hides
 * the indicator. The other callback of each request calls the same public method again with the
 * same arguments, so a request is reissued until a result arrives. uploadImage works outside that
 * path, through OssUtils callbacks.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

public class TransferWaitPresenter extends BasePresenter<TransferWaitView> {
    //获取机械列表
    private void onMachinesLoaded(int position, BaseList machineBaseList) {
        // A null result or a null list leaves the view untouched, but the indicator is hidden
        // either way.
        if (machineBaseList != null && machineBaseList.getList() != null) {
            getAttachedView().showMachines(machineBaseList.getList(), position);
        }
        getView().hideLoading();
    }
    private void onMachinesFailed(int position) {
        loadMachines(position);
    }
    //获取状态下拉
    private void onStatusesLoaded(int position, BaseList baseList) {
        if (baseList != null && baseList.getList() != null) {
            getAttachedView().showStatuses(baseList.getList(), position);
        }
        getView().hideLoading();
    }
    private void onStatusesFailed(int type, int position) {
        loadStatuses(type, position);
    }
    //详情
    private void onDetailLoaded(MiddleTransferDetailBean detailBean) {
        if (detailBean != null) {
            getAttachedView().showDetail(detailBean);
        }
        getView().hideLoading();
    }
    private void onDetailFailed(String transferId) {
        loadDetail(transferId);
    }
    //收货接口
    private void onReceiptResult(TrackLoadingBean trackLoadingBean) {
        getView().hideLoading();
        if (trackLoadingBean != null) {
            // Only a status of exactly 200 counts as success; any other status passes the server
            // message to showError, and a null response uses a fixed message.
            if (trackLoadingBean.getStatus() == 200) {
                getAttachedView().showSuccess(trackLoadingBean.getMsg());
            } else {
                getAttachedView().showError(trackLoadingBean.getMsg());
            }
        } else {
            getAttachedView().showError("收货失败");
        }
    }
    private void onReceiptFailed(MiddleTransferDetailBean detailBean) {
        submitReceipt(detailBean);
    }

    public void loadDetail(String transferId) {
        getView().showLoading();
        addSubscription(apiService.getMiddleTransfer(transferId, 2)
                .subscribe(subscribe(
                        this::onDetailLoaded,
                        () -> onDetailFailed(transferId)
                )));
    }
    public void submitReceipt(MiddleTransferDetailBean detailBean) {
        getView().showLoading();
        addSubscription(apiService.receiveMiddleTransfer(detailBean)
                .subscribe(subscribe(
                        this::onReceiptResult,
                        () -> onReceiptFailed(detailBean)
                )));
    }
    public void uploadImage(String uri) {
        getView().showLoading();
        // Each upload gets a fresh key, for example 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567e89b12d3a456426614174000.jpg, so separate uploads do not share a name.
        final String objectKey = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        // The object is stored under the generated key with the SDK's public-read canned ACL.
        OssUtils.getInstance().uploadUri(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                Log.i("img_urlimg_url", imgUrl);
                getView().hideLoading();
                getAttachedView().showUploadedImage(imgUrl);
            }

            @Override
            public void onUrl(String url) {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure() {
                // The indicator is hidden and the view is told the upload failed, on the main
                // thread since this callback comes from the upload's thread.
                getView().hideLoading();
                new Handler(Looper.getMainLooper()).post(() -> getAttachedView().showError("上传失败"));
            }
        }, "pems", objectKey, Uri.parse(uri), CannedAccessControlList.PublicRead);
    }
    
    /**
     * The row position is not used by the request; it is carried through to showMachines so the
     * view knows which row asked.
     */
    public void loadMachines(int position) {
        getView().showLoading();
        addSubscription(apiService.getAssetMachines()
                .subscribe(subscribe(
                        (BaseList res) -> onMachinesLoaded(position, res),
                        () -> onMachinesFailed(position)
                    )
                )
        );
    }
    
    /**
     * type is passed to the service call, position travels unchanged to showStatuses, and both are
     * reused when the request is reissued.
     */
    public void loadStatuses(int type, int position) {
        getView().showLoading();
        addSubscription(apiService.getAssetTypeOrStatus(type)
                .subscribe(subscribe(
                       (BaseList res) -> onStatusesLoaded(position, res),
                       () -> onStatusesFailed(type, position)
                    )
                )
        );
    }
}
