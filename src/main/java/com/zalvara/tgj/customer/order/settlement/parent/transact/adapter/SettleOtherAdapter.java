/*
 * Feeds a RecyclerView with one row per SettleOtherList entry, each row showing only that entry's
 * machine number in an ItemRentLeftBinding layout. onCreateViewHolder inflates the layout, the
 * holder keeps the binding, and onBindViewHolder fills it from the list entry at the bound
 * position. The adapter keeps the caller's list object, so a caller that changes the list must
 * notify the adapter itself.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.tgj.binding.ItemRentLeftBinding;

import java.util.ArrayList;

public class SettleOtherAdapter extends RecyclerView.Adapter<SettleOtherAdapter.SettleOtherViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so no row is ever bound against it.
     */
    private ArrayList<SettleOtherList> otherList;

    public SettleOtherAdapter(Context context, ArrayList<SettleOtherList> otherList) {
        this.otherList = otherList;
    }

    @Override
    public void onBindViewHolder(@NonNull SettleOtherViewHolder holder, int position) {
        // Every bound row hides its sticky header and shows the machine number, or "--" when that
        // number is null or empty, e.g. "" becomes "--".
        holder.binding.stickyRentLeftHeader.setVisibility(View.GONE);
        holder.itemView.setTag(Integer.valueOf(3));
        /*= = = = 设备编号 = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        holder.binding.machineNumInfo.setText(TextUtils.isEmpty(otherList.get(position).getMachineNo())?"--":otherList.get(position).getMachineNo());
    }

    @NonNull
    @Override
    public SettleOtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRentLeftBinding itemOrderMachinePriceBinding = ItemRentLeftBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new SettleOtherViewHolder(itemOrderMachinePriceBinding);
    }

    @Override
    public int getItemCount() {
        return (otherList != null && otherList.size()!=0) ?otherList.size() : 0;
    }

    class SettleOtherViewHolder extends RecyclerView.ViewHolder {
        ItemRentLeftBinding binding;

        public SettleOtherViewHolder(@NonNull ItemRentLeftBinding orderPriceContentBinding) {
            super(orderPriceContentBinding.getRoot());
            this.binding = orderPriceContentBinding;
        }
    }
}
