/*
 * Handles an OssUtils upload result for the fragment. When URLs are ready, it hands newPath to
 * ImageLoader.previewImages with the fixed argument 0 and then hides the loading indicator;
 * inputPath is not used.
 */
package com.zalvara.tgj.customer.order2.detail;

import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;

class LicensePositivePreviewCallback implements OssUtils.UploadCallback {
    final NewOrderDetailFragment fragment;

    LicensePositivePreviewCallback(NewOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlsReady(String inputPath, List<String> newPath) {
        ImageLoader.previewImages(fragment.getContext(), 0, newPath);
        fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        // Failure only hides the indicator, so the indicator is cleared on both outcomes.
        fragment.hideLoading();
    }
}
