/*
 * Callback through which the presenter hands a fetched invoice list to the screen.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.lessee;

import com.zalvara.api.bean.MeInvoiceListBean;

import java.util.List;

public interface InvoiceListView {
    void showInvoices(List<MeInvoiceListBean> list);

}
