/*
 * Shows one row per marking record: result, formatted total amount, invoice count with a unit
 * suffix, the person who marked, the time and a remark. As with InvoiceAdapter, the row count is
 * set through setItemCount separately from the details list. setDetails must therefore supply a
 * list with at least that many entries before the count is raised, since onBindViewHolder reads
 * details.get(i) for every row index below it.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.MarkedDetailBean;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.binding.ItemMarkRecordLayoutBinding;

import java.util.List;

public class MarkedDetailAdapter extends RecyclerView.Adapter<MarkedDetailAdapter.MarkedDetailViewHolder> {
    Context context;
    List<MarkedDetailBean> details;
    int itemCount;
    public MarkedDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MarkedDetailViewHolder holder, int i) {
        // Every field except the remark is shown exactly as received; only the remark gets a
        // placeholder when empty or null.
        holder.binding.markResultDetail.setText(details.get(i).getMarkerResult());
        holder.binding.invoiceTotalDetail.setText(NumberFormatUtils.formatCurrency(details.get(i).getTotalAmount()));
        // The count is joined to a fixed unit suffix, e.g. a count of 3 shows as 3 followed by
        // that suffix.
        holder.binding.invoiceNumberDetail.setText(details.get(i).getInvoiceCount() +"张");
        holder.binding.markOwnerDetail.setText(details.get(i).getMarkerPerson());
        holder.binding.markTimeDetail.setText(details.get(i).getMarkerTime());
        holder.binding.invoiceRemarkDetail.setText(TextUtils.isEmpty(details.get(i).getRemark())?"暂无":details.get(i).getRemark());
    }

    @NonNull
    @Override
    public MarkedDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemMarkRecordLayoutBinding binding = ItemMarkRecordLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new MarkedDetailViewHolder(binding);
    }
    /**
     * Also refreshes all rows; the count must not exceed details.size().
     */
    public void setItemCount(int itemCount) {
        this.itemCount=itemCount;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the previous details stay bound.
     */
    public void setDetails(List<MarkedDetailBean> details) {
        if (details != null) {
            this.details = details;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
    class MarkedDetailViewHolder extends RecyclerView.ViewHolder {
        ItemMarkRecordLayoutBinding binding;

        public MarkedDetailViewHolder(@NonNull ItemMarkRecordLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
