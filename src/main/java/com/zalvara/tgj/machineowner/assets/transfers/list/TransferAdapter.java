/*
 * Binds the transfer-order list: each row shows a transfer's title and number and hosts a nested
 * RecyclerView of its units through UnitAdapter. showUnits is fixed at construction and handed to
 * every UnitAdapter, where it decides whether continue-load buttons may appear. setTransfers swaps
 * the whole data set.
 */
package com.zalvara.tgj.machineowner.assets.transfers.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.tgj.binding.WaitTransfersFirstBinding;

import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferHolder> {
    List<AssetTransferListBean> transfers;
    Context context;
    private boolean showUnits = true;

    public TransferAdapter(Context context, boolean showUnits) {
        this.context = context;
        this.showUnits = showUnits;
    }

    @NonNull
    @Override
    public TransferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WaitTransfersFirstBinding binding =
                WaitTransfersFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransferHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferHolder holder, int position) {
        // A fresh layout manager and UnitAdapter are built on every bind, so a recycled row always
        // shows the units of the transfer now at this position. Nested scrolling is off so the
        // inner list moves with the outer one instead of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.binding.rvTransfersUnit.setLayoutManager(manager);
        holder.binding.rvTransfersUnit.setNestedScrollingEnabled(false);

        UnitAdapter unitAdapter = new UnitAdapter(context, transfers.get(position).getTransferTitle(), showUnits, transfers.get(position).getUnitList());
        holder.binding.rvTransfersUnit.setAdapter(unitAdapter);

        holder.binding.tvTransfersProjectName.setText(transfers.get(position).getTransferTitle());
        holder.binding.tvTransfersNum.setText("调拨单编号：" + transfers.get(position).getTransferNo());
    }

    /**
     * Replaces the reference and redraws every row; a null list gives zero items.
     */
    public void setTransfers(List<AssetTransferListBean> transfers) {
        this.transfers = transfers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transfers == null ? 0 : transfers.size();
    }

    class TransferHolder extends RecyclerView.ViewHolder {
        WaitTransfersFirstBinding binding;

        public TransferHolder(@NonNull WaitTransfersFirstBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
