/*
 * Renders inventory asset rows from InventoryCheckAssetBean: a colored type badge, the asset name
 * with its count, and a colored status. When check results are shown, each row also gets a block
 * describing that row's check result. Colors come from strings the bean carries, which ColorParser
 * splits into alpha and RGB parts. setAssets supplies the list and the showCheckResult flag in one
 * call and redraws every row, so the flag always matches the data on screen. These rows have no
 * click handling.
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
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.InventoryAssetItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;

import java.util.List;

public class CheckAssetAdapter extends RecyclerView.Adapter<CheckAssetAdapter.CheckAssetHolder> {

    private Context context;
    private List<InventoryCheckAssetBean> assets;

    private boolean showCheckResult = false;

    public CheckAssetAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public CheckAssetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryAssetItemBinding itemBinding =
                InventoryAssetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CheckAssetHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckAssetHolder holder, int position) {
        // The arrow image is hidden on every bind because rows in this list do not open anything.
        holder.binding.imgRight.setVisibility(View.GONE);
        holder.binding.stateChange.setText(assets.get(position).getCheckAssetType());

        // parsed color: index 0 is alpha, 1-3 are red, green, blue
        holder.binding.stateChange.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position)
                .getCheckAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[3]));
        // The text uses Color.rgb, which is always opaque, while the background uses Color.argb
        // with the parsed alpha. For a parse of [51, 255, 59, 48], the text is solid (255, 59, 48)
        // and the background is that same color at 51/255 opacity, a light tint behind it.
        holder.binding.stateChange.setBackgroundColor(
                Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[0],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getCheckAssetTypeColor())[3]));

        // Name and count are joined as name(count), so an asset named A with count 3 shows A(3).
        holder.binding.result.setText(assets.get(position).getAssetName() + "(" + assets.get(position).getAssetCount() + ")");
        holder.binding.resultDetail.setText(assets.get(position).getAssetStatus());
        // The status label follows the same color rule, using the status color string.
        holder.binding.resultDetail.setTextColor(
                Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        holder.binding.resultDetail.setBackgroundColor(
                Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));

        // Both branches set differLayout's visibility, and the result branch sets changeLayout's,
        // because a recycled holder keeps whatever state the previous row left on it.
        if (!showCheckResult) {
            holder.binding.differLayout.setVisibility(View.GONE);
        } else {
            holder.binding.differLayout.setVisibility(View.VISIBLE);
            // check result 2: information changed
            if (assets.get(position).getCheckResult() == 2) {
                holder.binding.remark.setText("信息变更");
                holder.binding.remark.setTextColor(context.getResources().getColor(R.color.FFF3B30));
                holder.binding.changeLayout.setVisibility(View.VISIBLE);

                // Before and after values are joined by " — ", so a count of 5 before and 3 after
                // shows 5 — 3.
                holder.binding.remarkDetail.setText(assets.get(position).getCheckBeforeStatus()
                        + " — " + assets.get(position).getCheckAfterStatus());
                holder.binding.numChange.setText(assets.get(position).getCheckBeforeCount()
                        + " — " + assets.get(position).getCheckAfterCount());

                // An empty machine number shows "--", and an empty remark shows a fixed
                // placeholder text.
                holder.binding.stateChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getMachineNo()) ?
                        "--" : assets.get(position).getMachineNo());
                holder.binding.numChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getRemark())
                        ? "暂无" : assets.get(position).getRemark());

            } else {
                // Any result other than 2 gets the other label and hides changeLayout. The detail
                // texts from a previous row are not cleared, but they stay out of sight.
                holder.binding.remark.setText("账实相符");
                holder.binding.remark.setTextColor(context.getResources().getColor(R.color.F529EFF));
                holder.binding.changeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return assets == null ? 0 : assets.size();
    }

    public void setAssets(List<InventoryCheckAssetBean> assets, boolean showCheckResult, String filter) {
        // The flag is stored together with the list before notifyDataSetChanged, so the redraw
        // sees both.
        this.showCheckResult = showCheckResult;
        this.assets = assets;
        notifyDataSetChanged();
    }

    public void setFilter(String filter) {

    }

    class CheckAssetHolder extends RecyclerView.ViewHolder {

        InventoryAssetItemBinding binding;

        public CheckAssetHolder(@NonNull InventoryAssetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
