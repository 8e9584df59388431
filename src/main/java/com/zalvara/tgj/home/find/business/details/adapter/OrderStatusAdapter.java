/*
 * Shows a business order's status steps as a vertical timeline in a RecyclerView. Each row sets a
 * title and, when present, a time, and sizes a 1dp connector line below its icon. The last row is
 * styled as the current step: its line is hidden, its icon changes and its title is bold. The list
 * is held by reference and read on every bind and count.
 */
package com.zalvara.tgj.home.find.business.details.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.BusinessTimelineBean;
import com.zalvara.tgj.R;

import com.zalvara.common.util.DensityUtils;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.OrderStatusViewHolder> {

    Context context;
    /**
     * May be null; getItemCount then reports 0, so no bind call indexes into it.
     */
    List<BusinessTimelineBean> items;

    public OrderStatusAdapter(Context context, List<BusinessTimelineBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderStatusViewHolder holder, int position) {
        RelativeLayout.LayoutParams params;
        // A row with a non-empty value shows it as the time and gets a 59dp connector; a row
        // without one gets 42dp. For example, a value "10:30" gives 59dp, and an empty or null
        // value gives 42dp.
        if (!TextUtils.isEmpty(items.get(position).getValue())) {
            holder.tvTime.setText(items.get(position).getValue());
            //动态修改竖线的高度
            params = (RelativeLayout.LayoutParams) holder.lineView.getLayoutParams();
            // The width is set on every bind, so each row's line is always 1dp wide, whatever the
            // layout file gives.
            params.width = DensityUtils.dpToPxInt(context, 1.0F);
            params.height = DensityUtils.dpToPxInt(context, 59.0F);
            holder.lineView.setLayoutParams(params);
        } else {
            holder.tvTime.setText("");
            params = (RelativeLayout.LayoutParams) holder.lineView.getLayoutParams();
            params.width = DensityUtils.dpToPxInt(context, 1.0F);
            params.height = DensityUtils.dpToPxInt(context, 42.0F);
            holder.lineView.setLayoutParams(params);
        }
        //最后一项去掉竖线
        if (position == items.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
            holder.imgIcon.setImageResource(R.mipmap.icon_business_order_ing);
            //最后一个title设置加粗
            holder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.imgIcon.setImageDrawable(holder.defaultIcon);
            holder.tvTitle.setTypeface(holder.defaultTypeface);
        }
        holder.tvTitle.setText(items.get(position).getLabel());
    }

    @NonNull
    @Override
    public OrderStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_order_status, parent, false);
        return new OrderStatusViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    /**
     * Looks up the four child views once per inflated row, so binds reuse them without searching
     * again.
     */
    class OrderStatusViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvTime;
        View lineView;
        Drawable defaultIcon;
        Typeface defaultTypeface;

        public OrderStatusViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_business_icon);
            tvTitle = itemView.findViewById(R.id.tv_business_status_title);
            tvTime = itemView.findViewById(R.id.tv_business_status_time);
            lineView = itemView.findViewById(R.id.business_order_line);
            defaultIcon = imgIcon.getDrawable();
            defaultTypeface = tvTitle.getTypeface();
        }
    }
}
