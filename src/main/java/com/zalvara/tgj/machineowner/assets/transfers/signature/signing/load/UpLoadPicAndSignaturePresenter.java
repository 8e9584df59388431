/*
 * Runs the loading screen's two server actions. uploadPicture sends a local photo to OSS under a
 * random name and hands the returned URL to onPictureUploaded. completeLoading submits the filled
 * transfer bean: status 200 passes the server message to showError, which shows it and closes the
 * flow, and any other answer opens the out-of-stock dialog.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing.load;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

public class UpLoadPicAndSignaturePresenter extends BasePresenter<UpLoadPicAndSignatureView> {

    public void uploadPicture(String filePath) {
        getView().showLoading();
        OssUtils.getInstance().uploadFileWithAcl(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
            @Override
            public void onSuccess(String url) {
                getView().hideLoading();
                getAttachedView().onPictureUploaded(url);
            }

            @Override
            public void onUrl(String url) {

            }

            @Override
            public void onFailure() {
                getView().hideLoading();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        }, "pems", UUID.randomUUID().toString().replace("-", "") + ".jpg", filePath, CannedAccessControlList.PublicRead);
    }

    public void completeLoading(AssetTransfersDetailBean detailBean) {
        getView().showLoading();
        addSubscription(apiService.submitAssetTransfer(detailBean)
                .subscribe(subscribe((TrackLoadingBean result) -> onLoadingResult(result), () -> completeLoading(detailBean))));
    }

    private void onLoadingResult(TrackLoadingBean result) {
        getView().hideLoading();
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showError(result.getMsg());
        } else {
            getAttachedView().showOutOfStockDialog();
        }
    }
}
