/*
 * Lists the names of AssetTypeOrStatusBean items as popup rows with dividers between them, and
 * reports the tapped bean to an optional OnItemClickListener. setItems swaps the backing list and
 * redraws every row.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.tgj.R;

import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.PopupViewHolder> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    OnItemClickListener listener;
    Context context;
    List<AssetTypeOrStatusBean> items;

    class PopupViewHolder extends RecyclerView.ViewHolder {
        View divider;
        TextView nameView;

        public PopupViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_order_list_project_name);
            LinearLayout rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_order_popup_root);
            this.divider = itemView.findViewById(R.id.line);
        }
    }

    public PopupAdapter(Context context, List<AssetTypeOrStatusBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Uses the position captured when the row was bound. setItems keeps this current by forcing
     * every row to rebind.
     */
    private void onItemClicked(int position, View v) {
        if (this.listener != null) {
            this.listener.onItemSelected(this.items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PopupViewHolder holder, int position) {
        holder.nameView.setText(this.items.get(position).getName());
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
        // Only the last row hides its divider. Example: with three items, position 2 sets GONE and
        // positions 0 and 1 set VISIBLE. Both branches are needed because a recycled row keeps its
        // old divider state.
        if (position == this.items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_order_list_popup, parent, false));
    }

    /**
     * Keeps the caller's list reference. notifyDataSetChanged makes every row rebind, which
     * refreshes names, dividers and click positions.
     */
    public void setItems(List<AssetTypeOrStatusBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemSelected(AssetTypeOrStatusBean assetTypeOrStatusBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows, so binding never indexes a missing list.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }
}
