/*
 * Opens a stored file for viewing from an activity. It shows the loading indicator and asks
 * OssUtils for a signed URL for the object key. When the URL arrives, a PDF key starts
 * PdfViewPreviewActivity and any other key goes to ImageLoader's image preview. The indicator is
 * hidden only inside the OssUtils callbacks, so it stays up until one of them runs.
 * previewFileWithTitle follows the same path but also passes a title to the PDF screen.
 */
package com.zalvara.tgj.common.utils;

import android.content.Intent;
import android.os.Bundle;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.List;

/**
 * 文件预览帮助类
 */

public class FilePreviewHelper {

    /**
     * 预览文件
     */
    public static void previewFile(String objectKey, BaseMvpActivity mContext){
        LogUtils.log("Preview File path:  " + objectKey);
        mContext.showLoading();
        // Only the last four characters decide the branch, compared case-insensitively:
        // "report.PDF" opens the PDF viewer and "photo.jpg" goes to image preview. A key shorter
        // than four characters makes substring throw.
        if (objectKey.substring(objectKey.length()-4).toLowerCase().endsWith(".pdf")){
            OssUtils.getInstance().getSignedUrl(mContext, objectKey, new OssUtils.UploadCallback() {

                @Override
                public void onUrlsReady(final String pdfUrl, List<String> storedUrl) {
                    Intent intent = new Intent(mContext, PdfViewPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", "rderDetailBean.getId()");
                    // Arguments go inside a Bundle stored under the extra "bundle", not as
                    // top-level extras. type 8 is passed unchanged.
                    bundle.putString("url", pdfUrl);
                    bundle.putInt("type", 8);
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                    mContext.hideLoading();
                }

                // Only the PDF branch shows a toast on failure.
                @Override
                public void onFailure() {
                    mContext.hideLoading();
                    ToastUtils.getInstance().showToast(mContext, "文件获取失败，请稍后重试。", false);

                }
            });
        }else {
            OssUtils.getInstance().getSignedUrl(mContext, objectKey, new OssUtils.UploadCallback() {
                @Override
                public void onUrlsReady(String singedUrl, List<String> storedUrl) {
                    ImageLoader.previewImage(mContext,singedUrl); //预览图片
                    mContext.hideLoading();
                }

                // An image failure only hides the indicator; the user sees no message.
                @Override
                public void onFailure() {
                    mContext.hideLoading();
                }
            });
        }
    }


    public static void previewFileWithTitle(String objectKey, BaseMvpActivity mContext,final String title){
        LogUtils.log("Preview File path:  " + objectKey);
        mContext.showLoading();
        // Uses the same extension test as previewFile.
        if (objectKey.substring(objectKey.length()-4).toLowerCase().endsWith(".pdf")){
            OssUtils.getInstance().getSignedUrl(mContext, objectKey, new OssUtils.UploadCallback() {

                @Override
                public void onUrlsReady(final String pdfUrl, List<String> storedUrl) {
                    Intent intent = new Intent(mContext, PdfViewPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", "rderDetailBean.getId()");
                    // The only difference from previewFile: the title goes into the PDF bundle,
                    // and images ignore it.
                    bundle.putString("title", title);
                    bundle.putString("url", pdfUrl);
                    bundle.putInt("type", 8);
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                    mContext.hideLoading();
                }

                @Override
                public void onFailure() {
                    mContext.hideLoading();
                    ToastUtils.getInstance().showToast(mContext, "文件获取失败，请稍后重试。", false);

                }
            });
        }else {
            OssUtils.getInstance().getSignedUrl(mContext, objectKey, new OssUtils.UploadCallback() {
                @Override
                public void onUrlsReady(String singedUrl, List<String> storedUrl) {
                    ImageLoader.previewImage(mContext,singedUrl); //预览图片
                    mContext.hideLoading();
                }

                @Override
                public void onFailure() {
                    mContext.hideLoading();
                }
            });
        }
    }
}
