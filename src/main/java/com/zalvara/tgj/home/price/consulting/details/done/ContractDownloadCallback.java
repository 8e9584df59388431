/*
 * Finishes the PDF contract flow started by ContractViewClickListener. On success it opens
 * PdfViewPreviewActivity with the order id, the URL from the callback's first argument and type 0,
 * packed in a Bundle under "bundle", then hides loading. On failure it hides loading and shows a
 * retry toast.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.List;

class ContractDownloadCallback implements OssUtils.UploadCallback {
    final ContractViewClickListener clickListener;

    ContractDownloadCallback(ContractViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onUrlsReady(String videoUrl, List<String> imageUrls) {
        Intent intent = new Intent(clickListener.fragment.getActivity(), PdfViewPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", clickListener.bean.getId());
        bundle.putString("url", videoUrl);
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        clickListener.fragment.startActivity(intent);
        // The transition override follows startActivity so that it applies to this launch.
        clickListener.fragment.requireActivity().overridePendingTransition(R.anim.a5, 0);
        clickListener.fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        clickListener.fragment.hideLoading();
        ToastUtils.getInstance().showToast(clickListener.fragment.getContext(),
                "授权加载失败请重试", false);
    }
}
