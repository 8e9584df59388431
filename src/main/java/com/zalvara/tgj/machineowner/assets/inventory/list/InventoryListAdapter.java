/*
 * Shows one card per inventory record from a list of InventoryListBean, filling in the title,
 * formatted number, address, machine number, asset counts, checker and time, and opens
 * DownInventoryActivity for the tapped record. The caller hands over the list through setItems,
 * which replaces the whole data set and redraws every row. Until then getItemCount reports zero,
 * so the adapter can be attached to a RecyclerView first. The constructor's context is used both
 * for the format string and to start the activity.
 */
package com.zalvara.tgj.machineowner.assets.inventory.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.InventoryListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemInventoryCompleteLayoutBinding;
import com.zalvara.tgj.machineowner.assets.inventory.detail.down.DownInventoryActivity;

import java.util.List;

public class InventoryListAdapter extends RecyclerView.Adapter<InventoryListAdapter.InventoryListHolder> {

    private Context context;
    private List<InventoryListBean> items;

    public InventoryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public InventoryListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryCompleteLayoutBinding itemCheck = ItemInventoryCompleteLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InventoryListHolder(itemCheck);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryListHolder holder, int position) {
        holder.binding.tvInventoryProjectName.setText(items.get(position).getTitle());
        // inventory_no is a format string resource, and its placeholder receives getCheckNo().
        holder.binding.tvInventoryNum.setText(String.format(context.getString(R.string.inventory_no),
                items.get(position).getCheckNo()));
        holder.binding.tvInventoryAddressDetail.setText(items.get(position).getAddress());
        // A null or empty machine number shows "--" instead of blank text.
        holder.binding.tvMachineNoDetail.setText(TextUtils.isEmpty(items.get(position).getMachineNo()) ?
                "--" : items.get(position).getMachineNo());
        // Appending "" turns each count into a String, so setText shows the number; an int passed
        // straight to setText would be read as a string resource id.
        holder.binding.tvMachineAssetNumDetail.setText(items.get(position).getMachineAssetCount() + "");
        holder.binding.tvAssetMatchDetail.setText(items.get(position).getCheckResultEqual() + "");
        holder.binding.tvInfoChangeDetail.setText(items.get(position).getCheckResultChange() + "");
        holder.binding.tvInventoryPersonDetail.setText(items.get(position).getChecker());
        holder.binding.tvInventoryDateDetail.setText(items.get(position).getCheckTime());

        holder.binding.getRoot().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The position is read from the holder when the tap happens, not captured at bind
                // time, so a row that has moved since binding still opens the record it now shows.
                DownInventoryActivity.start(context, items.get(holder.getAdapterPosition()).getTitle(), items.get(holder.getAdapterPosition()).getCheckId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<InventoryListBean> items) {
        // The caller's list is kept by reference, so the caller's later changes appear only after
        // another notify call or a rebind.
        this.items = items;
        notifyDataSetChanged();
    }

    class InventoryListHolder extends RecyclerView.ViewHolder {

        ItemInventoryCompleteLayoutBinding binding;

        public InventoryListHolder(@NonNull ItemInventoryCompleteLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
