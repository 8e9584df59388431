/*
 * Recycler adapter that draws one card per checked asset found by the search, and opens
 * ChangeInventoryStatusActivity when a card is tapped. The list, the done flag and inventoryName
 * arrive together through updateData, which redraws every row; inventoryId is set separately
 * through setInventoryId. Each row colors its type and status tags from color strings parsed by
 * ColorParser. It shows a result section chosen by getCheckResult, and it cannot be tapped when
 * done is true.
 */
package com.zalvara.tgj.machineowner.assets.inventory.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.InventoryCheckAssetBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.InventoryAssetSearchItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.inventory.change.ChangeInventoryStatusActivity;

import java.util.List;

public class InventoryCheckAssetAdapter extends RecyclerView.Adapter<InventoryCheckAssetAdapter.CheckAssetViewHolder> {
    /**
     * Null until updateData is first called; meanwhile getItemCount reports 0.
     */
    private List<InventoryCheckAssetBean> checkAssets;
    private Context context;
    /**
     * When true, the rows are read-only: taps are disabled and the arrow is hidden.
     */
    private boolean done = false;
    private String inventoryId;
    private String inventoryName;

    public InventoryCheckAssetAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CheckAssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryAssetSearchItemBinding itemBinding =InventoryAssetSearchItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CheckAssetViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckAssetViewHolder holder, int position) {
        // Only the first row shows topView. The else branch is needed because holders are recycled
        // and would otherwise keep a visible topView.
        if (position == 0) {
            holder.binding.topView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.topView.setVisibility(View.GONE);
        }
        holder.binding.tvAssetType.setText(checkAssets.get(position).getCheckAssetType());
        // parseRgba returns an array whose element 0 is used as alpha and elements 1 to 3 as red,
        // green and blue, each cast to Integer. For a parsed [51, 255, 174, 5], the text gets the
        // opaque rgb(255, 174, 5) and the background gets argb(51, 255, 174, 5).
        holder.binding.tvAssetType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[3]));
        holder.binding.tvAssetType.setBackgroundColor(Color.argb(
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getCheckAssetTypeColor())[3]));
        // Name and count render as, for example, "Pump(4)".
        holder.binding.tvAssetName.setText(checkAssets.get(position).getAssetName()+"("+checkAssets.get(position).getAssetCount()+")");
        holder.binding.tvAssetStatus.setText(checkAssets.get(position).getAssetStatus());
        // The status tag is colored the same way, from getAssetStatusColor.
        holder.binding.tvAssetStatus.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[3]));
        holder.binding.tvAssetStatus.setBackgroundColor(Color.argb(
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(checkAssets.get(position).getAssetStatusColor())[3]));
        // Result 3 hides the whole difference section. Result 2 shows the before and after
        // details. Any other value shows the matching label with the details hidden.
        if (checkAssets.get(position).getCheckResult() == 3) {
            holder.binding.constraintInventoryResultDifferLayout.setVisibility(View.GONE);
        } else {
            holder.binding.constraintInventoryResultDifferLayout.setVisibility(View.VISIBLE);
            if (checkAssets.get(position).getCheckResult() == 2) {
                holder.binding.tvAssetInventoryResultDetail.setText("信息变更");
                holder.binding.tvAssetInventoryResultDetail.setTextColor(context.getResources().getColor(R.color.FFF3B30));
                holder.binding.constraintInventoryResultChangeLayout.setVisibility(View.VISIBLE);
                // Before and after values are joined with a dash, for example status "Idle — Busy"
                // and count "4 — 3".
                holder.binding.tvAssetInventoryStateChangeDetail.setText(checkAssets.get(position).getCheckBeforeStatus() + " — " + checkAssets.get(position).getCheckAfterStatus());
                holder.binding.tvAssetInventoryNumChangeDetail.setText(checkAssets.get(position).getCheckBeforeCount() + " — " + checkAssets.get(position).getCheckAfterCount());
                // An empty machine number shows "--", and an empty remark shows a placeholder
                // text.
                holder.binding.tvBelongMachineChangeDetail.setText(TextUtils.isEmpty(checkAssets.get(position).getMachineNo()) ? "--":checkAssets.get(position).getMachineNo());
                holder.binding.tvAssetInventoryRemarkDetail.setText(TextUtils.isEmpty(checkAssets.get(position).getRemark()) ? "暂无":checkAssets.get(position).getRemark());
            } else {
                holder.binding.tvAssetInventoryResultDetail.setText("账实相符");
                holder.binding.tvAssetInventoryResultDetail.setTextColor(context.getResources().getColor(R.color.F529EFF));
                holder.binding.constraintInventoryResultChangeLayout.setVisibility(View.GONE);
            }
        }
        // Both the enabled state and the arrow are set on every bind, both ways, because holders
        // are reused across rows.
        holder.binding.itemClickRegion.setEnabled(!done);
        if (done) {
            holder.binding.imgRight.setVisibility(View.GONE);
        } else {
            holder.binding.imgRight.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind. It reads the row through getAdapterPosition at
        // click time, so it follows the item's current place rather than the position bound here.
        holder.binding.itemClickRegion.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // inventoryName and inventoryId come from the fields set through updateData and
                // setInventoryId; done is passed on as well.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ChangeInventoryStatusActivity.start(context, inventoryName,
                        inventoryId, checkAssets.get(adapterPosition), done);
            }
        });
    }

    @Override
    public int getItemCount() {
        return checkAssets == null ? 0 : checkAssets.size();
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row; done and
     * inventoryName apply to all rows.
     */
    public void updateData(List<InventoryCheckAssetBean> data,boolean done,String inventoryName) {
        this.done = done;
        this.inventoryName = inventoryName;
        this.checkAssets = data;
        notifyDataSetChanged();
    }

    public void setInventoryId(String inventoryId){
        this.inventoryId=inventoryId;
    }

    /**
     * Holds the row binding, so onBindViewHolder reaches the views without looking them up.
     */
    class CheckAssetViewHolder extends RecyclerView.ViewHolder {
        InventoryAssetSearchItemBinding binding;

        public CheckAssetViewHolder(@NonNull InventoryAssetSearchItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
