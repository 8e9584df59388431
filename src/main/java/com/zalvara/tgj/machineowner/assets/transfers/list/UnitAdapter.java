/*
 * Binds the units of one transfer: label, route, transfer progress and ride count, plus an
 * optional continue-load button. Button visibility combines a per-user setting read from
 * UserSession at construction, the continueLoadEnabled flag from the parent adapter, and each
 * unit's canContinueLoad value. Tapping the row opens TransferUnitRanksActivity for the unit;
 * tapping the button opens AssetsTransfersDetailsActivity with the unit's end address and id.
 */
package com.zalvara.tgj.machineowner.assets.transfers.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.tgj.binding.ItemUnitBinding;
import com.zalvara.tgj.common.utils.ChineseNumberFormatter;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ranks.TransferUnitRanksActivity;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitHolder> {
    Context context;
    private boolean continueLoadEnabled;
    private List<AssetTransferListBean.Unit> units;
    /**
     * Read once in the constructor and used for every bind.
     */
    private UserInfo user;

    public UnitAdapter(Context context, String title, boolean continueLoadEnabled, List<AssetTransferListBean.Unit> units) {
        this.context = context;
        this.continueLoadEnabled = continueLoadEnabled;
        this.units = units;
        user = UserSession.from(context).getUserInfo();
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUnitBinding binding =
                ItemUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UnitHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull UnitHolder holder, int position) {
        // The unit number is rendered as a Chinese numeral after 单元 (unit). intValue() unboxes, so
        // getUnitNo must not be null here.
        holder.binding.tvUnitName.setText("单元" + ChineseNumberFormatter.toChineseNumeral(units.get(position).getUnitNo().intValue()));
        holder.binding.tvProjectAddress.setText(units.get(position).getStartAddress() + "—" + units.get(position).getEndAddress());
        // Reads as total over ordered: 3 loaded against 10 ordered shows "3/10".
        holder.binding.tvMachineAssetsNumDetail.setText(units.get(position).getTotalTransferCount() + "/" + units.get(position).getOrderTransferCount());
        holder.binding.tvTripsNumDetail.setText(String.valueOf(units.get(position).getRideCount()));

        // The button shows only when all three hold: the user's continueCarLoading is 1,
        // continueLoadEnabled is true, and the unit's canContinueLoad is anything but 2. For
        // example 1, true, 1 shows it, while 1, true, 2 hides it.
        if (user.getContinueCarLoading() == 1) {
            if (continueLoadEnabled) {
                if (units.get(position).getCanContinueLoad() == 2) {
                    holder.binding.tvStartLoading.setVisibility(View.GONE);
                } else {
                    holder.binding.tvStartLoading.setVisibility(View.VISIBLE);
                }
            } else {
                holder.binding.tvStartLoading.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvStartLoading.setVisibility(View.GONE);
        }


        // The last argument tells the ranks screen whether this unit allows continue loading
        // (canContinueLoad == 1). Positions are read at tap time, so a moved row still opens its
        // current unit.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                TransferUnitRanksActivity.launch(context, "单元" + ChineseNumberFormatter.toChineseNumeral(units.get(holder.getAdapterPosition()).getUnitNo())
                        , units.get(holder.getAbsoluteAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId(), units.get(holder.getAdapterPosition()).getCanContinueLoad() == 1);
            }

            @Override
            protected void onDoubleClick(View v) {

            }
        });

        holder.binding.tvStartLoading.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AssetsTransfersDetailsActivity.start(context, units.get(holder.getAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId());
            }

            @Override
            protected void onDoubleClick(View v) {

            }
        });

        // holder.itemView is this binding's root, so this listener replaces the one set on
        // itemView above; both launch the same screen with the same arguments.
        holder.binding.getRoot().setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                TransferUnitRanksActivity.launch(context, "单元" + ChineseNumberFormatter.toChineseNumeral(units.get(holder.getAdapterPosition()).getUnitNo())
                        , units.get(holder.getAbsoluteAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId(), units.get(holder.getAdapterPosition()).getCanContinueLoad() == 1);
            }

            @Override
            protected void onDoubleClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return units == null ? 0 : units.size();
    }

    class UnitHolder extends RecyclerView.ViewHolder {

        ItemUnitBinding binding;

        public UnitHolder(@NonNull ItemUnitBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
