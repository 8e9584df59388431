/*
 * Binds the owner's transfer-order list: each row shows the title and number, a nested
 * PlanUnitAdapter for its units, and a visible arrow. Tapping the info area opens a web page for
 * the transfer when getCreateBy is 1; otherwise it shows a toast saying only the creator can view
 * it.
 */
package com.zalvara.tgj.machineowner.assets.transfers.list;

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

public class OwnerTransferAdapter extends RecyclerView.Adapter<OwnerTransferAdapter.OwnerTransferHolder> {
    List<AssetTransferListBean> transfers;
    Context context;

    public OwnerTransferAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public OwnerTransferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WaitTransfersFirstBinding binding =
                WaitTransfersFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OwnerTransferHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OwnerTransferHolder holder, int position) {
        // The layout manager and unit adapter are rebuilt on every bind so a recycled row shows
        // the units of its current transfer. Nested scrolling is off so the inner list does not
        // scroll on its own.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.binding.rvTransfersUnit.setLayoutManager(manager);
        holder.binding.rvTransfersUnit.setNestedScrollingEnabled(false);

        PlanUnitAdapter planUnitAdapter = new PlanUnitAdapter(context, transfers.get(position).getUnitList());
        holder.binding.rvTransfersUnit.setAdapter(planUnitAdapter);
        holder.binding.tvTransfersProjectName.setText(transfers.get(position).getTransferTitle());
        holder.binding.tvTransfersNum.setText("调拨单编号：" + transfers.get(position).getTransferNo());
        holder.binding.imgRight.setVisibility(View.VISIBLE);

        holder.binding.consTransferInfo.setOnClickListener(view -> {
            // The transfer is looked up at tap time by its current adapter position, not the
            // position captured at bind.
            if (transfers.get(holder.getAbsoluteAdapterPosition()).getCreateBy() == 1) {
                // Takes a base URL from UrlProvider and appends the session's udid, uid and token
                // plus the transferId as query parameters, giving
                // base?udid=..&uid=..&token=..&transferId=... The leading "?" assumes the base URL
                // has no query string of its own.
                String url = UrlProvider.getInstance().getUrl(28);
                url = url +"?udid="+ UserSession.from(context).getUdid();
                url = url + "&uid=" + UserSession.from(context).getUid();
                url = url +"&token="+UserSession.from(context).getToken();
                url = url +"&transferId="+ transfers.get(holder.getAbsoluteAdapterPosition()).getTransferId();
                //创建调拨单
                CreateTransferWebActivity.start(context,url);
            } else {
                ToastUtils.getInstance().showToast(context, "仅创建人可查看", false);
            }
        });


    }

    /**
     * Replaces the reference and redraws all rows; a null list gives zero items.
     */
    public void setTransfers(List<AssetTransferListBean> transfers) {
        this.transfers = transfers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transfers == null ? 0 : transfers.size();
    }

    class OwnerTransferHolder extends RecyclerView.ViewHolder {
        WaitTransfersFirstBinding binding;

        public OwnerTransferHolder(@NonNull WaitTransfersFirstBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
