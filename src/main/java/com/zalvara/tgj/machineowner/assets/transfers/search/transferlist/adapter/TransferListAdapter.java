/*
 * Lists transfer orders for the search screen. Each row shows a title and number and embeds a
 * nested list of its units through UnitListAdapter. Rows whose status is 1 show an arrow and open
 * a detail web page on tap, but only when createBy is 1; otherwise a toast is shown. The adapter
 * keeps the caller's list by reference, so setTransfers and clear both act on that same list
 * object.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.transferlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.WaitTransfersFirstBinding;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.customer.dynamicwebview.transfer.CreateTransferWebActivity;

import java.util.List;

public class TransferListAdapter extends RecyclerView.Adapter<TransferListAdapter.TransferViewHolder> {
    Context context;
    List<AssetTransferListBean> transfers;

    public TransferListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WaitTransfersFirstBinding binding = WaitTransfersFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new TransferViewHolder(binding);
    }

    /**
     * Keeps the given list reference and redraws every row; passing null leaves zero rows.
     */
    public void setTransfers(List<AssetTransferListBean> transfers) {
        this.transfers = transfers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (transfers == null) {
            return 0;
        }
        return transfers.size();
    }

    /**
     * Empties the held list in place. If no list has been set yet it does nothing and skips the
     * redraw.
     */
    public void clear() {
        if (transfers != null) {
            transfers.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TransferViewHolder holder, int position) {
        // A new layout manager and UnitListAdapter are built on every bind, so a recycled row
        // always shows the units of the transfer now bound to it. Nested scrolling is turned off
        // so the inner list scrolls with the outer one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.binding.rvTransfersUnit.setLayoutManager(linearLayoutManager);
        holder.binding.rvTransfersUnit.setNestedScrollingEnabled(false);

        UnitListAdapter unitListAdapter = new UnitListAdapter(context, transfers.get(position).getUnitList());
        holder.binding.rvTransfersUnit.setAdapter(unitListAdapter);

        // Title and transfer number come from the bound position; the status check below reads the
        // holder's absolute position instead.
        holder.binding.tvTransfersProjectName.setText(transfers.get(position).getTransferTitle());
        //调拨单编号
        holder.binding.tvTransfersNum.setText("调拨单编号：" + transfers.get(position).getTransferNo());
        //查看详情
        if (transfers.get(holder.getAbsoluteAdapterPosition()).getStatus() == 1) {
            holder.binding.imgRight.setVisibility(View.VISIBLE);
            holder.binding.consTransferInfo.setOnClickListener(v -> {
                openTransferDetail(holder, v);
            });
        } else {
            // The listener is cleared for any status other than 1, because a recycled holder may
            // still carry the handler from a status-1 row.
            holder.binding.imgRight.setVisibility(View.GONE);
            holder.binding.consTransferInfo.setOnClickListener(null);
        }
    }

    /**
     * Reads the transfer at the holder's position when the click happens. It builds the detail URL
     * from the base URL that UrlProvider returns, appending udid, uid, token and the transfer's id
     * as query parameters in that order.
     */
    private void openTransferDetail(TransferViewHolder holder, View v) {
        if (transfers.get(holder.getAbsoluteAdapterPosition()).getCreateBy() == 1) {
            String url = UrlProvider.getInstance().getUrl(28);
            url = url + "?udid=" + UserSession.getInstance(context).getUdid();
            url = url + "&uid=" + UserSession.getInstance(context).getUid();
            url = url + "&token=" + UserSession.getInstance(context).getToken();
            url = url + "&transferId=" + transfers.get(holder.getAbsoluteAdapterPosition()).getTransferId();
            CreateTransferWebActivity.start(context, url);
        } else {
            // Any createBy value other than 1 shows this toast instead of opening the page.
            ToastUtils.getInstance().showToast(context, "仅创建人可查看", false);
        }
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach its views directly.
     */
    class TransferViewHolder extends RecyclerView.ViewHolder {
        WaitTransfersFirstBinding binding;

        public TransferViewHolder(@NonNull WaitTransfersFirstBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
