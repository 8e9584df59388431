/*
 * Renders one machine's billing entries, each with a checkbox, and records which ones are picked.
 * The items list mixes rent entries and other-billing entries. Checking or unchecking a row adds
 * or removes that entry object in the selection lists supplied through setSelectionListener, then
 * reports both lists to the listener. Those lists are shared with the outer adapter and the
 * fragment, so picks from every machine gather in one pair of lists.
 */
package com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.tgj.binding.SettleMonadChildItemBinding;

import java.util.List;

public class BillingItemAdapter extends RecyclerView.Adapter<BillingItemAdapter.BillingViewHolder>{
    /**
     * Only SettleRentList and SettleOtherList objects are expected: bind casts anything that is
     * not a SettleOtherList to SettleRentList.
     */
    private List<Object> items;

    private OnSelectionChangedListener listener;
    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<SettleRentList> rentLists, List<SettleOtherList> otherLists);
    }
    private List<SettleRentList> selectedRentList;
    private List<SettleOtherList> selectedOtherList;

    /**
     * Looks up the entry at the holder's current adapter position and routes it by type. Checked
     * adds it to the matching list; unchecked uses List.remove(Object), which drops the first
     * equal element. With no lists set nothing is recorded, yet the listener still fires with
     * whatever references are held.
     */
    private void onItemChecked(BillingViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (items.get(holder.getAdapterPosition()) instanceof SettleRentList) {
                if (selectedRentList != null) {
                    selectedRentList.add((SettleRentList) items.get(holder.getAdapterPosition()));
                }
            } else if (items.get(holder.getAdapterPosition()) instanceof SettleOtherList) {
                if (selectedOtherList != null) {
                    selectedOtherList.add((SettleOtherList) items.get(holder.getAdapterPosition()));
                }
            }
        } else {
            if (items.get(holder.getAdapterPosition()) instanceof SettleRentList) {
                if (selectedRentList != null) {
                    selectedRentList.remove((SettleRentList) items.get(holder.getAdapterPosition()));
                }
            } else if (items.get(holder.getAdapterPosition()) instanceof SettleOtherList) {
                if (selectedOtherList != null) {
                    selectedOtherList.remove((SettleOtherList) items.get(holder.getAdapterPosition()));
                }
            }
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedRentList, selectedOtherList);
        }
    }

    class BillingViewHolder extends RecyclerView.ViewHolder {
        SettleMonadChildItemBinding binding;
        public BillingViewHolder(@NonNull SettleMonadChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BillingItemAdapter(Context context, List<Object> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BillingViewHolder holder, int position) {
        // Both types fill the same two text views, and the number gets a "#" prefix, so a number
        // of 3 shows as "#3".
        if (items.get(position) instanceof SettleOtherList) {
            SettleOtherList otherList = (SettleOtherList) items.get(position);
            holder.binding.tvSettleNo.setText("#" + otherList.getNo());
            holder.binding.tvSettleRecycle.setText(otherList.getCycle());
        } else {
            SettleRentList rentList = (SettleRentList) items.get(position);
            holder.binding.tvSettleNo.setText("#" + rentList.getNo());
            holder.binding.tvSettleRecycle.setText(rentList.getCycle());
        }
        // A row tap only flips the checkbox, so it reaches onItemChecked through the change
        // listener below rather than directly.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.checkSettleRecycle.isChecked()) {
                    holder.binding.checkSettleRecycle.setChecked(false);
                } else {
                    holder.binding.checkSettleRecycle.setChecked(true);
                }
            }
        });
        // Set on every bind, replacing the listener left from the view's previous binding. The
        // checked state is restored from the selection lists while no listener is attached.
        holder.binding.checkSettleRecycle.setOnCheckedChangeListener(null);
        Object item = items.get(position);
        boolean selected = item instanceof SettleOtherList
                ? selectedOtherList != null && selectedOtherList.contains(item)
                : selectedRentList != null && selectedRentList.contains(item);
        holder.binding.checkSettleRecycle.setChecked(selected);
        holder.binding.checkSettleRecycle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onItemChecked(holder, buttonView, isChecked);
        });
    }

    @NonNull
    @Override
    public BillingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettleMonadChildItemBinding binding = SettleMonadChildItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BillingViewHolder(binding);
    }

    /**
     * Stores the list references, not copies, so onItemChecked mutates the caller's lists in
     * place.
     */
    public void setSelectionListener(OnSelectionChangedListener listener, List<SettleRentList> rentLists, List<SettleOtherList> otherLists) {
        this.listener = listener;
        this.selectedRentList = rentLists;
        this.selectedOtherList = otherLists;
    }

    @Override
    public int getItemCount() {
        // A missing items list yields zero rows rather than a failure.
        if (items == null) {
            return 0;
        }
        return items.size();
    }
}
