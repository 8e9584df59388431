/*
 * Receives the signed contract URL that ViewContractClickListener requests and opens the PDF
 * viewer with it. In both outcomes it hides the loading that viewContract showed, through the
 * listener's fragment.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.List;

class ContractDownloadCallback implements OssUtils.UploadCallback {

    final ViewContractClickListener listener;

    ContractDownloadCallback(ViewContractClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUrlsReady(String url, List<String> urls) {
        // The viewer gets the order id, the signed url and type 0, packed into a Bundle under the
        // extra "bundle".
        Intent intent = new Intent(listener.fragment.getActivity(), PdfViewPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", listener.bean.getId());
        bundle.putString("url", url);
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        listener.fragment.startActivity(intent);
        listener.fragment.requireActivity().overridePendingTransition(R.anim.a5, 0);
        listener.fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        // On failure the loading is hidden and a toast tells the user to retry; no viewer is
        // opened.
        listener.fragment.hideLoading();
        ToastUtils.getInstance().showToast(listener.fragment.getContext(), "授权加载失败请重试", false);
    }
}
