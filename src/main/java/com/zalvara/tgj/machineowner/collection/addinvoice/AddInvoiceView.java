/*
 * Callbacks the add-invoice presenter calls after a successful submit or upload.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

public interface AddInvoiceView {

    void onSubmitSuccess();

    void showUploadedImage(String url);
}
