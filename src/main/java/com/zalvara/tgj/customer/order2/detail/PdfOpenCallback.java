/*
 * Finishes the PDF branch of ContractClickListener once a signed address is ready. It opens
 * PdfViewPreviewActivity with the order id, the address and type 0 packed in a Bundle under the
 * key 'bundle'. On success or failure it ends the loading state the listener started.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.content.Intent;
import android.os.Bundle;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.List;

class PdfOpenCallback implements OssUtils.UploadCallback {
    final ContractClickListener listener;

    PdfOpenCallback(ContractClickListener contractClickListener) {
        this.listener = contractClickListener;
    }

    @Override
    public void onUrlsReady(String str, List<String> list) {
        Intent intent = new Intent(listener.fragment.getActivity(), PdfViewPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", listener.bean.getId());
        bundle.putString("url", str);
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        this.listener.fragment.startActivity(intent);
        this.listener.fragment.requireActivity().overridePendingTransition(R.anim.a5, 0);
        this.listener.fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        // Loading is hidden first so that the loading state started by the listener also ends when
        // the request fails.
        this.listener.fragment.hideLoading();
        ToastUtils.getInstance().showToast(this.listener.fragment.getContext(), "授权加载失败请重试", false);
    }
}
