/*
 * Recycler adapter for submitted settlement records: each row shows the record's number,
 * tax-included total and creation time. Its check and modify actions both open
 * SettleTransactActivity for the record and differ only in the boolean they pass. The fragment
 * supplies the list through setOrders and empties it through clear. Both actions resolve the main
 * order id from the record's first rent entry or, failing that, its first other-billing entry, and
 * store it in the shared mainOrderId field.
 */
package com.zalvara.tgj.customer.order.settlement.parent.submitted.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SettleSubmittedItemBinding;
import com.zalvara.tgj.customer.order.settlement.parent.transact.SettleTransactActivity;

import java.util.ArrayList;
import java.util.List;

public class SettleListAdapter extends RecyclerView.Adapter<SettleListAdapter.ItemHolder> {

    /**
     * Holds the very list object handed to setOrders, so clear empties the caller's list as well.
     */
    List<SettleTransactWaitConfirmOrConfirmBean> orders;
    /**
     * Keeps the last resolved id between clicks. A record with neither rent nor other-billing
     * entries reuses the previous value, or the empty string if none has been found yet.
     */
    private String mainOrderId = "";

    private Context context;
    private boolean hideActions;

    public SettleListAdapter(Context context, boolean hideActions) {
        this.context = context;
        this.hideActions = hideActions;
    }

    /**
     * 获取已提交服务- 进入结算单列表
     */
    private void openSettlement(ItemHolder holder, View view) {
        // The position is read from the holder at click time rather than captured at bind time, so
        // the row's current position in the list is used.
        if (orders.get(holder.getBindingAdapterPosition()).getRentList() != null && orders.get(holder.getBindingAdapterPosition()).getRentList().size() > 0) {
            if (orders.get(holder.getBindingAdapterPosition()).getRentList().get(0) != null) {
                mainOrderId = orders.get(holder.getBindingAdapterPosition()).getRentList().get(0).getMainOrderId();
            }
        } else if (orders.get(holder.getBindingAdapterPosition()).getOtherBilling() != null && orders.get(holder.getBindingAdapterPosition()).getOtherBilling().size() > 0) {
            if (orders.get(holder.getBindingAdapterPosition()).getOtherBilling().get(0) != null) {
                mainOrderId = orders.get(holder.getBindingAdapterPosition()).getOtherBilling().get(0).getMainOrderId();
            }
        }
        // Passing true here is the only difference from openSettlementDetail, which passes false;
        // both copy the rent and other-billing lists into new ArrayLists.
        SettleTransactActivity.startFull(context, mainOrderId, orders.get(holder.getBindingAdapterPosition()).getId(), true,
                orders.get(holder.getBindingAdapterPosition()).getVoucher(), new ArrayList<>(orders.get(holder.getBindingAdapterPosition()).getRentList()),
                new ArrayList<>(orders.get(holder.getBindingAdapterPosition()).getOtherBilling()));
    }

    /**
     * 获取已提交服务- 进入结算单列表-修改跳转
     */
    private void openSettlementDetail(ItemHolder holder, View view) {
        if (orders.get(holder.getBindingAdapterPosition()).getRentList() != null && orders.get(holder.getBindingAdapterPosition()).getRentList().size() > 0) {
            if (orders.get(holder.getBindingAdapterPosition()).getRentList().get(0) != null) {
                mainOrderId = orders.get(holder.getBindingAdapterPosition()).getRentList().get(0).getMainOrderId();
            }
        } else if (orders.get(holder.getBindingAdapterPosition()).getOtherBilling() != null && orders.get(holder.getBindingAdapterPosition()).getOtherBilling().size() > 0) {
            if (orders.get(holder.getBindingAdapterPosition()).getOtherBilling().get(0) != null) {
                mainOrderId = orders.get(holder.getBindingAdapterPosition()).getOtherBilling().get(0).getMainOrderId();
            }
        }
        SettleTransactActivity.startFull(context, mainOrderId, orders.get(holder.getBindingAdapterPosition()).getId(), false,
                orders.get(holder.getBindingAdapterPosition()).getVoucher(), new ArrayList<>(orders.get(holder.getBindingAdapterPosition()).getRentList()),
                new ArrayList<>(orders.get(holder.getBindingAdapterPosition()).getOtherBilling()));
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        SettleSubmittedItemBinding binding;

        public ItemHolder(@NonNull SettleSubmittedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A redraw is requested even when no list has been set; getItemCount then reports zero rows.
     */
    public void clear() {
        if (orders != null) {
            orders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // This only ever hides the modify action and never makes it visible again, which holds
        // because hideActions is fixed for the adapter's lifetime.
        if (hideActions) {
            holder.binding.tvModify.setVisibility(View.GONE);
        }

        holder.binding.tvReceiptNumber.setText(String.format(context.getString(R.string.receipt_number), orders.get(position).getNo()));
        holder.binding.tvTaxIncludedTotalInfo.setText(
                NumberFormatUtils.formatCurrency(orders.get(position).getIncludeTaxTotalFee()));
        holder.binding.tvSubmitTimeInfo.setText(DateUtils.formatDateBoxed(orders.get(position).getCreateAt()));


        holder.binding.tvCheck.setOnClickListener(v -> {
            openSettlement(holder, v);

        });
        holder.binding.tvModify.setOnClickListener(v -> {
            openSettlementDetail(holder, v);

        });
        //控制底部in 只有最后一个的时候展示
        if (position == orders.size() - 1) {
            // With 3 orders only position 2 shows the bottom line. Both branches set the
            // visibility, so a recycled holder never keeps a stale state.
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettleSubmittedItemBinding binding = SettleSubmittedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(binding);
    }


    @Override
    public int getItemCount() {
        // A null and an empty list both report zero rows, so binding never runs before setOrders
        // supplies data.
        return (orders == null || orders.size() == 0) ? 0 : orders.size();
    }

    public void setOrders(List<SettleTransactWaitConfirmOrConfirmBean> orders) {
        this.orders = orders;
        notifyItemRangeChanged(0, orders.size());
    }
}
