/*
 * A submitted invoice bundle with its invoices and markers.
 */
package com.zalvara.api.bean;

import java.util.List;

public class InvoiceDetailBean extends BaseBean {
    private String identificationCode;
    private String totalAmount;
    private int invoiceCount;
    private String submitter;
    private String submissionTime;
    private List<RecognitionCodeSuccessBean> invoiceList;
    private List<MarkedDetailBean> invoiceMarkersList;

    public String getIdentificationCode() {
        return identificationCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public String getSubmitter() {
        return submitter;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public List<RecognitionCodeSuccessBean> getInvoiceList() {
        return invoiceList;
    }

    public List<MarkedDetailBean> getInvoiceMarkersList() {
        return invoiceMarkersList;
    }
}
