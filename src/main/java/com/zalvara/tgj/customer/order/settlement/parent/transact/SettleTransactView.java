/*
 * Callbacks through which the settlement presenter reports totals, validation, uploads and submit
 * results to its screen.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact;

public interface SettleTransactView {
    void showTotal(Double total);

    void showError(String message);

    void onSubmitSuccess();

    void showUploadedImage(String key, String photoName);

    void onValidationPassed();

    void onSubmitFailed();
}
