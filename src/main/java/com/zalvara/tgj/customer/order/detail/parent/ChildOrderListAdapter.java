/*
 * Binds a list of child rental orders into rows of machine details. Each row shows the child
 * number and status label, the machine icon and name, a lease-type badge coloured from its colour
 * string, the lease and price, and machine identifiers and dates that appear only for certain
 * statuses or when present. Tapping a row opens that child order. The constructor flag can hide
 * the divider under the last row.
 */
package com.zalvara.tgj.customer.order.detail.parent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ChildListBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ParentOrderInserverListItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OrderStatusHelper;
import com.zalvara.tgj.customer.order.detail.child.ChildOrderActivity;

import java.util.List;

public class ChildOrderListAdapter extends RecyclerView.Adapter<ChildOrderListAdapter.ChildOrderViewHolder> {

    List<ChildListBean> childList;
    Context context;

    /**
     * When true, the last row's bottom divider is hidden.
     */
    private boolean hideLastDivider = false;

    public ChildOrderListAdapter(Context context, List<ChildListBean> childList, boolean hideLastDivider) {
        this.context = context;
        this.childList = childList;
        this.hideLastDivider = hideLastDivider;
    }

    /**
     * Opens the child order with the id and number of the row at this position.
     */
    private void openChildOrder(int position, View v) {
        ChildOrderActivity.start(context,childList.get(position).getId(),childList.get(position).getNo());
    }

    @Override
    public void onBindViewHolder(@NonNull ChildOrderViewHolder holder, int position) {
        // The listener captures the position passed to this bind call.
        holder.itemView.setOnClickListener(view -> {
            openChildOrder(position, view);
        });
        holder.binding.orderOtherModule.actionLayout.setVisibility(View.GONE);
        holder.binding.tvChildNumber.setText(childList.get(position).getNo());
        holder.binding.tvChildStatus.setText(OrderStatusHelper.getInstance().getMachineStatusLabel(childList.get(position).getChildStatus()));
        // Statuses 12 and 32 get the grey text colour and grey arrow; every other status gets the
        // F529EFF colour and the other arrow icon.
        if (childList.get(position).getChildStatus() == 12 || (childList.get(position).getChildStatus() == 32)){
            holder.binding.tvChildStatus.setTextColor(context.getResources().getColor(R.color.deep_black_6));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_gray_right_14x14);
            // setCompoundDrawables needs explicit bounds. Without them the icon would not be drawn
            // at its own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置图标的大小和位置
            holder.binding.tvChildStatus.setCompoundDrawables(null, null, drawable, null);
        }else {
            holder.binding.tvChildStatus.setTextColor(context.getResources().getColor(R.color.F529EFF));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_right_work_view);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置图标的大小和位置
            holder.binding.tvChildStatus.setCompoundDrawables(null, null, drawable, null);

        }
        ImageLoader.loadRoundedImageWithBorder(context,childList.get(position).   getMachineIcon(),holder.binding.orderOtherModule.ivMachineIcon);
        holder.binding.orderOtherModule.tvMachineName.setText(childList.get(position).getMachineName());
        // Gives the lease-type badge a rounded-rectangle outline matching the view's current size,
        // with a 2dp corner radius.
        holder.binding.orderOtherModule.tvLeaseType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int left = 0;
                int top = 0;
                int right = view.getWidth();
                int bottom = view.getHeight();
                float radius = DensityUtils.dp2px(context, 2.0F); // 圆角半径
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
        // parseRgba's index 0 feeds the alpha of argb below, while indices 1 to 3 give the red,
        // green and blue here. The text is therefore opaque while the badge background keeps the
        // alpha. For example, [128,255,0,0] gives solid red text on a half-transparent red
        // background. The colour string is parsed again for each component.
        holder.binding.orderOtherModule.tvLeaseType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[1], (Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[2], (Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[3]));
        holder.binding.orderOtherModule.tvLeaseType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[0], (Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[1], (Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[2], (Integer) ColorParser.getInstance().parseRgba(childList.get(position).getLeaseTypeColor())[3]));
        holder.binding.orderOtherModule.tvLeaseType.setText(childList.get(position).getLeaseTypeName());
        holder.binding.orderOtherModule.tvSecondType.setText(childList.get(position).getSecondTypeName());

        // The lease is shown with its unit in brackets, and the price is shown per that unit.
        holder.binding.orderOtherModule.tvLease.setText(childList.get(position).getLease() + "(" + childList.get(position).getLeaseTypeUnit() + ")");
        holder.binding.orderOtherModule.tvPrice.setText(NumberFormatUtils.formatCurrency(childList.get(position).getPrice()) + "/" + childList.get(position).getLeaseTypeUnit());
        // Statuses 11 and 12 hide the machine code, alias and number rows. Other statuses show
        // them, with "--" for any empty value.
        if (childList.get(position).getChildStatus()==11||childList.get(position).getChildStatus()==12) {
            holder.binding.orderOtherModule.machineCodeLayout.setVisibility(View.GONE);
            holder.binding.orderOtherModule.machineAliasLayout.setVisibility(View.GONE);
            holder.binding.orderOtherModule.machineNoLayout.setVisibility(View.GONE);

        }else {
            holder.binding.orderOtherModule.machineCodeLayout.setVisibility(View.VISIBLE);
            holder.binding.orderOtherModule.machineAliasLayout.setVisibility(View.VISIBLE);
            holder.binding.orderOtherModule.machineNoLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(childList.get(position).getMachineCode())) {
                holder.binding.orderOtherModule.tvMachineCode.setText("--");
            } else {
                holder.binding.orderOtherModule.tvMachineCode.setText(childList.get(position).getMachineCode());
            }
            if (TextUtils.isEmpty(childList.get(position).getMachineAlias())) {
                holder.binding.orderOtherModule.tvMachineAlias.setText("--");
            } else {
                holder.binding.orderOtherModule.tvMachineAlias.setText(childList.get(position).getMachineAlias());
            }
            if (TextUtils.isEmpty(childList.get(position).getMachineNo())) {
                holder.binding.orderOtherModule.tvMachineNo.setText("--");
            } else {
                holder.binding.orderOtherModule.tvMachineNo.setText(childList.get(position).getMachineNo());
            }
        }



        // The predicted entry date is written when present, and cleared otherwise.
        if(childList.get(position).getPredictEntryDate()!=null) {
            holder.binding.orderOtherModule.tvPredictEntryDate.setText(DateUtils.formatDateBoxed(childList.get(position).getPredictEntryDate()));
        } else {
            holder.binding.orderOtherModule.tvPredictEntryDate.setText("");
        }

        // The actual entry, lease and exit dates each show their row only when non-null and
        // non-zero, so 0 is treated as no date.
        if (childList.get(position).getRealityEntryDate() != null&&childList.get(position).getRealityEntryDate()!=0) {
            holder.binding.orderOtherModule.realityEntryLayout.setVisibility(View.VISIBLE);

            holder.binding.orderOtherModule.tvRealityEntryDate.setText(DateUtils.formatDateBoxed(childList.get(position).getRealityEntryDate()));
        }else {
            holder.binding.orderOtherModule.realityEntryLayout.setVisibility(View.GONE);

        }
        if (childList.get(position).getLeaseAt() != null &&childList.get(position).getLeaseAt()!=0) {
            holder.binding.orderOtherModule.leaseAtLayout.setVisibility(View.VISIBLE);
            holder.binding.orderOtherModule.tvLeaseAt.setText(DateUtils.formatDateBoxed(childList.get(position).getLeaseAt()));
        }else {
            holder.binding.orderOtherModule.leaseAtLayout.setVisibility(View.GONE);

        }
        if (childList.get(position).getExitAt() != null &&childList.get(position).getExitAt()!=0) {
            holder.binding.orderOtherModule.exitAtLayout.setVisibility(View.VISIBLE);
            holder.binding.orderOtherModule.tvExitAt.setText(DateUtils.formatDateBoxed(childList.get(position).getExitAt()));
        }else {
            holder.binding.orderOtherModule.exitAtLayout.setVisibility(View.GONE);

        }
        // For a list of 5 with the flag set, only position 4 loses its divider; every other row
        // shows it.
        if (hideLastDivider && position == (childList.size() - 1)) {
            holder.binding.parentOrderBottomLine.setVisibility(View.GONE);
        } else {
            holder.binding.parentOrderBottomLine.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ChildOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row binding is inflated without attaching it to the parent.
        ParentOrderInserverListItemBinding binding = ParentOrderInserverListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        ChildOrderViewHolder holder = new ChildOrderViewHolder(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        if (childList == null) {
            return 0;
        }
        return childList.size();
    }


    /**
     * Holds the row binding so onBindViewHolder reaches the row's views through it.
     */
    class ChildOrderViewHolder extends RecyclerView.ViewHolder {

        ParentOrderInserverListItemBinding binding;

        public ChildOrderViewHolder(@NonNull ParentOrderInserverListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
