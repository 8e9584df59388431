/*
 * Handles an OssUtils upload result for the fragment. When URLs are ready, it passes newPath to
 * ImageLoader.previewImages with the fixed argument 1, then hides the loading indicator; inputPath
 * is ignored.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;

class IdCardNegativePreviewCallback implements OssUtils.UploadCallback {
    final NewOrderDetailFragment fragment;

    IdCardNegativePreviewCallback(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlsReady(String inputPath, List<String> newPath) {
        ImageLoader.previewImages(fragment.getContext(), 1, newPath);
        fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        // On failure no preview is shown, but the loading indicator is still hidden.
        fragment.hideLoading();
    }
}
