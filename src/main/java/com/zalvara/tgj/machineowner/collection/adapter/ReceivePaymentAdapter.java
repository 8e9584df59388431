/*
 * Binds received-payment rows into a layout whose view IDs carry invoice names. On every bind it
 * relabels those captions as payment fields, fills in the values and attaches a
 * VoucherClickListener. That listener reaches this adapter's context.
 */
package com.zalvara.tgj.machineowner.collection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.zalvara.api.bean.ReceivePaymentDataBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.List;

public class ReceivePaymentAdapter extends MultiTypeAdapter<ReceivePaymentDataBean.ReceivePaymentListBean> {

    /**
     * VoucherClickListener reads context to open the preview, so it must be the hosting
     * BaseMvpActivity.
     */
    Context context;
    List<ReceivePaymentDataBean.ReceivePaymentListBean> items;

    public ReceivePaymentAdapter(Context context, List<ReceivePaymentDataBean.ReceivePaymentListBean> items, int layout) {
        super(context, items, layout);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final ReceivePaymentDataBean.ReceivePaymentListBean bean, int position) {
        // The captions are rewritten on every bind, so reused rows always show the payment labels.
        holder.setText(R.id.tv_invoice_total, "收款金额");
        holder.setText(R.id.tv_invoice_type, "支付方式");
        holder.setText(R.id.tv_invoice_tax_rate, "币种");
        holder.setText(R.id.tv_invoicing_date, "支付时间");
        holder.setText(R.id.tv_invoice_upload_date, "支付说明");
        holder.setText(R.id.tv_invoice_total_num, NumberFormatUtils.formatCurrency(bean.getAmount()));
        holder.setText(R.id.tv_invoice_type_name, bean.getPayTypeName());
        holder.setText(R.id.tv_invoice_tax_rate_name, bean.getCurrencyName());
        holder.setText(R.id.tv_invoicing_date_num, DateUtils.formatDateOnly(bean.getCreateAt()));
        // A null or empty remark shows the placeholder "暂无".
        holder.setText(R.id.tv_invoice_upload_date_num, TextUtils.isEmpty(bean.getRemark()) ? "暂无" : bean.getRemark());
        // The view must really be an AppCompatButton, or this cast throws.
        Button button = (AppCompatButton) holder.getView(R.id.view_invoice);
        button.setText("查看凭证");
        // A new listener is made on each bind, so a recycled row opens the voucher of the bean it
        // currently shows.
        button.setOnClickListener(new VoucherClickListener(this, bean));
    }

}
