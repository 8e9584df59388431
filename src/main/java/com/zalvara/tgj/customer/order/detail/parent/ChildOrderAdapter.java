/*
 * Shows a parent order's child orders in one of two layouts chosen by a mode flag. In group mode
 * each ChildOrderListDetail is one row with a collapsible nested list driven by
 * ChildOrderListAdapter. In item mode each ChildListBean of the first group is one detailed,
 * collapsible row. updateData swaps mode and data together and rebinds everything, and
 * onCreateViewHolder, getItemCount and onBindViewHolder all read the same groupMode field, so they
 * must agree for the holder casts to succeed. Expanded or collapsed state lives only in view
 * visibility, never in the data.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ChildListBean;
import com.zalvara.api.bean.ChildOrderListDetail;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ParentOrderInserverListItem2Binding;
import com.zalvara.tgj.binding.ParentOrderWaitListItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.common.utils.ImageLoader;

import java.util.List;

public class ChildOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating layouts, looking up drawables and converting dp, and held for the
     * adapter's whole lifetime.
     */
    Context context;

    boolean groupMode;//true: one row per group (ParentOrderInserverListItem2Binding)
    // false: one row per item of the first group (ParentOrderWaitListItemBinding)

    List<ChildOrderListDetail> orderGroups;

    /**
     * The normal flag becomes the initial groupMode, while orderGroups stays null until
     * updateData, so the list has zero rows until then.
     */
    public ChildOrderAdapter(Context context, boolean normal) {
        this.context = context;
        this.groupMode = normal;
    }

    /**
     * Replaces mode and data in one step, then calls notifyDataSetChanged so every row is
     * recounted and rebound under the new mode; the list reference is stored as given, so later
     * edits to it appear only after another notify.
     */
    public void updateData(boolean mode,List<ChildOrderListDetail> orderListDetails){
        groupMode = mode;
        this.orderGroups = orderListDetails;
        notifyDataSetChanged();
    }

    /**
     * Flips one group row by reading the nested list's current visibility, then sets the toggle
     * label and its right-hand arrow icon to match the new state.
     */
    private void toggleGroup(RecyclerView.ViewHolder holder,View view) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        if(groupViewHolder.binding.rvChildList.getVisibility() == View.GONE){
            //展开
            groupViewHolder.binding.rvChildList.setVisibility(View.VISIBLE);
            groupViewHolder.binding.tvToggle.setText("收起");
            groupViewHolder.binding.tvToggle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 4));
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_up);
            // setCompoundDrawables draws with whatever bounds the drawable already has, so they
            // are set to its minimum size here; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            groupViewHolder.binding.tvToggle.setCompoundDrawables(null,null,drawable,null);
        }else{
            //收起
            groupViewHolder.binding.rvChildList.setVisibility(View.GONE);
            groupViewHolder.binding.tvToggle.setText("展开");
            groupViewHolder.binding.tvToggle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 4));
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            groupViewHolder.binding.tvToggle.setCompoundDrawables(null,null,drawable,null);
        }
    }


    /**
     * Works like toggleGroup but for an item row: the flag is the detail section's visibility,
     * tested the other way round (VISIBLE means collapse), with a 2dp icon gap and different arrow
     * drawables.
     */
    private void toggleItem(RecyclerView.ViewHolder holder,View view) {
        ItemViewHolder groupViewHolder = (ItemViewHolder) holder;
        if(groupViewHolder.binding.detailInfo.getRoot().getVisibility() == View.VISIBLE){
            //收起
            groupViewHolder.binding.detailInfo.getRoot().setVisibility(View.GONE);
            groupViewHolder.binding.tvToggle.setText("展开");
            groupViewHolder.binding.tvToggle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 2));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_title_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            groupViewHolder.binding.tvToggle.setCompoundDrawables(null,null,drawable,null);
        }else{
            //展开
            groupViewHolder.binding.detailInfo.getRoot().setVisibility(View.VISIBLE);
            groupViewHolder.binding.tvToggle.setText("收起");
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_title_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            groupViewHolder.binding.tvToggle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 2));
            groupViewHolder.binding.tvToggle.setCompoundDrawables(null,null,drawable,null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return groupMode ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: two groups holding 3 and 2 children give 2 rows in group mode and 3 in item
        // mode, because item mode ignores every group after the first; null or empty data gives 0
        // in both modes.
        if(groupMode){
            return orderGroups != null && orderGroups.size() != 0 ? orderGroups.size() : 0;
        }else{
            return orderGroups != null && orderGroups.size() != 0 && orderGroups.get(0)  != null && orderGroups.get(0).getList() != null ? orderGroups.get(0).getList().size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(groupMode){
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // When a group's list is null the nested RecyclerView's adapter is cleared, so it
            // keeps only whatever layout manager it last received.
            if(orderGroups.get(position).getList() != null){
                // The nested list refuses vertical scrolling so drags go to the outer list; a
                // fresh manager and adapter are built on every bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; // 禁止内嵌RecyclerView独立滑动
                    }
                };
                groupViewHolder.binding.rvChildList.setLayoutManager(layoutManager);
                ChildOrderListAdapter childOrderListAdapter = null;
                // Only the last group passes true as the third ChildOrderListAdapter argument; for
                // example, with 3 groups position 2 gets true and positions 0 and 1 get false.
                if(position == orderGroups.size() - 1){
                    childOrderListAdapter = new ChildOrderListAdapter(context,orderGroups.get(position).getList(),true);
                }else{
                    childOrderListAdapter = new ChildOrderListAdapter(context,orderGroups.get(position).getList(),false);
                }
                groupViewHolder.binding.rvChildList.setAdapter(childOrderListAdapter);
            }else{
                groupViewHolder.binding.rvChildList.setAdapter(null);
            }

            ((GroupViewHolder) holder).binding.tvToggle.setOnClickListener(view -> {
                // The listener is replaced on every bind and works on the holder it was bound
                // with, so a reused holder toggles its own views.
                toggleGroup(holder,view);
            });

            ((GroupViewHolder) holder).binding.tvGroupTitle.setText(orderGroups.get(position).getFirstTypeName() +  "(" + orderGroups.get(position).getCount()+ ")");

        }else{
            // Every item row reads from the first group's list, indexed by the adapter position.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The toggle listener is attached before the null check, so it is set even when
            // binding stops early.
            itemViewHolder.binding.tvToggle.setOnClickListener(view -> {
                toggleItem(holder,view);
            });

            // getItemCount already returns 0 when this list is null, so this return only guards
            // against a bind reaching here anyway.
            if (orderGroups.get(0).getList() == null) {
                return;
            }
            List<ChildListBean> orderList = orderGroups.get(0).getList();


            ImageLoader.loadImage(context, orderList.get(position).getMachineIcon(), itemViewHolder.binding.machineInfo.ivMachineIcon);
            itemViewHolder.binding.machineInfo.tvMachineName.setText(orderList.get(position).getMachineName());
            itemViewHolder.binding.machineInfo.tvCount.setText("x" + orderList.get(position).getCount());
            // The lease line shows the lease value with its unit in parentheses, and the price
            // line formats the price through formatCurrency and appends the same unit after a
            // slash.
            itemViewHolder.binding.machineInfo.tvLease.setText("租期: " + orderList.get(position).getLease() + "(" + orderList.get(position).getLeaseTypeUnit() + ")");
            itemViewHolder.binding.machineInfo.tvPrice.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getPrice()) + "/" + orderList.get(position).getLeaseTypeUnit());
            // Supplies a rounded-rectangle outline with 2dp corners, sized from the view's width
            // and height when the outline is requested, so it follows later size changes.
            itemViewHolder.binding.machineInfo.tvLeaseType.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2));
                }
            });
            // The parseRgba result is used as a four-element array: element 0 feeds only the
            // background's alpha, and elements 1 to 3 feed red, green and blue of both colors,
            // while Color.rgb makes the text fully opaque. Example: elements 51, 255, 0, 0 give
            // text 0xFFFF0000 and background 0x33FF0000. The same string is parsed again for each
            // element read.
            itemViewHolder.binding.machineInfo.tvLeaseType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[1],
                    (Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[2],
                    (Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[3]
            ));
            itemViewHolder.binding.machineInfo.tvLeaseType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[0],
                    (Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[1],
                    (Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[2],
                    (Integer) ColorParser.getInstance().parseRgba(orderList.get(position).getLeaseTypeColor())[3]
            ));
            itemViewHolder.binding.machineInfo.tvLeaseType.setText(orderList.get(position).getLeaseTypeName());
            itemViewHolder.binding.machineInfo.tvFirstType.setText(orderList.get(position).getFirstTypeName());
            itemViewHolder.binding.machineInfo.tvSecondType.setText(orderList.get(position).getSecondTypeName());
            // Exactly 1 selects the first label and any other value, including 0, selects the
            // second; the same rule holds for the three lines below.
            itemViewHolder.binding.detailInfo.tvInOut.setText(orderList.get(position).getInOut() == 1 ? "承租方提供" : "出租方提供");
            itemViewHolder.binding.detailInfo.tvInstall.setText(orderList.get(position).getInstall() == 1 ? "承租方提供" : "出租方提供");
            itemViewHolder.binding.detailInfo.tvRoom.setText(orderList.get(position).getRoom() == 1 ? "承租方提供" : "出租方提供");
            itemViewHolder.binding.detailInfo.tvEnergy.setText(orderList.get(position).getEnergy() == 1 ? "承租方提供" : "出租方提供");
            itemViewHolder.binding.detailInfo.tvDriver.setText(orderList.get(position).getDriver() + "名");
            // TextUtils.isEmpty treats null and "" alike, so both show the placeholder and hide
            // the remark view; both views are set in each branch because a recycled row may carry
            // the opposite state.
            if (TextUtils.isEmpty(orderList.get(position).getRemark())) {
                itemViewHolder.binding.detailInfo.tvRemarkEmpty.setVisibility(View.VISIBLE);
                itemViewHolder.binding.detailInfo.tvRemarkEmpty.setText("暂无");
                itemViewHolder.binding.detailInfo.tvRemark.setVisibility(View.GONE);
            } else {
                itemViewHolder.binding.detailInfo.tvRemarkEmpty.setVisibility(View.GONE);
                itemViewHolder.binding.detailInfo.tvRemark.setVisibility(View.VISIBLE);
                itemViewHolder.binding.detailInfo.tvRemark.setText(orderList.get(position).getRemark());
            }

            // The whole cost block is hidden only when all six costs are null; once any one is
            // present, each cost row below is shown or hidden on its own.
            if(orderList.get(position).getInOutCost() == null &&
                    orderList.get(position).getInstallCost() == null &&
                    orderList.get(position).getEnergyCost() == null &&
                    orderList.get(position).getSpecialWorkCost() == null &&
                    orderList.get(position).getRoomBoardCost() == null &&
                    orderList.get(position).getOtherCost() == null){
                itemViewHolder.binding.detailInfo.layoutCost.setVisibility(View.GONE);
            }else{
                //费用明细
                itemViewHolder.binding.detailInfo.layoutCost.setVisibility(View.VISIBLE);
                // Each cost row sets visibility in both branches because holders are reused: a row
                // hidden for an earlier item would otherwise stay hidden for one that has that
                // cost.
                if(orderList.get(position).getInOutCost() == null){
                    //进出场费用
                    itemViewHolder.binding.detailInfo.layoutInOutCost.setVisibility(View.GONE);
                }else{
                    itemViewHolder.binding.detailInfo.layoutInOutCost.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.detailInfo.tvInOutCost.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getInOutCost()));
                }

                if(orderList.get(position).getInstallCost() == null){
                    //安装费用
                    itemViewHolder.binding.detailInfo.layoutInstallCost.setVisibility(View.GONE);
                }else{
                    itemViewHolder.binding.detailInfo.layoutInstallCost.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.detailInfo.tvInstallCost.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getInstallCost()));
                }

                if(orderList.get(position).getEnergyCost() == null){
                    //能源费用
                    itemViewHolder.binding.detailInfo.layoutEnergyCost.setVisibility(View.GONE);
                }else{
                    itemViewHolder.binding.detailInfo.layoutEnergyCost.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.detailInfo.tvEnergyCost.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getEnergyCost()));
                }

                if(orderList.get(position).getSpecialWorkCost() == null){
                    //特种作业费用
                    itemViewHolder.binding.detailInfo.layoutSpecialWorkCost.setVisibility(View.GONE);
                }else{
                    itemViewHolder.binding.detailInfo.layoutSpecialWorkCost.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.detailInfo.tvSpecialWorkCost.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getSpecialWorkCost()));
                }

                if(orderList.get(position).getRoomBoardCost() == null){
                    //食宿费用
                    itemViewHolder.binding.detailInfo.layoutRoomBoardCost.setVisibility(View.GONE);
                }else{
                    itemViewHolder.binding.detailInfo.layoutRoomBoardCost.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.detailInfo.tvRoomBoardCost.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getRoomBoardCost()));
                }

                if(orderList.get(position).getOtherCost() == null){
                    //其他费用
                    itemViewHolder.binding.detailInfo.layoutOtherCost.setVisibility(View.GONE);
                }else{
                    itemViewHolder.binding.detailInfo.layoutOtherCost.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.detailInfo.tvOtherCost.setText(NumberFormatUtils.formatCurrency(orderList.get(position).getOtherCost()));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and the layout depends only on groupMode at creation time, so
        // holders made in group mode are always GroupViewHolder and the rest ItemViewHolder.
        RecyclerView.ViewHolder holder = null;
        if(groupMode){
            ParentOrderInserverListItem2Binding binding = ParentOrderInserverListItem2Binding.inflate(LayoutInflater.from(context), parent, false);
            holder = new GroupViewHolder(binding);
        }else{
            ParentOrderWaitListItemBinding binding = ParentOrderWaitListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new ItemViewHolder(binding);
        }
        return holder;
    }

    /**
     * Keeps the group-row binding so bind and toggle code reach its views directly.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        ParentOrderInserverListItem2Binding binding;

        public GroupViewHolder(@NonNull ParentOrderInserverListItem2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the item-row binding, which includes the machineInfo and detailInfo sections filled in
     * by onBindViewHolder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ParentOrderWaitListItemBinding binding;

        public ItemViewHolder(@NonNull ParentOrderWaitListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
