/*
 * Hides the keyboard that belongs to the tax-rate field, then opens the billing-date picker on the
 * activity.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

import android.view.View;

import com.zalvara.common.util.KeyboardUtils;

class InvoiceDateClickListener implements View.OnClickListener{
    final AddInvoiceActivity activity;

    public InvoiceDateClickListener(AddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Run before the picker opens so that the soft keyboard does not stay over the dialog.
        KeyboardUtils.hideKeyboard(activity.binding.invoiceTaxRate);
        activity.showDatePicker();
    }
}
