/*
 * Opens the invoice type dialog on the activity when the type field is tapped.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

import android.view.View;

class InvoiceTypeClickListener implements View.OnClickListener{

    final AddInvoiceActivity activity;

    public InvoiceTypeClickListener(AddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInvoiceTypeDialog();
    }
}
