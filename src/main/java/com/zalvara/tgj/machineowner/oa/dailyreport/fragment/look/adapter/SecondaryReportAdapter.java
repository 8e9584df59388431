/*
 * Lists one date's report entries, each row showing a completed-work line, a title and a time. A
 * tap on a row's content area is reported as that item's id and title to one
 * OnSecondaryClickListener. The whole list is supplied through setItems and kept by reference.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.look.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.DailyReportListRootBean;
import com.zalvara.tgj.binding.ItemLookReportSecondListLayoutBinding;

import java.util.List;

public class SecondaryReportAdapter extends RecyclerView.Adapter<SecondaryReportAdapter.SecondaryViewHolder> {

    /**
     * Null until setItems is called; getItemCount treats null as zero rows.
     */
    private List<DailyReportListRootBean.DailyReportSecondaryList> items;
    private OnSecondaryClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull SecondaryViewHolder holder, final int position) {
        // A fixed label is put in front of the finished-work value.
        holder.binding.reportContent.setText("今日完成工作" + items.get(position).getFinished());
        holder.binding.reportUserName.setText(items.get(position).getTitle());
        holder.binding.reportTime.setText(items.get(position).getTime());
        // The click listener is reset on every bind. The clicked item is looked up through the
        // holder when the tap happens, not through the bound position.
        holder.binding.contentLayout.setOnClickListener((view) -> dispatchClick(holder, view));
    }

    private void dispatchClick(SecondaryViewHolder holder, View view) {
        if (clickListener != null) {
            // getAdapterPosition gives the holder's current position, so a row that moved after
            // binding still reports its own item.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onSecondaryClick(items.get(position).getId(),
                items.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public SecondaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecondaryViewHolder(ItemLookReportSecondListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * Keeps the caller's list itself and redraws every row; null shows nothing.
     */
    public void setItems(List<DailyReportListRootBean.DailyReportSecondaryList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setClickListener(OnSecondaryClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class SecondaryViewHolder extends RecyclerView.ViewHolder {

        ItemLookReportSecondListLayoutBinding binding;

        public SecondaryViewHolder(@NonNull ItemLookReportSecondListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface OnSecondaryClickListener {
        void onSecondaryClick(String reportId, String reportTitle);
    }

}
