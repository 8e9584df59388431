/*
 * The bill tab's callback, through which BillPresenter hands over a loaded page of invoices.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.bill;

import com.zalvara.api.bean.InvoiceDataBean;

public interface BillListView {
    void showInvoiceList(InvoiceDataBean invoiceDataBean);
}
