/*
 * Shows a transfer's assets as cards, one per RideAssets entry, and lets the user adjust how many
 * of each asset are signed for. The host sets the list with setAssetList or setAssets, and
 * onBindViewHolder fills the fields every card shares. It then hands off to bindStatusLayout or
 * bindRemarkLayout depending on viewMode. Count edits from the focus listener and the two step
 * buttons write straight into the bean objects, then pass originalList to OnListChangedListener so
 * the host can re-read the totals. Status taps go out through OnPositionClickListener, and taps on
 * the detail area open AssetDetailActivity.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.adapter;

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
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemAssetSearchBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

/**
 * Every card uses ItemAssetSearchBinding, and onCreateViewHolder ignores viewType. Layout
 * differences are made only by toggling visibility at bind time, so each branch must reset every
 * view it touches.
 */
public class TransferDetailAdapter extends RecyclerView.Adapter<TransferDetailAdapter.AssetViewHolder> {
    /**
     * The list currently displayed; getItemCount and all handlers index into it, and getItemCount
     * treats null as an empty list.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;
    private Context context;
    private OnListChangedListener listChangedListener;
    /**
     * The list handed to onListChanged. setAssetList makes it the same object as assets, but
     * setAssets replaces only assets, so this keeps whatever setAssetList last stored, or null if
     * it was never called.
     */
    private List<AssetTransfersDetailBean.RideAssets> originalList;
    /**
     * Selects the card layout in onBindViewHolder: 2 uses the status layout, 3 the remark layout,
     * and any other value shows only the shared fields.
     */
    private int viewMode;
    private OnPositionClickListener positionClickListener;

    public TransferDetailAdapter(Context context, int status, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }


    /**
     * Reads the holder's current adapter position at tap time rather than the bind-time position,
     * because a recycled or shifted holder may no longer sit at the position it was bound with.
     */
    private void openAssetDetail(TransferDetailAdapter.AssetViewHolder holder, View view){
        AssetDetailActivity.start(context,assets.get(holder.getAbsoluteAdapterPosition()).getAssetName(),assets.get(holder.getAbsoluteAdapterPosition()).getAssetId());
    }

    private void notifyPositionClick(TransferDetailAdapter.AssetViewHolder holder, View view){
        if(positionClickListener!=null){
            positionClickListener.onPositionClick(holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Runs when the count field loses focus. An entry at or above the asset's loaded transfer
     * count is stored as its count. An empty or lower entry shows a toast with the minimum,
     * restores the text, and leaves count unchanged. Example: loaded count 5, typing 7 stores 7;
     * typing 3 resets the field to "5". The listener is notified either way.
     */
    private void onCountFocusChanged(TransferDetailAdapter.AssetViewHolder holder, View v, boolean hasFocus){
        if(!hasFocus){
            if(!TextUtils.isEmpty(holder.binding.numDetail.getText())&&Integer.parseInt(holder.binding.numDetail.getText().toString())>=assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()){
                assets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
            } else {
                ToastUtils.getInstance().showToast(context,"最小签收数量："+assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount(),false);
                holder.binding.numDetail.setText(""+assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount());
            }
            if(listChangedListener!=null){
                listChangedListener.onListChanged(originalList);
            }
        }
    }
    /**
     * Steps the count down by one only while it is strictly above the loaded transfer count, so
     * the floor is reached but never crossed. Example: loaded count 5, text "6" becomes "5" with
     * count 5; pressing again at "5" only shows the toast.
     */
    private void onCountDecrease(TransferDetailAdapter.AssetViewHolder holder, View view){

        if(!TextUtils.isEmpty(holder.binding.numDetail.getText())&&Integer.parseInt(holder.binding.numDetail.getText().toString())>assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()){
            int tempNum = Integer.parseInt(holder.binding.numDetail.getText().toString());
            tempNum--;
            holder.binding.numDetail.setText(""+tempNum);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(tempNum);
        } else {
            ToastUtils.getInstance().showToast(context,"最小签收数量："+assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount(),false);
        }
        if(listChangedListener!=null){
            listChangedListener.onListChanged(originalList);
        }
    }
    /**
     * Steps the count up by one and writes the new value to count; the loaded transfer count, the
     * floor that onCountDecrease and onCountFocusChanged check, stays. Example: loaded count 5,
     * from "5" one press makes count 6, and minus takes it back to 5.
     */
    private void onCountIncrease(TransferDetailAdapter.AssetViewHolder holder, View view){

        if(!TextUtils.isEmpty(holder.binding.numDetail.getText())){
            int tempNum = Integer.parseInt(holder.binding.numDetail.getText().toString());
            tempNum++;
            holder.binding.numDetail.setText(""+tempNum);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(tempNum);
        } else {
            ToastUtils.getInstance().showToast(context,"最小签收数量："+assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount(),false);
        }
        if(listChangedListener!=null){
            listChangedListener.onListChanged(originalList);
        }
    }

    /**
     * Remark-only mode: hides the status row, transfer-out view, count controls, divider and check
     * box, and shows the remark as disabled text. An empty remark is shown as a fixed placeholder
     * text.
     */
    private void bindRemarkLayout(TransferDetailAdapter.AssetViewHolder holder, int position) {
        holder.binding.statusChangeDetail.setVisibility(View.GONE);
        holder.binding.statusChange.setVisibility(View.GONE);
        holder.binding.transfersOut.setVisibility(View.GONE);
        holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);
        holder.binding.remarkDetailEdit.setText(TextUtils.isEmpty(assets.get(position).getTransferRemark())?"暂无":assets.get(position).getTransferRemark());
        holder.binding.remarkDetailEdit.setEnabled(false);
        holder.binding.numOperationArea.setVisibility(View.GONE);
        holder.binding.lineDivision.setVisibility(View.GONE);
        holder.binding.checkState.setVisibility(View.GONE);
    }

    /**
     * Status mode shows the remark read-only, like the remark mode, and adds the after-transfer
     * status text. That text is tinted with the RGB channels (indices 1 to 3) of the parsed status
     * color, and the alpha at index 0 is not used.
     */
    private void bindStatusLayout(TransferDetailAdapter.AssetViewHolder holder, int position){
        holder.binding.checkState.setVisibility(View.GONE);
        holder.binding.statusChange.setVisibility(View.VISIBLE);
        holder.binding.statusChangeDetail.setVisibility(View.VISIBLE);
        holder.binding.transfersOut.setVisibility(View.GONE);
        holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);
        holder.binding.remarkDetailEdit.setText(TextUtils.isEmpty(assets.get(position).getTransferRemark())?"暂无":assets.get(position).getTransferRemark());
        holder.binding.remarkDetailEdit.setEnabled(false);

        holder.binding.statusChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())?"":assets.get(position).getTransferAfterStatus());
        holder.binding.statusChangeDetail.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        Drawable rightDrawable = ContextCompat.getDrawable(context,R.drawable.icon_gray_right_16x16);
        Drawable.ConstantState constantState = rightDrawable.getConstantState();
        // copy the shared drawable before tinting so other users keep their color
        Drawable wrappedDrawable = DrawableCompat.wrap(constantState == null ? rightDrawable : constantState.newDrawable()).mutate();
        // setCompoundDrawables draws the drawable at the bounds already set on it, so without this
        // line the arrow would have empty bounds and not appear.
        wrappedDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        wrappedDrawable.setTint(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        holder.binding.statusChangeDetail.setCompoundDrawables(null,null,wrappedDrawable,null);

        // Listeners are set again on every bind because a recycled holder may carry lambdas from
        // an earlier row or mode; each lambda reads the position afresh when it runs.
        holder.binding.statusChangeDetail.setOnClickListener(v -> notifyPositionClick(holder, v));

        holder.binding.numDetail.setOnFocusChangeListener((v, hasFocus)-> onCountFocusChanged(holder,v,hasFocus));
        holder.binding.subLayout.setOnClickListener(v-> onCountDecrease(holder,v));
        holder.binding.addLayout.setOnClickListener(v-> onCountIncrease(holder,v));
        // Both branches are needed because a holder recycled from the last row would otherwise
        // keep its bottom line visible.
        if(position==assets.size()-1){
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        }else{
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
        // Fires on every bind in status mode, so the host hears of the list again each time a card
        // scrolls into view, even with no edit.
        if(listChangedListener!=null){
            listChangedListener.onListChanged(originalList);
        }
    }

    @Override
    public int getItemCount() {
        return assets==null?0:assets.size();
    }

    /**
     * Replaces the displayed list without touching originalList and redraws everything; passing
     * null empties the list via getItemCount.
     */
    public void setAssets(List<AssetTransfersDetailBean.RideAssets> assets){
        this.assets = assets;
        notifyDataSetChanged();
    }

    public List<AssetTransfersDetailBean.RideAssets> getAssets() {
        return assets;
    }



    @Override
    public void onBindViewHolder(@NonNull TransferDetailAdapter.AssetViewHolder holder, int position) {
        holder.binding.assetName.setText(assets.get(position).getAssetName());
        holder.binding.assetModel.setText(assets.get(position).getAssetNo());
        holder.binding.assetType.setText(assets.get(position).getAssetTypeName());
        // Clipping to an outline with rounded corners gives the coloured background rounded
        // corners; dp2px turns the 2dp radius into pixels for the current screen.
        holder.binding.assetType.setClipToOutline(true);
        holder.binding.assetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context,2.0F));  //设置圆角半径
            }
        });
        // parseRgba is read with index 0 as alpha and indices 1 to 3 as red, green, blue, matching
        // the argument order of Color.argb. Text uses only the RGB part and so stays opaque, while
        // the background keeps the parsed alpha.
        holder.binding.assetType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetState.setText(assets.get(position).getAssetStatusName());
        holder.binding.assetState.setClipToOutline(true);
        holder.binding.assetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context,2.0F));  //设置圆角半径
            }
        });
        holder.binding.assetState.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        holder.binding.assetState.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        // A count not set yet starts from the loaded transfer count, and the field shows the stored
        // count, so a rebind keeps the count the user chose.
        if (assets.get(position).getCount() == 0) {
            assets.get(position).setCount(assets.get(position).getLoadedTransferCount());
        }
        holder.binding.numDetail.setText(""+assets.get(position).getCount());
        // The box shows the asset's tick, as setAllChecked leaves it.
        holder.binding.checkState.setChecked(assets.get(position).getCheckStatus() == 1);

        holder.binding.nameLayout.setOnClickListener(v -> openAssetDetail(holder,v));

        // The shared fields above are filled for every mode; only modes 2 and 3 change which extra
        // views show.
        switch (viewMode){
            case 2:
                bindStatusLayout(holder, position);
                break;
            case 3:
                bindRemarkLayout(holder, position);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public TransferDetailAdapter.AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssetSearchBinding binding = ItemAssetSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransferDetailAdapter.AssetViewHolder(binding);
    }

    class AssetViewHolder extends RecyclerView.ViewHolder{

        ItemAssetSearchBinding binding;

        public AssetViewHolder(@NonNull ItemAssetSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Sets every item's checkStatus to 1 when allChecked is true and to 0 otherwise, then redraws
     * all rows, whose boxes show it. A null list is left alone, and no notification is made in
     * that case.
     */
    public void setAllChecked(boolean allChecked) {
        if(assets!=null){
            if (allChecked) {
                for (int i = 0; i < assets.size(); i++) {
                    assets.get(i).setCheckStatus(1);
                }
            }else{
                for (int i = 0; i< assets.size(); i++) {
                    assets.get(i).setCheckStatus(0);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Makes the given list both the displayed list and the one reported to the listener, so edits
     * through the handlers change the same objects the host sees.
     */
    public void setAssetList(List<AssetTransfersDetailBean.RideAssets> rideAssets) {
        originalList = rideAssets;
        assets = originalList;
        notifyDataSetChanged();
        
    }

    public void setPositionClickListener(OnPositionClickListener positionClickListener) {
        this.positionClickListener = positionClickListener;
    }

    public void setListChangedListener(TransferDetailAdapter.OnListChangedListener listener) {
        this.listChangedListener = listener;
    }

    /**
     * Called after each count edit and on every status-mode bind, always with originalList rather
     * than a copy.
     */
    public interface OnListChangedListener {
        void onListChanged(List<AssetTransfersDetailBean.RideAssets> rideAssets);
    }

    /**
     * Receives the adapter position of the tapped status text, read at tap time.
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
