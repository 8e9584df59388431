/*
 * Validates the invoice form on submit and, when every field is filled, passes the parsed values
 * to the presenter. Each check shows its own toast and stops, so the user sees only the first
 * missing item.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

import android.text.TextUtils;
import android.view.View;

import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;

class SubmitClickListener implements View.OnClickListener {

    final AddInvoiceActivity activity;

    public SubmitClickListener(AddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checks run in the order of type, tax rate, amount, billing date, then attachment.
        if (activity.invoiceType==0){
            ToastUtils.getInstance().showToast(activity,activity.getString(R.string.please_select_invoice_type),false);
            return;
        }
        if (TextUtils.isEmpty(activity.binding.invoiceTaxRate.getText().toString())){
            ToastUtils.getInstance().showToast(activity,activity.getString(R.string.please_enter_the_invoice_tax_rate),false);
            return;
        }
        if (TextUtils.isEmpty(activity.binding.subAccountName.getText().toString())){
            ToastUtils.getInstance().showToast(activity,activity.getString(R.string.please_enter_the_total_amount_of_the_invoice),false);
            return;
        }
        if (TextUtils.isEmpty(activity.binding.selectInvoiceTime.getText().toString())){
            ToastUtils.getInstance().showToast(activity,activity.getString(R.string.please_select_the_billing_date),false);
            return;
        }
        if (TextUtils.isEmpty(activity.attachmentUrl)){
            ToastUtils.getInstance().showToast(activity,activity.getString(R.string.please_upload_invoice_attachment),false);
            return;
        }
        // Repeats the checks above, so this condition holds whenever control reaches it.
        if (!TextUtils.isEmpty(activity.attachmentUrl)&& !TextUtils.isEmpty(activity.binding.invoiceTaxRate.getText().toString())
                &&!TextUtils.isEmpty(activity.binding.subAccountName.getText().toString())
                &&activity.invoiceType!=0&&!TextUtils.isEmpty(activity.binding.selectInvoiceTime.getText().toString())){
            // The tax rate has "%" stripped before parsing, so "13%" is sent as 13.0f, and the
            // amount is parsed back from its formatted text.
            activity.presenter.submitInvoice(
                    activity.projectId,
                    activity.invoiceType,
                    Float.parseFloat(activity.binding.invoiceTaxRate.getText().toString().replaceAll("%","")),
                    NumberFormatUtils.parseMoneyOrZero(activity.binding.subAccountName.getText().toString()),
                    DateUtils.parseDateMillis(activity.binding.selectInvoiceTime.getText().toString()),
                    activity.attachmentUrl
            );
        }
    }

}
