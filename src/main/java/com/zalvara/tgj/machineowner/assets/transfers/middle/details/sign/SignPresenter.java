/*
 * Runs the two network jobs of the sign screen: submitting the filled transfer bean to confirm
 * receipt, and uploading picked images to OSS storage. Each shows the view's loading state and
 * reports back through SignView, passing on server messages and image URLs.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.sign;

import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

public class SignPresenter extends BasePresenter<SignView> {

    public void submitTransfer(final MiddleTransferDetailBean mBean) {
        getView().showLoading();
        // The second callback given to subscribe calls submitTransfer again with the same bean,
        // which shows loading again.
        addSubscription(apiService.confirmMiddleReceive(mBean).subscribe(subscribe((TrackLoadingBean bean) -> handleSubmitResult(bean), () -> retrySubmit(mBean))));
    }

    private void retrySubmit(MiddleTransferDetailBean mBean) {
        submitTransfer(mBean);
    }

    private void handleSubmitResult(TrackLoadingBean bean) {
        getView().hideLoading();
        if (null == bean) {
            getAttachedView().onSignFailed("收货失败");
        } else {
            // Only status 200 counts as success. The server message is passed on either way, and
            // the view substitutes a default when it is empty.
            if (bean.getStatus() == 200) {
                getAttachedView().onSignSuccess(bean.getMsg());
            } else {
                getAttachedView().onSignFailed(bean.getMsg());
            }
        }
    }

    public void uploadImage(String path) {
        getView().showLoading();
        Uri imgUri = Uri.parse(path);
        final TGJApplication app = TGJApplication.getInstance();
        // The key is a random UUID with its hyphens removed, i.e. 32 hex characters, plus ".jpg",
        // so repeated uploads of one file get distinct keys.
        final String objectKey = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        OssUtils.getInstance().uploadUri(app, new OssUtils.UrlCallback() {
            @Override
            public void onFailure() {
                // A failed upload only clears loading. The view gets no callback, so the grid
                // stays unchanged.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(String uploadUrl) {
                Log.i("img_urlimg_url", uploadUrl);
                getView().hideLoading();
                getAttachedView().onImageAdded(uploadUrl);
            }

            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onUrl(String value) {

            }
        }, "pems", objectKey, imgUri, CannedAccessControlList.PublicRead);
    }
}
