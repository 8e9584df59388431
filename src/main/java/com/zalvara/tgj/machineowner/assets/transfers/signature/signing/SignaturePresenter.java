/*
 * Uploads a local image file through OssUtils under a random object name and reports the result
 * back to the view. A loading indicator is shown before the upload starts and hidden on both
 * success and failure.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing;

import android.util.Log;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

public class SignaturePresenter extends BasePresenter<SignatureView> {
    public void uploadSignature(String path) {
        getView().showLoading();
        // onUrl and onProgress do nothing here. Only onSuccess and onFailure change the screen.
        OssUtils.getInstance().uploadFileWithAclAlt(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
                    @Override
                    public void onUrl(String img_url) {
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onSuccess(String img_url) {
                        Log.i("img_urlimg_url", img_url);
                        getView().hideLoading();
                        // The original local path is passed back so the view can delete that file
                        // once its remote copy exists.
                        getAttachedView().onSignatureUploaded(path, img_url);
                    }

                    @Override
                    public void onFailure() {
                        // On failure the loading indicator is hidden and nothing else happens. The
                        // view gets no callback, so the local file stays until onDestroy.
                        getView().hideLoading();
                    }
                }, "pems", UUID.randomUUID().toString().replace("-", "") + ".jpg",
                path, CannedAccessControlList.PublicRead);
    }

}
