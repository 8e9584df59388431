/*
 * Lists invoice batches with their creation time, formatted total and invoice count, and opens
 * MeInvoiceInfoActivity with the id of the batch that was tapped. Unlike the other adapters here,
 * its row count follows the list itself. It is zero until setInvoices receives a non-null list and
 * afterwards always equals invoices.size(). IssuedInvoiceFragment and PendingInvoiceFragment each
 * create one and fill it from showInvoices.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.MeInvoiceListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.binding.ItemMarkInvoiceTypeBinding;
import com.zalvara.tgj.machineowner.oa.invoice.me.info.MeInvoiceInfoActivity;

import java.util.List;

public class MeInvoiceAdapter extends RecyclerView.Adapter<MeInvoiceAdapter.MeInvoiceViewHolder> {
    private Context context;
    private List<MeInvoiceListBean> invoices;

    public MeInvoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MeInvoiceViewHolder holder, int i) {
        holder.binding.invoiceTime.setText(invoices.get(i).getCreateAt());
        holder.binding.invoiceTotalDetail.setText(NumberFormatUtils.formatCurrency(invoices.get(i).getTotalAmount()));
        holder.binding.invoiceNumberDetail.setText(invoices.get(i).getInvoiceCount()+"张");
        // The listener is replaced on every bind and resolves the item by the holder's position at
        // click time, so the tap opens the batch the row shows now, not the one it was first bound
        // to.
        holder.binding.getRoot().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View view) {
                super.onSingleClick(view);
                MeInvoiceInfoActivity.launch(context, invoices.get(holder.getAbsoluteAdapterPosition()).getId());
            }
        });
    }

    @NonNull
    @Override
    public MeInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemMarkInvoiceTypeBinding binding = ItemMarkInvoiceTypeBinding.inflate(LayoutInflater.from(context), parent, false);

        return new MeInvoiceViewHolder(binding);
    }


    class MeInvoiceViewHolder extends RecyclerView.ViewHolder {
        ItemMarkInvoiceTypeBinding binding;

        public MeInvoiceViewHolder(@NonNull ItemMarkInvoiceTypeBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }

    /**
     * A null list is ignored; any non-null list, even an empty one, replaces the old list and
     * refreshes every row.
     */
    public void setInvoices(List<MeInvoiceListBean> invoices) {
        if (invoices != null) {
            this.invoices = invoices;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before any list is set, so RecyclerView never binds rows against a null
        // list.
        if (invoices==null)return 0;
        return invoices.size();
    }
}
