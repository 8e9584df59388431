/*
 * Binds invoice rows (amount, type, rate, invoice date, upload time) and gives each row's button
 * an InvoiceVoucherClickListener. That listener opens the invoice file using this adapter's
 * context.
 */
package com.zalvara.tgj.machineowner.collection.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.zalvara.api.bean.InvoiceDataBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.List;

public class InvoiceAdapter extends MultiTypeAdapter<InvoiceDataBean.InvoiceListBean> {

    /**
     * InvoiceVoucherClickListener casts this context to BaseMvpActivity to open the preview.
     */
    Context context;
    List<InvoiceDataBean.InvoiceListBean> items;

    public InvoiceAdapter(Context context, List<InvoiceDataBean.InvoiceListBean> items, int layout) {
        super(context, items, layout);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final InvoiceDataBean.InvoiceListBean bean, int position) {
        holder.setText(R.id.tv_invoice_total_num, NumberFormatUtils.formatCurrency(bean.getAmount()));
        holder.setText(R.id.tv_invoice_type_name, bean.getTypeName());
        // The rate is shown as stored with "%" appended, so 6 displays as "6%".
        holder.setText(R.id.tv_invoice_tax_rate_name, bean.getRate() + "%");
        holder.setText(R.id.tv_invoicing_date_num, DateUtils.formatDateOnly(bean.getInvoiceDate()));
        // The upload time includes the time of day, while the invoicing date shows the date only.
        holder.setText(R.id.tv_invoice_upload_date_num, DateUtils.formatDateTime(bean.getCreateAt()));
        AppCompatButton button = (AppCompatButton) holder.getView(R.id.view_invoice);
        // A new listener per bind keeps the button tied to the bean the row now shows.
        button.setOnClickListener(new InvoiceVoucherClickListener(this, bean));
    }

}
