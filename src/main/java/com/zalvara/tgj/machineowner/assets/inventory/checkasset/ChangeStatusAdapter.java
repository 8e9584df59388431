/*
 * Shows the same asset rows as the check-asset list: type and status badges colored from parsed
 * color strings, plus an optional check-result block. Here, each row also opens
 * ChangeInventoryStatusActivity for its asset. setAssets supplies the list, the showCheckResult
 * flag and the check id together, then redraws; setCheckTitle stores the title separately. The id
 * and title are read only when a row is tapped, so setCheckTitle may follow setAssets as long as
 * it runs before the first tap. Without it, the activity receives a null title.
 */
package com.zalvara.tgj.machineowner.assets.inventory.checkasset;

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
import com.zalvara.tgj.binding.InventoryAssetItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.inventory.change.ChangeInventoryStatusActivity;

import java.util.List;

public class ChangeStatusAdapter extends RecyclerView.Adapter<ChangeStatusAdapter.ChangeStatusHolder> {

    private List<InventoryCheckAssetBean> assets;
    private Context context;
    private boolean showCheckResult = false;
    /**
     * Set by setAssets and passed unchanged to the status-change screen.
     */
    private String checkId;
    private String checkTitle;

    public ChangeStatusAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public ChangeStatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryAssetItemBinding itemBinding =
                InventoryAssetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChangeStatusHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeStatusHolder holder, int position) {
        holder.binding.stateChange.setText(assets.get(position).getCheckAssetType());

        // parsed color: index 0 is alpha, 1-3 are red, green, blue
        holder.binding.stateChange.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[3]));
        // The background uses the parsed alpha through Color.argb, while the text color from
        // Color.rgb is fully opaque. An alpha of 51, for example, gives a faint tint of the same
        // color the text uses.
        holder.binding.stateChange.setBackgroundColor(
                Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[0],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[3]));

        // Shows name(count), for example A(3) for an asset named A with count 3.
        holder.binding.result.setText(assets.get(position).getAssetName() + "(" + assets.get(position).getAssetCount() + ")");
        holder.binding.resultDetail.setText(assets.get(position).getAssetStatus());
        holder.binding.resultDetail.setTextColor(
                Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));

        holder.binding.resultDetail.setBackgroundColor(
                Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));

        // The visibility of differLayout and changeLayout is set on every bind, since holders are
        // recycled across rows.
        if (!showCheckResult) {
            holder.binding.differLayout.setVisibility(View.GONE);
        } else {
            holder.binding.differLayout.setVisibility(View.VISIBLE);
            // check result 2: information changed
            if (assets.get(position).getCheckResult() == 2) {
                holder.binding.remark.setText("信息变更");
                holder.binding.remark.setTextColor(context.getResources().getColor(R.color.FFF3B30));
                holder.binding.changeLayout.setVisibility(View.VISIBLE);

                // Before and after values are joined by " — ", so counts of 5 and 3 show 5 — 3.
                holder.binding.remarkDetail.setText(assets.get(position).getCheckBeforeStatus()
                        + " — " + assets.get(position).getCheckAfterStatus());
                holder.binding.numChange.setText(assets.get(position).getCheckBeforeCount()
                        + " — " + assets.get(position).getCheckAfterCount());

                // An empty machine number shows "--", and an empty remark shows a fixed
                // placeholder.
                holder.binding.stateChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getMachineNo()) ?
                        "--" : assets.get(position).getMachineNo());
                holder.binding.numChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getRemark())
                        ? "暂无" : assets.get(position).getRemark());

            } else {
                // Other results hide changeLayout, which leaves any earlier detail text unseen.
                holder.binding.remark.setText("账实相符");
                holder.binding.remark.setTextColor(context.getResources().getColor(R.color.F529EFF));
                holder.binding.changeLayout.setVisibility(View.GONE);
            }
        }

        // The listener sits on itemClickRegion rather than the whole root. It is replaced on each
        // bind, so it always belongs to the current holder.
        holder.binding.itemClickRegion.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Passes the bean at the holder's current adapter position, along with the shared
                // checkId, checkTitle and showCheckResult, all read at tap time.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ChangeInventoryStatusActivity.start(context, checkId, checkTitle, assets.get(adapterPosition), showCheckResult);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setAssets provides a non-null list.
        return assets == null ? 0 : assets.size();
    }

    public void setAssets(List<InventoryCheckAssetBean> assets, boolean showCheckResult, String checkId) {
        // All three values are stored before notifyDataSetChanged, so the redraw and later taps
        // see the same set.
        this.showCheckResult = showCheckResult;
        this.checkId = checkId;
        this.assets = assets;
        notifyDataSetChanged();

    }

    public void setCheckTitle(String checkTitle) {
        // No redraw is needed, because the title is only read when a row is tapped.
        this.checkTitle = checkTitle;
    }

    class ChangeStatusHolder extends RecyclerView.ViewHolder {

        InventoryAssetItemBinding binding;

        public ChangeStatusHolder(@NonNull InventoryAssetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
