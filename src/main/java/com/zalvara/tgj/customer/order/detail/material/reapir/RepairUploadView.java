/*
 * Callbacks the presenter uses to make the upload screen navigate, preview, show the attached file
 * and close.
 */
package com.zalvara.tgj.customer.order.detail.material.reapir;

public interface RepairUploadView {
    void finishActivity();

    void showPdfPreview(String filePath);

    void showUploadedFile(String fileName);

    void openCamera();

    void showPreviewError();

    void openPictureSelector();
}
