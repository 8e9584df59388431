/*
 * Backs a RecyclerView with one row per SettleRentList entry, each row showing just its machine
 * number in the ItemRentLeftBinding layout. Rows are inflated in onCreateViewHolder, kept by the
 * holder's binding and filled in onBindViewHolder from the entry at that position. The adapter
 * keeps the caller's list object, so later changes to the list show only after the caller notifies
 * the adapter.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleRentList;
import com.zalvara.tgj.binding.ItemRentLeftBinding;

import java.util.ArrayList;

public class SettleRentAdapter extends RecyclerView.Adapter<SettleRentAdapter.SettleRentViewHolder> {

    /**
     * Null is allowed: getItemCount returns 0, so onBindViewHolder never indexes it.
     */
    private ArrayList<SettleRentList> rentList;

    public SettleRentAdapter(Context context, ArrayList<SettleRentList> rentList) {
        this.rentList = rentList;
    }

    @Override
    public void onBindViewHolder(@NonNull SettleRentViewHolder holder, int position) {
        // The sticky header is hidden in every row, and a null or empty machine number displays as
        // "--", e.g. null becomes "--".
        holder.binding.stickyRentLeftHeader.setVisibility(View.GONE);
        holder.itemView.setTag(Integer.valueOf(3));
        /*= = = = 设备编号 = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        holder.binding.machineNumInfo.setText(TextUtils.isEmpty(rentList.get(position).getMachineNo())?"--":rentList.get(position).getMachineNo());
    }

    @NonNull
    @Override
    public SettleRentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRentLeftBinding itemOrderMachinePriceBinding = ItemRentLeftBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new SettleRentViewHolder(itemOrderMachinePriceBinding);
    }

    @Override
    public int getItemCount() {
        return (rentList != null && rentList.size()!=0) ?rentList.size() : 0;
    }

    class SettleRentViewHolder extends RecyclerView.ViewHolder {
        ItemRentLeftBinding binding;

        public SettleRentViewHolder(@NonNull ItemRentLeftBinding orderPriceContentBinding) {
            super(orderPriceContentBinding.getRoot());
            this.binding = orderPriceContentBinding;
        }
    }
}
