/*
 * Callbacks the presenter uses to report errors, stock failure and finished photo uploads.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing.load;

public interface UpLoadPicAndSignatureView {

    void showError(String message);

    void showOutOfStockDialog();

    void onPictureUploaded(String imagePath);

}
