/*
 * Callbacks the mark presenter uses: ask for a remark, report nothing selected, or report success.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.mark;

import java.util.List;

public interface MarkInvoiceView {
    void openRemarkDialog(List<String> selectedIds, String remark);
    void onNoInvoiceSelected();
    void onMarkSuccess();
}
