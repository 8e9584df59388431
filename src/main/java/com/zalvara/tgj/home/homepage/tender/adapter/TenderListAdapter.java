/*
 * Shows tender entries as rows with a name and an update time, and opens the detail screen for the
 * tapped row. The list fragment fills it page by page through addItems and empties it through
 * clear on refresh or retry. Both methods notify a full data-set change.
 */
package com.zalvara.tgj.home.homepage.tender.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TenderListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.binding.ItemTenderListBinding;
import com.zalvara.tgj.home.homepage.tender.detail.TenderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TenderListAdapter extends RecyclerView.Adapter<TenderListAdapter.ItemViewHolder> {

    /**
     * Grows only by appending pages, in the order they arrive.
     */
    private List<TenderListBean> items = new ArrayList<>();
    private Context context;

    public TenderListAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public TenderListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTenderListBinding binding = ItemTenderListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    public void addItems(List<TenderListBean> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.tvItemTenderTitle.setText(items.get(position).getTenderName());;

        holder.binding.tvItemTenderTime.setText(items.get(position).getUpdateTime());

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.binding.getRoot().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);

                // The position is read when the row is clicked, not captured at bind time, so the
                // tap opens the item at the holder's current position. Id and type are passed to
                // the detail screen.
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= items.size()) {
                    return;
                }
                TenderDetailActivity.start(context, items.get(pos).getId(), items.get(pos).getType());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemTenderListBinding binding;

        public ItemViewHolder(@NonNull ItemTenderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
