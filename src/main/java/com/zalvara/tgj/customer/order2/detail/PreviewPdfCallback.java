/*
 * Completes the PDF branch of ContractPreviewClickListener. When the signed address arrives, it
 * starts PdfViewPreviewActivity with a Bundle, stored under the key 'bundle', holding the order
 * id, the address and type 0. The list argument is not read.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.List;

class PreviewPdfCallback implements OssUtils.UploadCallback {
    final ContractPreviewClickListener listener;

    PreviewPdfCallback(ContractPreviewClickListener previewClickListener) {
        this.listener = previewClickListener;
    }

    @Override
    public void onUrlsReady(String str, List<String> list) {
        Intent intent = new Intent(listener.fragment.getActivity(), PdfViewPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", listener.bean.getId());
        bundle.putString("url", str);
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        listener.fragment.startActivity(intent);
        // The enter animation is applied after startActivity(). hideLoading() then runs on success
        // just as on failure, ending the loading state the listener began.
        listener.fragment.requireActivity().overridePendingTransition(R.anim.a5, 0);
        listener.fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        listener.fragment.hideLoading();
        ToastUtils.getInstance().showToast(listener.fragment.getContext(), "授权加载失败请重试", false);
    }
}
