/*
 * Renders the units of one transfer inside a transfer row. Each unit is labelled with its unit
 * number in Chinese numerals and its start and end address. unitStatus sets the row's layout and
 * taps: 1 shows a plan date and a button to the detail screen; 2 shows a progress count, an
 * optional button to that screen and a whole-row tap to the ranking screen; 3 shows only the count
 * and the row tap. Listeners read the unit at the holder's position when clicked, not the position
 * it was bound at.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.transferlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.tgj.binding.ItemWaitTransfersUnitBinding;
import com.zalvara.tgj.common.utils.ChineseNumberFormatter;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ranks.TransferUnitRanksActivity;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.UnitViewHolder> {
    Context context;
    List<AssetTransferListBean.Unit> units;

    /**
     * The list is kept as given; a null list yields zero rows through getItemCount.
     */
    public UnitListAdapter(Context context, List<AssetTransferListBean.Unit> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
        // The label and the address range are set for every unit before the status branches below.
        holder.binding.tvTransfersDateDetail.setText("单元" + ChineseNumberFormatter.toChineseNumeral(units.get(position).getUnitNo()));
        holder.binding.tvMachineAssetsNumDetail.setText(units.get(position).getStartAddress() + "—" + units.get(position).getEndAddress());

        // Only statuses 1, 2 and 3 have branches. For any other value, only the label and address
        // above are updated on the row.
        if (units.get(position).getUnitStatus() == 1) {
            // Status 1 shows only the ordered quantity as the count.
            holder.binding.tvMachineAssetsNum.setText(String.valueOf(units.get(position).getOrderTransferCount()));
            holder.binding.tvTransfersDate.setText(units.get(position).getPlanDateFormat());
            // Visibility is set explicitly here because a recycled holder may have hidden these
            // views while showing a status-2 or status-3 unit.
            holder.binding.tvStartLoading.setVisibility(View.VISIBLE);
            holder.binding.tvTransfersDate.setVisibility(View.VISIBLE);
            holder.binding.tvProjectAddress.setVisibility(View.VISIBLE);
            holder.binding.tvProjectAddress.setText("开始装车");
            //跳转到调拨详情页面
            holder.binding.tvProjectAddress.setOnClickListener(new ClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Passes the unit's end address and unit id to the detail screen.
                    AssetsTransfersDetailsActivity.start(context, units.get(holder.getAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId());
                }

                @Override
                protected void onRepeatClick(View v) {
                }
            });
        } else if (units.get(position).getUnitStatus() == 2) {//继续装车
            // The button is first made visible, then decided again below from canContinueLoad.
            holder.binding.tvProjectAddress.setVisibility(View.VISIBLE);
            holder.binding.tvProjectAddress.setText("继续装车");
            holder.binding.tvStartLoading.setVisibility(View.GONE);
            holder.binding.tvTransfersDate.setVisibility(View.GONE);
            // Shows progress as totalTransferCount over orderTransferCount: a total of 4 and an
            // order of 10 display as "4/10".
            holder.binding.tvMachineAssetsNum.setText(units.get(position).getTotalTransferCount() + "/" + units.get(position).getOrderTransferCount());
            //为2时隐藏继续装车按钮
            if (units.get(position).getCanContinueLoad() == 2) {
                // A canContinueLoad of 2 hides the button; any other value keeps it visible.
                holder.binding.tvProjectAddress.setVisibility(View.GONE);
            } else {
                holder.binding.tvProjectAddress.setVisibility(View.VISIBLE);
            }
            //跳转到调拨详情页面
            holder.binding.tvProjectAddress.setOnClickListener(new ClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Same destination and arguments as the status-1 button.
                    AssetsTransfersDetailsActivity.start(context, units.get(holder.getAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId());
                }

                @Override
                protected void onRepeatClick(View v) {
                }
            });
            //跳转到排号页面
            holder.binding.getRoot().setOnClickListener(new ClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The title is built the same way as the row label. The last argument is true
                    // only when canContinueLoad equals 1, so a value of 2 or any other number
                    // passes false.
                    TransferUnitRanksActivity.launch(context, "单元" + ChineseNumberFormatter.toChineseNumeral(units.get(holder.getAdapterPosition()).getUnitNo()),
                            units.get(holder.getAbsoluteAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId(), units.get(holder.getAdapterPosition()).getCanContinueLoad() == 1);
                }

                @Override
                protected void onRepeatClick(View v) {
                }
            });
        } else if (units.get(position).getUnitStatus() == 3) {
            //不显示任何按钮
            holder.binding.tvProjectAddress.setVisibility(View.GONE);
            // Status 3 hides the plan date and the button, leaving only the count and the row tap.
            holder.binding.tvStartLoading.setVisibility(View.GONE);
            holder.binding.tvTransfersDate.setVisibility(View.GONE);
            // Uses the same total-over-ordered format as status 2.
            holder.binding.tvMachineAssetsNum.setText(units.get(position).getTotalTransferCount() + "/" + units.get(position).getOrderTransferCount());

            holder.binding.getRoot().setOnClickListener(new ClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Opens the ranking screen with the same arguments as in the status-2 branch.
                    TransferUnitRanksActivity.launch(context, "单元" + ChineseNumberFormatter.toChineseNumeral(units.get(holder.getAdapterPosition()).getUnitNo()),
                            units.get(holder.getAbsoluteAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId(), units.get(holder.getAdapterPosition()).getCanContinueLoad() == 1);
                }

                @Override
                protected void onRepeatClick(View v) {
                }
            });
        }

    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, so the RecyclerView adds the row itself.
        ItemWaitTransfersUnitBinding unitBinding = ItemWaitTransfersUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new UnitViewHolder(unitBinding);
    }

    @Override
    public int getItemCount() {
        // Guards against the null list the constructor may receive.
        if (units == null) {
            return 0;
        }
        return units.size();
    }


    /**
     * Holds the inflated unit binding so onBindViewHolder can reach its views directly.
     */
    class UnitViewHolder extends RecyclerView.ViewHolder {
        ItemWaitTransfersUnitBinding binding;

        public UnitViewHolder(@NonNull ItemWaitTransfersUnitBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
