/*
 * Shows the child orders of one order in a RecyclerView, using one of two row layouts picked once
 * by the isDetailMode flag. onCreateViewHolder inflates either the detail or the simple binding.
 * onBindViewHolder casts the holder back to the matching type and fills it from the child order at
 * that position. Both layouts share the machine image, name, lease term, price and the colored
 * lease-type badge. The detail layout also shows the child number and status, and the simple
 * layout shows a count. At most two child orders are ever shown.
 */
package com.zalvara.tgj.customer.order.t;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.OrderListItemBinding;
import com.zalvara.tgj.binding.OrderWaitOrCancelItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OrderStatusHelper;

import java.util.List;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChildOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<OrderListInfo.ChildOrderList> childOrders;
    /**
     * Picks both the layout in onCreateViewHolder and the cast in onBindViewHolder, so it must
     * keep the value it had when the holders were created.
     */
    boolean isDetailMode;

    public ChildOrderAdapter(
            Context context,
            List<OrderListInfo.ChildOrderList> childOrders,
            boolean isDetailMode) {
        super();
        this.context = context;
        this.childOrders = childOrders;
        this.isDetailMode = isDetailMode;
    }

    @Override
    public int getItemCount() {
        if (null == childOrders) {
            return 0;
        }

        // Caps the rows at two whatever the list holds: 5 child orders give 2 rows, 1 gives 1, and
        // a null list gives 0, so binding never reaches past index 1.
        return Math.min(childOrders.size(), 2);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // This branch follows the same flag onCreateViewHolder used, which is why the unchecked
        // cast to DetailItemHolder matches the holder that was created.
        if(isDetailMode) {

            DetailItemHolder holder = (DetailItemHolder)viewHolder;

            holder.binding.childNumber.setText(childOrders.get(position).getNo());

            // Child statuses 12 and 32 get the deep_black_6 color, and every other status gets the
            // F529EFF color.
            if (childOrders.get(position).getChildStatus() != 12
                    && childOrders.get(position).getChildStatus() != 32) {
                holder.binding.childStatus.setTextColor(context.getResources().getColor(R.color.F529EFF));
            } else {
                holder.binding.childStatus
                        .setTextColor(context.getResources().getColor(R.color.deep_black_6));
            }

            // The label text comes from OrderStatusHelper's machine-status mapping of the same
            // child status that chose the color above.
            holder.binding.childStatus.setText(
                    OrderStatusHelper.getInstance().getMachineStatusLabel(
                            childOrders.get(position).getChildStatus()));

            ImageLoader.loadRoundedImageWithBorder(
                    context,
                    childOrders.get(position).getMachineIcon(),
                    holder.binding.machineImage);

            holder.binding.machineName.setText(childOrders.get(position).getMachineName());

            // Builds the lease-term line from the lease and its unit: a lease of 3 with unit "月"
            // reads "租期:3(月)".
            holder.binding.leaseTerm.setText("租期:" + childOrders.get(position).getLease()
                    + "(" + childOrders.get(position).getLeaseTypeUnit() + ")");
            // The price is formatted by NumberFormatUtils and followed by "/" and the lease unit,
            // so it reads as the formatted price per unit.
            holder.binding.childPrice.setText(NumberFormatUtils.formatCurrency(
                    childOrders.get(position).getPrice()) + "/" +
                    childOrders.get(position).getLeaseTypeUnit());

            // Gives the badge a rounded-rectangle outline with a 2dp corner radius, sized from the
            // view's current width and height each time the outline is requested.
            holder.binding.leaseType.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            DensityUtils.dp2px(context, 2.0F));
                }
            });


            // Text color takes elements 1 to 3 of the parsed lease-type color through Color.rgb,
            // so the text is always fully opaque and element 0 is ignored here.
            holder.binding.leaseType.setTextColor(Color.rgb(
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[1],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[2],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[3]));

            // The badge background uses all four parsed elements, with element 0 passed as the
            // alpha argument of Color.argb and elements 1 to 3 as red, green and blue.
            holder.binding.leaseType.setBackgroundColor(Color.argb(
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[0],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[1],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[2],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[3]));

            holder.binding.leaseType.setText(childOrders.get(position).getLeaseTypeName());

            holder.binding.leaseDeviceType1.setText(childOrders.get(position).getFirstTypeName());
            holder.binding.leaseDeviceType2.setText(childOrders.get(position).getSecondTypeName());
        } else {

            // Simple rows fill the same shared fields as detail rows but have no child number or
            // status, and they add the machine count.
            SimpleItemHolder holder = (SimpleItemHolder)viewHolder;

            ImageLoader.loadRoundedImageWithBorder(
                    context,
                    childOrders.get(position).getMachineIcon(),
                    holder.binding.machineImage);

            holder.binding.machineName.setText(childOrders.get(position).getMachineName());

            // The count is prefixed with "x", so a count of 3 shows as "x3".
            holder.binding.machineNumber.setText("x" + childOrders.get(position).getCount());
            holder.binding.leaseTerm.setText("租期:" + childOrders.get(position).getLease()
                    + "(" + childOrders.get(position).getLeaseTypeUnit() + ")");
            holder.binding.childPrice.setText(NumberFormatUtils.formatCurrency(
                    childOrders.get(position).getPrice()) + "/" +
                    childOrders.get(position).getLeaseTypeUnit());

            holder.binding.leaseType.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            DensityUtils.dp2px(context, 2.0F));
                }
            });


            holder.binding.leaseType.setTextColor(Color.rgb(
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[1],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[2],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[3]));

            holder.binding.leaseType.setBackgroundColor(Color.argb(
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[0],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[1],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[2],
                    (int) ColorParser.getInstance()
                            .parseRgba(childOrders.get(position).getLeaseTypeColor())[3]));

            holder.binding.leaseType.setText(childOrders.get(position).getLeaseTypeName());

            holder.binding.leaseDeviceType1.setText(childOrders.get(position).getFirstTypeName());
            holder.binding.leaseDeviceType2.setText(childOrders.get(position).getSecondTypeName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Chooses the binding by the same flag the bind step reads, and inflates against the parent
        // view without attaching to it.
        if(isDetailMode) {
            OrderListItemBinding binding = OrderListItemBinding.inflateAndAttach(
                    LayoutInflater.from(context), parent, false);

            return new DetailItemHolder(context, binding);
        } else {
            OrderWaitOrCancelItemBinding binding = OrderWaitOrCancelItemBinding.inflate(
                    LayoutInflater.from(context), parent, false);

            return new SimpleItemHolder(context, binding);
        }
    }

    /**
     * Holds the detail binding so the bind step can reach its views by name, and passes the
     * binding's root view to ViewHolder.
     */
    class DetailItemHolder extends ViewHolder {
        OrderListItemBinding binding;

        public DetailItemHolder(Context context, OrderListItemBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the simple binding in the same way, with the binding's root view as the item view.
     */
    class SimpleItemHolder extends ViewHolder {
        OrderWaitOrCancelItemBinding binding;

        public SimpleItemHolder(Context context, OrderWaitOrCancelItemBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
        }
    }
}
