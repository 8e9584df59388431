/*
 * Runs the receipt-signing screen's two server actions. confirmReceipt shows loading, subscribes
 * to ReceiptService's confirmation and passes the result through onConfirmResult to the view.
 * uploadSignature sends a local image URI to OSS under a random name and hands the returned URL to
 * the view. Each path shows loading first and hides it in its callbacks.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing.down;

import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

public class ReceiptPresenter extends BasePresenter<SignTakeDeliveryView> {

    /**
     * Runs the whole confirmation again with the same detail bean, which also shows loading again.
     */
    private void retryConfirm(final AssetTransfersDetailBean detailBean) {
        confirmReceipt(detailBean);
    }

    /**
     * Status 200 passes the message to onDeliverySuccess; any other status shows the server
     * message as a toast, and a null result shows a fixed failure toast.
     */
    private void onConfirmResult(final TrackLoadingBean result) {
        getView().hideLoading();
        if (result != null) {
            if (result.getStatus() == 200) {
                getAttachedView().onDeliverySuccess(result.getMsg());
            } else {
                getAttachedView().showToast(result.getMsg());
            }
        } else {
            getAttachedView().showToast("收货失败");
        }
    }

    public void confirmReceipt(final AssetTransfersDetailBean detailBean) {
        getView().showLoading();
        // The subscription is registered with the presenter, and the second callback runs
        // confirmReceipt again with the same bean.
        addSubscription(apiService.submitAssetTransferAlt(detailBean).subscribe(subscribe((TrackLoadingBean result) -> onConfirmResult(result), () -> retryConfirm(detailBean))));
    }

    public void uploadSignature(String filePath) {
        getView().showLoading();
        // The object name is a UUID with its hyphens removed plus ".jpg", which is 32 hex
        // characters and the extension, and the file is uploaded as public-read.
        OssUtils.getInstance().uploadUri(TGJApplication.getInstance(), new OssUtils.UrlCallback() {

            @Override
            public void onUrl(String url) {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            // Only success passes the URL on; failure only clears loading and does not tell the
            // view.
            @Override
            public void onSuccess(String url) {
                Log.i("img_urlimg_url", url);
                getView().hideLoading();
                getAttachedView().onPhotoUploaded(url);
            }

            @Override
            public void onFailure() {
                getView().hideLoading();
            }
        }, "pems", UUID.randomUUID().toString().replace("-", "") + ".jpg", Uri.parse(filePath), CannedAccessControlList.PublicRead);
    }
}
