/*
 * Lists midway transfer stops in a RecyclerView, showing each stop's route, plates, contact and,
 * for stops not yet loaded (empty load time), the total loaded transfer count of its assets. Rows
 * appear only after setItems has been given a non-null list. A tap on a row's address builds a
 * combined asset list and hands it to the registered listener with the tapped stop and its
 * position. That list holds the assets of every other unloaded stop followed by the ride assets
 * passed to the constructor.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.tgj.binding.ItemMiddleTransferWaitLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨单车中转点
 */
public class MiddleTransferSelectAdapter extends RecyclerView.Adapter<MiddleTransferSelectAdapter.ItemViewHolder> {

    /**
     * Null until the first non-null setItems call, so getItemCount reports 0 before then.
     */
    private List<MiddleTransferDetailBean> items;

    /**
     * Appended after the other stops' assets on every click; when null, nothing is appended.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> rideAssets;
    /**
     * Stays null until a non-null listener is set, so earlier clicks build the list but notify no
     * one.
     */
    private ItemSelectListener listener;

    public MiddleTransferSelectAdapter(Context context,
                                       ArrayList<AssetTransfersDetailBean.RideAssets> rideAssets) {
        this.rideAssets = rideAssets;
    }

    public void setItems(List<MiddleTransferDetailBean> data) {
        // A null list is ignored and the previous rows stay; a non-null list is held by reference
        // and the whole view is redrawn.
        if (data != null) {
            this.items = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMiddleTransferWaitLayoutBinding binding = ItemMiddleTransferWaitLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Start and end addresses are joined with a spaced em dash, e.g. "A — B".
        holder.binding.tvProjectAddress.setText(items.get(position).getStartAddress() + " — " + items.get(position).getEndAddress());
        holder.binding.tvCarHeaderDetail.setText(items.get(position).getFrontLicenseNumber());
        // A missing rear plate is shown as "--".
        holder.binding.tvCarTailDetail.setText(TextUtils.isEmpty(items.get(position).getBackLicenseNumber()) ? "--" : items.get(position).getBackLicenseNumber());
        holder.binding.tvDriverNameDetail.setText(items.get(position).getCarContact());
        holder.binding.tvDriverPhoneDetail.setText(items.get(position).getCarPhone());
        // The count is summed only for unloaded stops, e.g. assets with loaded transfer counts 2
        // and 3 show "5".
        if (TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getLoadTime())) {
            int receiverTime = 0;
            for (int i = 0; items.get(position).getAssetList() != null && i < items.get(position).getAssetList().size(); i++) {
                receiverTime += items.get(position).getAssetList().get(i).getLoadedTransferCount();
            }
            holder.binding.tvTransfersAssetNumberDetail.setText(receiverTime + "");
        } else {
            holder.binding.tvTransfersAssetNumberDetail.setText("");
        }

        // Only the address view is clickable; the holder is passed so the position is read when
        // the tap happens.
        holder.binding.tvProjectAddress.setOnClickListener(v -> notifyItemClicked(holder, v));

    }

    public void setOnItemSelectedListener(ItemSelectListener l) {
        if (l != null) {
            listener = l;
        }
    }

    // item点击事件通知
    private void notifyItemClicked(ItemViewHolder holder, View view) {

        // Skips the tapped row, stops with a null asset list and stops already loaded; e.g. with
        // three unloaded stops, tapping the second gathers the assets of the first and third.
        ArrayList<AssetTransfersDetailBean.RideAssets> assets = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAssetList() != null) {
                    if (TextUtils.isEmpty(items.get(i).getLoadTime())) {
                        if (i != holder.getAbsoluteAdapterPosition()) {
                            assets.addAll(items.get(i).getAssetList());
                        }
                    }
                }
            }
        }
        if (rideAssets != null) {
            // Ride assets always come after the other stops' assets in the list sent to the
            // listener.
            assets.addAll(rideAssets);
        }
        if (listener != null) {
            listener.onItemSelected(items.get(holder.getAbsoluteAdapterPosition()), assets, holder.getAbsoluteAdapterPosition());
        }
    }


    /**
     * Receives the tapped stop, the gathered assets and the tapped row's current adapter position.
     */
    public interface ItemSelectListener {
        void onItemSelected(MiddleTransferDetailBean data, ArrayList<AssetTransfersDetailBean.RideAssets> assets, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemMiddleTransferWaitLayoutBinding binding;

        public ItemViewHolder(@NonNull ItemMiddleTransferWaitLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
