/*
 * Shows a read-only row per asset in a transfer. Each row carries the name with its loaded count,
 * the asset number, a type chip and a received-status chip coloured from strings in the bean, a
 * marker for extra assets, and the remark. setAssets stores the caller's list and rebinds every
 * row; until it is called the list has no rows. Tapping a row's name area opens the asset detail
 * screen for that row's asset.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.binding.TransfersDownDetailsItemBinding;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class TransfersWaitAdapter extends RecyclerView.Adapter<TransfersWaitAdapter.AssetViewHolder> {

    private Context context;
    /**
     * Held by reference from setAssets and null until then; getItemCount treats null as zero rows.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;

    public TransfersWaitAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransfersDownDetailsItemBinding binding = TransfersDownDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AssetViewHolder(binding);
    }

    /**
     * The position is read when the tap happens rather than when the row was bound, so a row that
     * has moved since binding still opens its own asset; the name and id come from the same bean.
     */
    private void onItemClick(AssetViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AssetDetailActivity.start(context, assets.get(position).getAssetName(), assets.get(position).getAssetId());
    }

    @Override
    public void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {
        // For example, name "Crane" with a loaded count of 3 shows "Crane(3)".
        holder.binding.assetName.setText(assets.get(position).getAssetName() + "(" + assets.get(position).getLoadedTransferCount() + ")");
        holder.binding.assetModel.setText(assets.get(position).getAssetNo());
        holder.binding.assetType.setText(assets.get(position).getAssetTypeName());
        // Clipping to this outline rounds the chip's background to 2dp corners; the provider reads
        // the view's size whenever the outline is computed, so it fits whatever width the text
        // gives the chip.
        holder.binding.assetType.setClipToOutline(true);
        holder.binding.assetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
            }
        });
        // parseRgba's array is read as alpha at index 0 and red, green and blue at indices 1 to 3.
        // The text takes the colour fully opaque, while the background keeps the alpha: {51, 255,
        // 0, 0} gives opaque red text on red at alpha 51. The casts drop any fraction, and Color
        // expects each part in 0 to 255.
        holder.binding.assetType.setTextColor(Color.rgb((int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetType.setBackgroundColor(Color.argb((int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[0],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetState.setText(assets.get(position).getReceivedStatus());
        holder.binding.assetState.setClipToOutline(true);
        holder.binding.assetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
            }
        });
        // The received-status chip follows the same colour rule, fed by the bean's status colour
        // string.
        holder.binding.assetState.setTextColor(Color.rgb((int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[3]));
        holder.binding.assetState.setBackgroundColor(Color.argb((int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[0],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getReceivedStatusColor())[3]));
        // Only the value 2 shows the transfer-out marker; every other value hides it, which also
        // clears a marker left on a recycled row.
        if (assets.get(position).getIsExtraAsset() == 2) {
            holder.binding.transfersOut.setVisibility(View.VISIBLE);
        } else {
            holder.binding.transfersOut.setVisibility(View.GONE);
        }
        // A null or empty remark shows a placeholder text instead.
        if (TextUtils.isEmpty(assets.get(position).getTransferRemark())) {
            holder.binding.remarkDetail.setText("暂无");
        } else {
            holder.binding.remarkDetail.setText(assets.get(position).getTransferRemark());
        }
        // The lambda captures the holder, not the position, so onItemClick resolves the current
        // row when tapped.
        holder.binding.nameLayout.setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public int getItemCount() {
        return assets == null ? 0 : assets.size();
    }

    /**
     * The list is not copied: later changes made by the caller appear only after another notify,
     * and notifyDataSetChanged here rebinds every visible row.
     */
    public void setAssets(List<AssetTransfersDetailBean.RideAssets> assets) {
        this.assets = assets;
        notifyDataSetChanged();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    class AssetViewHolder extends RecyclerView.ViewHolder {

        TransfersDownDetailsItemBinding binding;

        public AssetViewHolder(@NonNull TransfersDownDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
