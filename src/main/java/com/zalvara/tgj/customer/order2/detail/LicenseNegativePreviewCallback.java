/*
 * Receives the upload outcome for the fragment. On success, it previews newPath through
 * ImageLoader.previewImages with the fixed argument 1 and then hides the loading indicator;
 * inputPath is never read.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;

class LicenseNegativePreviewCallback implements OssUtils.UploadCallback {
    final NewOrderDetailFragment fragment;

    LicenseNegativePreviewCallback(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlsReady(String inputPath, List<String> newPath) {
        ImageLoader.previewImages(fragment.getContext(), 1, newPath);
        fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        // A failed upload skips the preview but still ends the loading state.
        fragment.hideLoading();
    }
}
