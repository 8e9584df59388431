/*
 * Callback the presenter uses to deliver a loaded invoice detail.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.info;

import com.zalvara.api.bean.InvoiceDetailBean;

public interface MeInvoiceInfoView{

    void showInvoiceDetail(InvoiceDetailBean qrCodeEntity);
}
