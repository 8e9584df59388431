/*
 * Shows label and value pairs as two-column rows in a RecyclerView, one row per item in a list
 * held by reference. Each bind copies an item's label into the left text and its value into the
 * right text.
 */
package com.zalvara.tgj.home.find.business.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.BusinessProjectInfo;
import com.zalvara.tgj.R;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    Context context;
    /**
     * May be null, which makes the adapter report zero rows.
     */
    List<BusinessProjectInfo> items;

    public ProjectAdapter(Context context, List<BusinessProjectInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        // The label fills the type column and the value fills the info column. Both are set on
        // every bind, so a reused row never keeps an earlier item's text.
        holder.tvType.setText(items.get(position).getLabel());
        holder.tvInfo.setText(items.get(position).getValue());
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_order_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so that RecyclerView asks for no rows.
        if (items == null)
            return 0;
        return items.size();
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvInfo;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.order_detail_price_type);
            tvInfo = itemView.findViewById(R.id.order_detail_price_type_info);
        }
    }
}
