/*
 * Receives the upload outcome for the fragment. On success, newPath goes to
 * ImageLoader.previewImages with the fixed argument 0, and the loading indicator is hidden
 * afterwards; inputPath is never read.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;

class IdCardPositivePreviewCallback implements OssUtils.UploadCallback {
    final NewOrderDetailFragment fragment;

    IdCardPositivePreviewCallback(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlsReady(String inputPath, List<String> newPath) {
        ImageLoader.previewImages(fragment.getContext(), 0, newPath);
        fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        // Hiding the indicator here as well means both outcomes end the loading state.
        fragment.hideLoading();
    }
}
