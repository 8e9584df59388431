/*
 * Callbacks from the upload presenter to the upload screen; uploadType is the slot 0 to 3 that
 * showUploadedFile and onReasonsLoaded act on.
 */
package com.zalvara.tgj.customer.order.detail.uploadfile;

import com.zalvara.api.bean.ReasonBean;

import java.util.List;

public interface LeaseOrderUploadView {
    /**
     * 显示已上传的文件
     * @param fileName
     */
    void showUploadedFile(int uploadType,String fileName);

    /**
     * 打开图片选择器
     */
    void openImagePicker();

    /**
     * pdf预览
     * @param fileName
     */
    void showPdfPreview(String fileName);

    /**
     * 关闭当前页
     */
    void close();

    void showPreviewError();

    void showReasonError();

    void onReasonsLoaded(int uploadType,List<ReasonBean> reasons);
}
