/*
 * Binds the rows of a transfer's asset list and lets the user edit, per row, the target status,
 * target machine, count, selection and remark. Edits are written straight into the RideAssets
 * objects of the list given to setAssets. After count, check and remark edits, the whole list is
 * handed to OnAssetsChangedListener so the host can read the current state. Status and machine
 * choices are not made here: the adapter only reports the tapped position to OnItemActionListener.
 * Binding also seeds empty transfer-after fields and the count from the asset's current values.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MiddleWaitItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class TransferAssetAdapter extends RecyclerView.Adapter<TransferAssetAdapter.AssetViewHolder> {
    /**
     * Held by reference, not copied, so every setter call below changes the caller's objects; it
     * is null until setAssets is called.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;
    private Context context;
    /**
     * Receives status and machine taps; it may stay null, and taps then do nothing.
     */
    private OnItemActionListener itemActionListener;
    /**
     * Gets the full list after count, check and remark edits; optional like the action listener.
     */
    private OnAssetsChangedListener dataChangedListener;
    /**
     * The context supplies the corner radius, the arrow drawable and the toasts, and it starts the
     * detail screen.
     */
    public TransferAssetAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Both methods receive the row's adapter position at tap time.
     */
    public interface OnItemActionListener {
        void onStatusClicked(int position);
        void onMachineNoClicked(int position);
    }

    public interface OnAssetsChangedListener {
        void onAssetsChanged(List<AssetTransfersDetailBean.RideAssets> assets);
    }
    
    


    class AssetViewHolder extends RecyclerView.ViewHolder {
        MiddleWaitItemBinding binding;


        public AssetViewHolder(@NonNull MiddleWaitItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @Override
    public int getItemCount() {
        // Shows no rows until setAssets has supplied a list.
        return assets == null? 0 : assets.size();
    }

    @Override
    @NonNull
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MiddleWaitItemBinding binding = MiddleWaitItemBinding.inflate(LayoutInflater.from(parent
                .getContext()), parent, false);
        return new AssetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetViewHolder holder,  int position) {
        // Each empty transfer-after field is seeded from the asset's current value, so an
        // untouched row shows no change: an empty target machine number takes belongMachineNo, and
        // an empty target status takes the current status name. Non-empty values are kept, so
        // choices made earlier survive a rebind.
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterBelongMachineNo())) {
            assets.get(position).setTransferAfterBelongMachineNo(assets.get(position).getBelongMachineNo());
        }
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterBelongMid())) {
            assets.get(position).setTransferAfterBelongMid(assets.get(position).getBelongMachineId());
        }
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())) {
            assets.get(position).setTransferAfterStatus(assets.get(position).getAssetStatusName());
        }
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterStatusId())) {
            assets.get(position).setTransferAfterStatusId(assets.get(position).getAssetStatusId());
        }
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterStatusColor())) {
            assets.get(position).setTransferAfterStatusColor(assets.get(position).getAssetStatusColor());
        }

        holder.binding.tvAssetName.setText(assets.get(position).getAssetName());
        holder.binding.tvAssetType.setText(assets.get(position).getAssetTypeName());
        // Clipping to the outline is what lets the rounded 2dp outline below cut the label's
        // background corners.
        holder.binding.tvAssetType.setClipToOutline(true);
        holder.binding.tvAssetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
            }
        });

        // parseRgba returns four elements. The text uses elements 1 to 3 as opaque red, green and
        // blue, while the background below uses element 0 as alpha over the same three, and each
        // channel parses the colour string again.
        holder.binding.tvAssetType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[0], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetState.setText(assets.get(position).getAssetStatusName());
        holder.binding.tvAssetState.setClipToOutline(true);
        holder.binding.tvAssetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
            }
        });

        // The status label uses the same channel mapping with the current status colour.
        holder.binding.tvAssetState.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        holder.binding.tvAssetState.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        // Reads the status seeded above, so it falls back to the current status when no target was
        // picked.
        holder.binding.tvStatusChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())? "" : assets.get(position).getTransferAfterStatus());
        holder.binding.tvStatusChangeDetail.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        // The arrow is copied from its constant state and mutated so the tint applied below does
        // not alter the same drawable used elsewhere.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_gray_right_16x16);
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable vectorDrawable = DrawableCompat.wrap(constantState == null ? drawable : constantState.newDrawable()).mutate();
        // setCompoundDrawables uses the bounds as given, so they are set to the drawable's minimum
        // size; otherwise it would draw at zero size.
        vectorDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        vectorDrawable.setTint(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2], (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        holder.binding.tvStatusChangeDetail.setCompoundDrawables(null, null, vectorDrawable, null);
        holder.binding.tvStatusChangeDetail.setOnClickListener(view -> onStatusClick(holder, view));
        holder.binding.tvChangeMachineDetail.setText(assets.get(position).getTransferAfterBelongMachineNo());
        holder.binding.tvChangeMachineDetail.setOnClickListener(view -> onMachineNoClick(holder, view));
        // A zero count means nothing was chosen yet, so the full available quantity is used: with
        // 5 available, both loadedTransferCount and count become 5. Otherwise count is copied from
        // loadedTransferCount, and the two stay equal through every edit below.
        if (assets.get(position).getLoadedTransferCount() == 0) {
            assets.get(position).setLoadedTransferCount(assets.get(position).getActualAssetCount());
            assets.get(position).setCount(assets.get(position).getActualAssetCount());
        } else {
            assets.get(position).setCount(assets.get(position).getLoadedTransferCount());
        }
        // Appending an empty string turns the int into text; setText with an int would be taken as
        // a string resource id.
        holder.binding.tvNumDetail.setText(assets.get(position).getLoadedTransferCount()+"");
        // An empty stored remark shows the editor, and a stored one shows the read-only text.
        // Either way remark is set to mirror transferRemark.
        if (TextUtils.isEmpty(assets.get(position).getTransferRemark())) {
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.tvRemarkDetail.setText("");
            holder.binding.edRemarkDetail.setText("");
            assets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
        } else {
            holder.binding.tvRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.edRemarkDetail.setVisibility(View.GONE);
            holder.binding.tvRemarkDetail.setText(assets.get(position).getTransferRemark());
            holder.binding.edRemarkDetail.setText(assets.get(position).getTransferRemark());
            assets.get(holder.getAbsoluteAdapterPosition()).setRemark(assets.get(position).getTransferRemark());
        }
        
        
        // Listeners are attached before setChecked below, so if a recycled box changes state
        // there, onCheckedChanged runs, writes 1 or 0 for the row and notifies the host.
        holder.binding.tvNumDetail.setOnFocusChangeListener((view, b) -> onCountFocusChanged(holder, view, b));
        holder.binding.llSub.setOnClickListener(view -> onMinusClick(holder, view));
        holder.binding.llAdd.setOnClickListener(view -> onPlusClick(holder, view));
        holder.binding.checkState.setOnCheckedChangeListener((compoundButton, b) -> onCheckedChanged(holder, compoundButton, b));

        // Only a checkStatus of 1 checks the box; any other value clears it.
        if (assets.get(position).getCheckStatus() == 1) {
            holder.binding.checkState.setChecked(true);
        }else {
            holder.binding.checkState.setChecked(false);
        }

        holder.binding.edRemarkDetail.setOnFocusChangeListener((view, b) -> onRemarkFocusChanged(holder, view, b));
        // Requesting focus runs onRemarkFocusChanged with hasFocus true, which moves the cursor to
        // the end of any existing text.
        holder.binding.tvRemarkDetail.setOnClickListener(view -> {
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.edRemarkDetail.requestFocus();
        });
        holder.binding.llName.setOnClickListener(view -> onAssetClick(holder, view));
    }
    
    /**
     * A null list is ignored and the previous rows remain; otherwise every row is redrawn.
     */
    public void setAssets(List<AssetTransfersDetailBean.RideAssets> assetList) {
        if (assetList != null){
            this.assets = assetList;
            notifyDataSetChanged();
        }
    }

    public void setItemActionListener(OnItemActionListener listener) {
        itemActionListener = listener;
    }

    public void setDataChangedListener(OnAssetsChangedListener listener) {
        dataChangedListener = listener;
    }

    /**
     * The position is read at tap time, not captured at bind time, so the reported position
     * follows the row if items have shifted.
     */
    private void onStatusClick(AssetViewHolder holder, View v) {
        if (itemActionListener != null) {
            itemActionListener.onStatusClicked(holder.getAbsoluteAdapterPosition());
        }
    }

    private void onMachineNoClick(AssetViewHolder holder, View v) {
        if (itemActionListener != null) {
            itemActionListener.onMachineNoClicked(holder.getAbsoluteAdapterPosition());
        }
    }

    //手动输入数量后校验
    private void onCountFocusChanged(AssetViewHolder holder,  View v,  boolean hasFocus) {
        if (!hasFocus) {
            //输入为空、小于1或者超过实际资产数量
            if (TextUtils.isEmpty(holder.binding.tvNumDetail.getText())|| (parseCount(holder.binding.tvNumDetail.getText()) <1 || parseCount(holder.binding.tvNumDetail.getText()) > assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount())) {
                ToastUtils.getInstance().showToast(context, "当前可用库存："+assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(), false);
                holder.binding.tvNumDetail.setText(assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()+"");
            } else {
                assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));
                assets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));
            }
            if (dataChangedListener != null) {
                dataChangedListener.onAssetsChanged(assets);
            }
        } 
    }

    private int parseCount(CharSequence text) {
        try {
            return Integer.parseInt(text.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    //减号
    private void onMinusClick(AssetViewHolder holder, View v){
        // The lower bound is 1 and is checked against the shown text: 2 becomes 1, while a press
        // at 1 or above the available stock plus one only shows the available stock.
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) && parseCount(holder.binding.tvNumDetail.getText()) > 1 && parseCount(holder.binding.tvNumDetail.getText()) <= assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount() + 1) {
            int count = Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) - 1;
            holder.binding.tvNumDetail.setText("" + count);
            assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(count);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(count);
        } else {
            ToastUtils.getInstance().showToast(context, "当前可用库存："+assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(), false);
        }
        // The host is notified even when the press changed nothing.
        if (dataChangedListener != null) {
            dataChangedListener.onAssetsChanged(assets);
        }
    }

    //加号
    private void onPlusClick(AssetViewHolder holder, View v) {
        // The upper bound is actualAssetCount: with 5 available, 4 becomes 5, and a press at 5
        // only shows the toast.
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) && Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) < assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()) {
            int count = Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) + 1;
            holder.binding.tvNumDetail.setText("" + count);
            assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(count);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(count);
        } else {
            ToastUtils.getInstance().showToast(context, "当前可用库存："+assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(), false);
        }
        if (dataChangedListener != null) {
            dataChangedListener.onAssetsChanged(assets);
        }
    }

    /**
     * Stores 1 for checked and 0 for unchecked, the same encoding onBindViewHolder reads back.
     */
    private void onCheckedChanged(AssetViewHolder holder,  CompoundButton v,  boolean isChecked) {
        if (isChecked) {
            assets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(1);

        }else {
            assets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(0);
        }
        if (dataChangedListener != null) {
            dataChangedListener.onAssetsChanged(assets);
        }
    }
    //备注
    private void onRemarkFocusChanged(AssetViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(holder.binding.edRemarkDetail.getText())) {
                holder.binding.edRemarkDetail.setSelection(holder.binding.edRemarkDetail.getText().length());
            }
        } else {
            //输入不为空
            if (!TextUtils.isEmpty(holder.binding.edRemarkDetail.getText())) {
                holder.binding.edRemarkDetail.setVisibility(View.GONE);
                holder.binding.tvRemarkDetail.setVisibility(View.VISIBLE);
                holder.binding.tvRemarkDetail.setText(holder.binding.edRemarkDetail.getText());
                assets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark(holder.binding.edRemarkDetail.getText() + "");
                assets.get(holder.getAbsoluteAdapterPosition()).setRemark(holder.binding.edRemarkDetail.getText() + "");
            } else {
                holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
                holder.binding.tvRemarkDetail.setVisibility(View.GONE);
                holder.binding.tvRemarkDetail.setText("");
                assets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("");
                assets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
            }
            if (dataChangedListener != null) {
                dataChangedListener.onAssetsChanged(assets);
            }
        }

    }
    //资产详情
    private void onAssetClick(AssetViewHolder holder, View v) {
        // Uses the holder's position at tap time and passes that asset's name and id.
        AssetDetailActivity.start(context, assets.get(holder.getAbsoluteAdapterPosition()).getAssetName(), assets.get(holder.getAbsoluteAdapterPosition()).getAssetId());
    }
}
