/*
 * Shows the rides of one transfer unit, each with trip number, vehicle plates, driver, loaded
 * count, send time and, once finished, receive time. Tapping a ride opens a detail screen for it,
 * choosing between the completed and in-progress screens from the ride status and the editable
 * flag. transferId and transferNo, given at construction, pass through unchanged to that screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.tgj.binding.ItemTransfersSecondUnitBinding;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersdone.AssetsTransfersDoneActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity;

import java.util.List;

public class RideAdapter extends RecyclerView.Adapter<RideAdapter.RideHolder> {

    /**
     * Kept by reference exactly as the caller passed it; the adapter never copies or modifies it,
     * and null counts as empty.
     */
    private List<AssetTransferListBean.UnitRide> rides;
    private String transferId, transferNo;
    Context context;
    /**
     * When false, every tap opens the completed-ride screen whatever the status.
     */
    private boolean editable;

    public RideAdapter(Context context, boolean editable, List<AssetTransferListBean.UnitRide> ownRides, String transferId, String transferNo) {
        this.context = context;
        this.editable = editable;
        this.rides = ownRides;
        this.transferId = transferId;
        this.transferNo = transferNo;
    }

    @NonNull
    @Override
    public RideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTransfersSecondUnitBinding binding =
                ItemTransfersSecondUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RideHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RideHolder holder, int position) {
        holder.binding.tvTrainNumber.setText("趟号:" + rides.get(position).getRideNo());
        holder.binding.tvCarHeaderDetail.setText(rides.get(position).getFrontLicenseNumber());
        // A missing or empty back plate is shown as "--".
        holder.binding.tvCarTailDetail.setText(TextUtils.isEmpty(rides.get(position).getBackLicenseNumber()) ? "--" : rides.get(position).getBackLicenseNumber());
        holder.binding.tvDriverNameDetail.setText(rides.get(position).getCarContact());
        holder.binding.tvDriverPhoneDetail.setText(rides.get(position).getCarPhone());
        holder.binding.tvTransfersAssetNumberDetail.setText(String.valueOf(rides.get(position).getLoadedtransferCount()));
        holder.binding.tvLoadingCarTimeDetail.setText(rides.get(position).getSendTime());
        // The midway marker appears only when hasMidwayRide is exactly 1.
        if (rides.get(position).getHasMidwayRide() == 1) {
            holder.binding.tvMiddleIdentifying.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvMiddleIdentifying.setVisibility(View.GONE);
        }
        // Status 3 reveals the receive-time row and shows 已完成 (completed); status 2 hides the row
        // and blanks the status text.
        if (rides.get(holder.getAbsoluteAdapterPosition()).getRideStatus()==3) {
            holder.binding.tvReceiverTimeDetail.setVisibility(View.VISIBLE);
            holder.binding.tvReceiverTime.setVisibility(View.VISIBLE);
            holder.binding.tvReceiverTimeDetail.setText(rides.get(position).getReceiveTime());
            holder.binding.tvTrainStatus.setText("已完成");

        }else if(rides.get(holder.getAbsoluteAdapterPosition()).getRideStatus()==2){
            holder.binding.tvReceiverTimeDetail.setVisibility(View.GONE);
            holder.binding.tvReceiverTime.setVisibility(View.GONE);
            holder.binding.tvTrainStatus.setText("");
        }

        // The ride is looked up at tap time through getAbsoluteAdapterPosition rather than the
        // bound position, so it matches the row's current place. When editable, status 3 opens
        // AssetsTransfersDoneActivity, status 2 opens AssetsTransfersingActivity, and any other
        // status opens nothing.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (editable) {
                    if (rides.get(holder.getAbsoluteAdapterPosition()).getRideStatus()==3) {
                        AssetsTransfersDoneActivity.start(context, transferId, transferNo, rides.get(holder.getAbsoluteAdapterPosition()).getRideId());
                    }else if(rides.get(holder.getAbsoluteAdapterPosition()).getRideStatus()==2){
                        AssetsTransfersingActivity.start(context, transferId, transferNo, rides.get(holder.getAbsoluteAdapterPosition()).getRideId());
                    }
                } else {
                    AssetsTransfersDoneActivity.start(context, transferId, transferNo, rides.get(holder.getAbsoluteAdapterPosition()).getRideId());
                }

            }

            @Override
            protected void onDoubleClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return rides == null ? 0 : rides.size();
    }

    class RideHolder extends RecyclerView.ViewHolder {

        ItemTransfersSecondUnitBinding binding;

        public RideHolder(@NonNull ItemTransfersSecondUnitBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
