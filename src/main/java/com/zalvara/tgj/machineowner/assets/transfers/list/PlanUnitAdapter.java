/*
 * Binds the planned units of one transfer: unit label, route, ordered transfer count and planned
 * date. A tappable view, tvProjectAddress, opens AssetsTransfersDetailsActivity with the unit's
 * end address and id. Whether that view appears depends only on the user info read from
 * UserSession when the adapter is built.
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
import com.zalvara.tgj.binding.ItemWaitTransfersUnitBinding;
import com.zalvara.tgj.common.utils.ChineseNumberFormatter;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;

import java.util.List;

public class PlanUnitAdapter extends RecyclerView.Adapter<PlanUnitAdapter.PlanUnitHolder> {
    List<AssetTransferListBean.Unit> units;
    Context context;
    /**
     * Set in the constructor before any holder exists, which the holder constructor relies on when
     * it reads this field.
     */
    private UserInfo user;

    public PlanUnitAdapter(Context context, List<AssetTransferListBean.Unit> units) {
        this.context = context;
        this.units = units;
        user = UserSession.from(context).getUserInfo();
    }

    @NonNull
    @Override
    public PlanUnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWaitTransfersUnitBinding binding =
                ItemWaitTransfersUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlanUnitHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlanUnitHolder holder, int position) {
        // The unit label goes into tvTransfersDateDetail, the route into tvMachineAssetsNumDetail,
        // the ordered count into tvMachineAssetsNum and the plan date into tvTransfersDate.
        // intValue() needs a non-null unit number.
        holder.binding.tvTransfersDateDetail.setText("单元" + ChineseNumberFormatter.toChineseNumeral(units.get(position).getUnitNo().intValue()));
        holder.binding.tvMachineAssetsNumDetail.setText(units.get(position).getStartAddress() + "—" + units.get(position).getEndAddress());
        holder.binding.tvMachineAssetsNum.setText(String.valueOf(units.get(position).getOrderTransferCount()));
        holder.binding.tvTransfersDate.setText(units.get(position).getPlanDateFormat());

        holder.binding.tvProjectAddress.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The position is read when tapped, so the listener follows the row if it moves.
                AssetsTransfersDetailsActivity.start(context, units.get(holder.getAdapterPosition()).getEndAddress(), units.get(holder.getAdapterPosition()).getUnitId());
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

    class PlanUnitHolder extends RecyclerView.ViewHolder {

        ItemWaitTransfersUnitBinding binding;

        public PlanUnitHolder(@NonNull ItemWaitTransfersUnitBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Visibility is set once per holder at creation rather than on each bind, since it
            // depends only on the user and not on the unit; a recycled holder keeps it.
            if (user.getStartCarLoading() == 1) { //只有开启赶车才能显示
                binding.tvProjectAddress.setVisibility(View.VISIBLE);
            }else{
                binding.tvProjectAddress.setVisibility(View.GONE);
            }
        }
    }

}
