/*
 * Callbacks the presenter uses to deliver recognition results, the all-failed state and a
 * successful submit to the screen.
 */
package com.zalvara.tgj.machineowner.oa.invoice.submit.submit;

import com.zalvara.api.bean.InvoiceRecognitionResultBean;
import com.zalvara.api.bean.InvoiceSubmitSuccessBean;

public interface SubmitInvoiceView {
    void showRecognitionResult(InvoiceRecognitionResultBean result);
    void showEmptyState();
    void onSubmitSuccess(InvoiceSubmitSuccessBean success);
}
