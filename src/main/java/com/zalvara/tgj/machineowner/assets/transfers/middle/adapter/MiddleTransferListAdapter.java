/*
 * Shows every midway stop of one trip with its progress: not loaded (empty load time), loaded but
 * not received, or received. Each row shows a trip label, plates, contact and phone, and an asset
 * count. The load-time and receive-time rows appear only when those times exist. A tap on a row's
 * title follows that state. Unloaded stops go to the listener with the assets of the other
 * unloaded stops. Received stops open MiddleTransferDoneActivity, and loaded but unreceived stops
 * open MiddleTransferIngActivity. Both screens get the stop's end address, id and the trip number.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.tgj.binding.MiddleTransferIngDownBinding;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.done.MiddleTransferDoneActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.MiddleTransferIngActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨单车中转点
 */
public class MiddleTransferListAdapter extends RecyclerView.Adapter<MiddleTransferListAdapter.ItemViewHolder> {

    private List<MiddleTransferDetailBean> items;
    private ItemSelectListener listener;
    /**
     * Used only to start the detail screens on tap.
     */
    private Context context;
    /**
     * Shown in each row's trip label and passed to both detail screens.
     */
    private String tripNo;
    /**
     * Passed only to the in-progress screen.
     */
    private String unitId;

    public MiddleTransferListAdapter(Context context, String tripNo, String unitId) {
        this.context = context;
        this.tripNo = tripNo;
        this.unitId = unitId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<MiddleTransferDetailBean> data) {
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
        MiddleTransferIngDownBinding binding = MiddleTransferIngDownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        holder.binding.projectAddress.setText(items.get(position).getStartAddress() + " — " + items.get(position).getEndAddress());
        // A midway number of 0 falls back to the 1-based position, e.g. trip "T1" at position 2
        // shows "趟号:T1-3".
        holder.binding.loadingCarTime.setText("趟号:" + tripNo + "-" + (items.get(position).getMidwayNo() == 0 ? position + 1 : items.get(position).getMidwayNo()));
        holder.binding.carHeader.setText(items.get(position).getFrontLicenseNumber());
        holder.binding.carHeaderDetail.setText(TextUtils.isEmpty(items.get(position).getBackLicenseNumber()) ? "--" : items.get(position).getBackLicenseNumber());
        holder.binding.carTail.setText(items.get(position).getCarContact());
        holder.binding.carTailDetail.setText(items.get(position).getCarPhone());

        // Unloaded stops show the sum of their assets' loaded transfer counts. Loaded stops show
        // the stop's own transfer count instead.
        if (TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getLoadTime())) {
            int receiverTime = 0;
            for (int i = 0; items.get(position).getAssetList() != null && i < items.get(position).getAssetList().size(); i++) {
                receiverTime += items.get(position).getAssetList().get(i).getLoadedTransferCount();
            }
            holder.binding.receiverTime.setText(receiverTime + "");
        } else {
            holder.binding.receiverTime.setText(items.get(position).getTransferCount() + "");
        }
        // Both branches set visibility explicitly because recycled rows may carry the other state.
        if (TextUtils.isEmpty(items.get(position).getLoadTime())) {
            holder.binding.driverName.setVisibility(View.GONE);
            holder.binding.driverNameDetail.setVisibility(View.GONE);
        } else {
            holder.binding.driverName.setVisibility(View.VISIBLE);
            holder.binding.driverNameDetail.setVisibility(View.VISIBLE);
            holder.binding.driverNameDetail.setText(items.get(position).getLoadTime());
        }
        // The "已完成" label is tied to a present receive time. It is cleared otherwise, so a
        // recycled row does not keep a previous row's label.
        if (TextUtils.isEmpty(items.get(position).getReceiveTime())) {
            holder.binding.driverPhone.setVisibility(View.GONE);
            holder.binding.driverPhoneDetail.setVisibility(View.GONE);
            holder.binding.loadingCarTimeDetail.setText("");
        } else {
            holder.binding.driverPhone.setVisibility(View.VISIBLE);
            holder.binding.driverPhoneDetail.setVisibility(View.VISIBLE);
            holder.binding.driverPhoneDetail.setText(items.get(position).getReceiveTime());
            holder.binding.loadingCarTimeDetail.setText("已完成");
        }

        // The bound position is captured for the screen launches, while the state checks in
        // notifyItemClicked read the holder's position at tap time.
        holder.binding.titleLayout.setOnClickListener(v -> notifyItemClicked(holder, position, v));

    }

    public void setOnItemSelectedListener(ItemSelectListener l) {
        if (l != null) {
            listener = l;
        }
    }

    // item点击事件通知
    private void notifyItemClicked(ItemViewHolder holder, int position, View view) {

        // Exactly one of the three branches matches any stop: empty load time, both times set, or
        // load time set with an empty receive time.
        if (TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getLoadTime())) {
            // Same gathering as the select adapter, minus the tapped row, but with no extra ride
            // assets appended.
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
            if (listener != null) {
                listener.onItemSelected(items.get(holder.getAbsoluteAdapterPosition()), assets, holder.getAbsoluteAdapterPosition());
            }
        } else if (!TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getLoadTime())
                && !TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getReceiveTime())) {
            // Both times present means the stop is finished, so the done screen opens and the
            // listener is not called.
            MiddleTransferDoneActivity.Companion.start(context, items.get(position).getEndAddress(), items.get(position).getId(), tripNo);
        } else if (!TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getLoadTime())
                && TextUtils.isEmpty(items.get(holder.getAbsoluteAdapterPosition()).getReceiveTime())) {
            // The stop is loaded but not received, so the in-progress screen opens and also gets
            // unitId.
            MiddleTransferIngActivity.start(context, items.get(position).getEndAddress(), items.get(position).getId(), tripNo, unitId);
        }
    }


    /**
     * Called only for taps on unloaded stops.
     */
    public interface ItemSelectListener {
        void onItemSelected(MiddleTransferDetailBean data, ArrayList<AssetTransfersDetailBean.RideAssets> assets, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        MiddleTransferIngDownBinding binding;

        public ItemViewHolder(@NonNull MiddleTransferIngDownBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
