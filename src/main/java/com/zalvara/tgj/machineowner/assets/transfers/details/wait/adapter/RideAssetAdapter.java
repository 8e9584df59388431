/*
 * Shows a list of transfer assets as rows. Each row has type and status badges, a quantity stepper
 * capped by the actual asset count, a check box and an editable remark. Every edit writes straight
 * into the RideAssets objects of the list given to setRideAssets, then passes that same list to
 * the AssetListListener. presetId, while non-empty, makes binding force ride assets to checked and
 * skip the stock cap. It is cleared once the last row has been bound. Handlers look up their row
 * through the holder's absolute adapter position when the event happens, not when the row was
 * bound.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.TransfersDetailsItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class RideAssetAdapter extends RecyclerView.Adapter<RideAssetAdapter.AssetViewHolder> {
    private Context                   context;
    /**
     * Held by reference from setRideAssets and changed in place by binding and by every handler.
     * It is null until set, which gives zero items.
     */
    private List<AssetTransfersDetailBean.RideAssets> rideAssets;
    /**
     * Non-empty only until the last row has been bound once. It decides the forced check and
     * whether the displayed count is clamped to stock.
     */
    private String                  presetId;
    private AssetListListener       listener;

    /**
     * The list starts null, so nothing is shown until setRideAssets is called.
     */
    public RideAssetAdapter(Context context,String presetId) {
        this.context = context;
        this.presetId = presetId;
    }

    /**
     * Empty text, or a value of 1 or less, shows a toast with the actual asset count and changes
     * nothing. Otherwise "3" becomes 2, which is written to both loadedTransferCount and count.
     * The listener is notified in both branches.
     */
    private void onDecreaseClick(AssetViewHolder holder,View view){
        if (TextUtils.isEmpty(holder.binding.numDetail.getText()) || Integer.parseInt(holder.binding.numDetail.getText().toString())<=1){
            ToastUtils.getInstance().showToast(context,"当前可用库存：" + rideAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }else {
            int value = Integer.parseInt(holder.binding.numDetail.getText().toString())-1;
            holder.binding.numDetail.setText(value+"");
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(value);
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setCount(value);
        }
        if (listener != null){
            listener.onAssetsChanged(rideAssets);
        }
    }

    /**
     * The upper bound is the row's actual asset count. For example, with an actual count of 5, the
     * text "5" only shows the toast, while "4" becomes 5 in the view and in both count fields.
     */
    private void onIncreaseClick(AssetViewHolder holder,View view){
        if (TextUtils.isEmpty(holder.binding.numDetail.getText()) || Integer.parseInt(holder.binding.numDetail.getText().toString())>= rideAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()){
            ToastUtils.getInstance().showToast(context,"当前可用库存：" + rideAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }else {
            int value = Integer.parseInt(holder.binding.numDetail.getText().toString())+1;
            holder.binding.numDetail.setText(value+"");
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(value);
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setCount(value);
        }
        if (listener != null){
            listener.onAssetsChanged(rideAssets);
        }
    }

    /**
     * Checked maps to checkStatus 1 and unchecked to 0. Binding attaches this handler before
     * calling setChecked, so binding also runs it, writing back the status that was just read.
     */
    private void onCheckChanged(AssetViewHolder holder,CompoundButton buttonView,boolean view){
        if (view) {
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(1);
        }else {
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(0);
        }
        if (listener != null){
            listener.onAssetsChanged(rideAssets);
        }
    }

    /**
     * The remark switches between the remarkDetail label and the remarkDetailInput field. Gaining
     * focus hides the label and moves the caret to the end of any text. Losing focus with text
     * shows it in the label and stores it as both transferRemark and remark. Losing focus with no
     * text keeps the input visible and clears both fields. Only focus loss notifies the listener.
     */
    private void onRemarkFocusChanged(AssetViewHolder holder,View view,boolean hasFocus){
        if (hasFocus){
            holder.binding.remarkDetail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(holder.binding.remarkDetailInput.getText())){
                holder.binding.remarkDetailInput.setSelection(holder.binding.remarkDetailInput.getText().length());
            }
        }else {
            if (!TextUtils.isEmpty(holder.binding.remarkDetailInput.getText())){
                holder.binding.remarkDetailInput.setVisibility(View.GONE);
                holder.binding.remarkDetail.setVisibility(View.VISIBLE);
                holder.binding.remarkDetail.setText(holder.binding.remarkDetailInput.getText());
                rideAssets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark(holder.binding.remarkDetailInput.getText()+"");
                rideAssets.get(holder.getAbsoluteAdapterPosition()).setRemark(holder.binding.remarkDetailInput.getText()+"");
            }else {
                holder.binding.remarkDetailInput.setVisibility(View.VISIBLE);
                holder.binding.remarkDetail.setVisibility(View.GONE);
                holder.binding.remarkDetail.setText("");
                rideAssets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("");
                rideAssets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
            }
            if (listener != null){
                listener.onAssetsChanged(rideAssets);
            }
        }
    }

    /**
     * Opens the asset detail screen with the name and id of the row the holder shows now.
     */
    private void onAssetClick(AssetViewHolder holder,View view){
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AssetDetailActivity.start(context,rideAssets.get(position).getAssetName(),rideAssets.get(position).getAssetId());
    }

    @Override
    public int getItemCount() {
        return rideAssets == null?0:rideAssets.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {
        // A loaded count of 0 means the row has not been set up yet. It takes the predicted count,
        // or 1 when that is also 0. For example, predicted 0 gives 1 and predicted 4 gives 4.
        if (rideAssets.get(position).getLoadedTransferCount() == 0){
            rideAssets.get(position).setLoadedTransferCount(rideAssets.get(position).getPredictTransferCount() ==0 ?1:rideAssets.get(position).getPredictTransferCount());
        }
        // count is reset to the loaded count on every bind, so the two start each bind equal.
        rideAssets.get(position).setCount(rideAssets.get(position).getLoadedTransferCount());
        holder.binding.assetName.setText(rideAssets.get(position).getAssetName());
        holder.binding.assetModel.setText(rideAssets.get(position).getAssetNo());
        holder.binding.assetType.setText(rideAssets.get(position).getAssetTypeName());

        // Clipping to a rounded outline with a 2dp radius gives the badge background rounded
        // corners.
        holder.binding.assetType.setClipToOutline(true);
        holder.binding.assetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(), DensityUtils.dpToPx(context.getResources(),2.0F));
            }
        });

        // Index 0 of the parseRgba result is used as alpha and indices 1 to 3 as red, green and
        // blue. The text gets the opaque colour, while the background uses the same colour with
        // the parsed alpha.
        holder.binding.assetType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[1] ,
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetTypeColor())[3]));


        holder.binding.assetState.setText(rideAssets.get(position).getAssetStatusName());

        holder.binding.assetState.setClipToOutline(true);
        holder.binding.assetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(), DensityUtils.dpToPx(context.getResources(),2.0F));
            }
        });

        // The status badge follows the same colour scheme as the type badge, parsed from the
        // status colour string.
        holder.binding.assetState.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[1] ,
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[3]));
        holder.binding.assetState.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(rideAssets.get(position).getAssetStatusColor())[3]));


        // Only an isExtraAsset value of 2 shows the transfersOut marker.
        if (rideAssets.get(position).getIsExtraAsset() == 2){
            holder.binding.transfersOut.setVisibility(View.VISIBLE);
        }else {
            holder.binding.transfersOut.setVisibility(View.GONE);
        }
        // While a preset is pending, every row with isRideAsset 2 is forced to checked, and the
        // listener is notified once for each such row.
        if (!TextUtils.isEmpty(presetId)){
            if (rideAssets.get(position).getIsRideAsset() == 2){
                rideAssets.get(position).setCheckStatus(1);
                if (listener != null){
                    listener.onAssetsChanged(rideAssets);
                }
            }
        }

        // With a preset, the loaded count is shown as it is, even above stock. Without one it is
        // clamped: a loaded count of 7 with actual 5 shows 5 and sets both counts to 5.
        if (!TextUtils.isEmpty(presetId)){
            holder.binding.numDetail.setText(rideAssets.get(position).getLoadedTransferCount()+"");
        }else {
            if (rideAssets.get(position).getLoadedTransferCount()> rideAssets.get(position).getActualAssetCount()){
                holder.binding.numDetail.setText(rideAssets.get(position).getActualAssetCount() + "");
                rideAssets.get(position).setCount(rideAssets.get(position).getActualAssetCount());
                rideAssets.get(position).setLoadedTransferCount(rideAssets.get(position).getActualAssetCount());
            }else {
                holder.binding.numDetail.setText(rideAssets.get(position).getLoadedTransferCount() + "");
            }
        }

        // The preset only applies until the last item has been bound once
        if (position == rideAssets.size()-1){
            // Later binds, from scrolling or notifyDataSetChanged, then take the clamped path and
            // skip the forced check. The listener gets the list once more after the last row is
            // bound.
            presetId = "";
            if (listener != null){
                listener.onAssetsChanged(rideAssets);
            }
        }

        // The remark view is chosen from transferRemark. An empty remark shows the input, and a
        // non-empty one shows the label. In both cases remark is set to match transferRemark.
        if (TextUtils.isEmpty(rideAssets.get(position).getTransferRemark())){
            holder.binding.remarkDetail.setVisibility(View.GONE);
            holder.binding.remarkDetailInput.setVisibility(View.VISIBLE);
            holder.binding.remarkDetail.setText("");
            holder.binding.remarkDetailInput.setText("");
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
        }else {
            holder.binding.remarkDetail.setVisibility(View.VISIBLE);
            holder.binding.remarkDetailInput.setVisibility(View.GONE);
            holder.binding.remarkDetail.setText(rideAssets.get(position).getTransferRemark());
            holder.binding.remarkDetailInput.setText(rideAssets.get(position).getTransferRemark());
            rideAssets.get(holder.getAbsoluteAdapterPosition()).setRemark(rideAssets.get(position).getTransferRemark());
        }

        // Typed quantities are committed only when focus is lost, and only if they lie between 1
        // and the actual count. Anything else, empty text included, shows the toast and restores
        // the last loaded count. For example, with actual 5, typing 8 reverts to the stored value.
        holder.binding.numDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) >= 1
                    && Integer.parseInt(holder.binding.numDetail.getText().toString()) <=  rideAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()){
                        rideAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                        rideAssets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                    }else {
                        ToastUtils.getInstance().showToast(context,"当前可用库存：" + rideAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
                        holder.binding.numDetail.setText(rideAssets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()+"");
                    }
                    if (listener != null){
                        listener.onAssetsChanged(rideAssets);
                    }
                }
            }
        });
        // Listeners are replaced on every bind and capture the holder rather than the position, so
        // a recycled holder acts on the row it currently shows.
        holder.binding.subLayout.setOnClickListener(view -> onDecreaseClick(holder,view));
        holder.binding.addLayout.setOnClickListener(view -> onIncreaseClick(holder,view));
        holder.binding.checkState.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(holder,buttonView,isChecked));
        // The stored checkStatus, which may just have been forced by the preset, drives the check
        // box. Because the listener is already attached, it runs during this call.
        if (rideAssets.get(position).getCheckStatus() == 1){
            holder.binding.checkState.setChecked(true);
        }else {
            holder.binding.checkState.setChecked(false);
        }
        holder.binding.remarkDetailInput.setOnFocusChangeListener((view, hasFocus) -> onRemarkFocusChanged(holder,view,hasFocus));
        // Tapping the label swaps in the input and requests focus, which runs the focus-gained
        // branch of onRemarkFocusChanged.
        holder.binding.remarkDetail.setOnClickListener(view -> {
            holder.binding.remarkDetail.setVisibility(View.GONE);
            holder.binding.remarkDetailInput.setVisibility(View.VISIBLE);
            holder.binding.remarkDetailInput.requestFocus();
        });
        holder.binding.nameLayout.setOnClickListener(view -> onAssetClick(holder,view));
    }



    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the item view
        // itself.
        TransfersDetailsItemBinding binding = TransfersDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new AssetViewHolder(binding);
    }

    /**
     * Keeps the caller's list object and rebinds everything. If presetId has not been cleared yet,
     * this pass still applies the preset.
     */
    public void setRideAssets(List<AssetTransfersDetailBean.RideAssets> rideAssets) {
        this.rideAssets = rideAssets;
        notifyDataSetChanged();
    }

    /**
     * A null listener is allowed, since every call is guarded. Set it before binding if the
     * notifications made during binding are needed.
     */
    public void setListener(AssetListListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the inflated item binding so bind and handlers reach the row's views without lookups.
     */
    class AssetViewHolder extends RecyclerView.ViewHolder{
        TransfersDetailsItemBinding binding;
        public AssetViewHolder(@NonNull TransfersDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called with the whole live list after any change, not with the single row that changed.
     */
    public interface AssetListListener{
        void onAssetsChanged(List<AssetTransfersDetailBean.RideAssets> rideAssets);
    }
}
