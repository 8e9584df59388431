/*
 * Shows the assets picked for a transfer as editable rows. Every edit is written straight back
 * into the RideAssets objects of the list given to setAssets, so that list holds the state. Each
 * row shows the asset's type and current status as colored tags. It also shows the target status
 * and target machine, whose taps go to OnTransferItemListener by position. The transfer count can
 * be typed or changed with the minus and plus buttons, and stays between 1 and the actual asset
 * count. Each row also has a check box and a remark that switches between a label and an edit
 * field. After a count, check or remark edit, the whole list goes to OnAssetsChangedListener.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.select.adapter;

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
import com.zalvara.tgj.binding.ItemMiddleSelectAssetLayoutBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class TransferAssetAdapter extends RecyclerView.Adapter<TransferAssetAdapter.TransferAssetViewHolder>{

    private Context context;
    /**
     * Set only through setAssets. Binding reads and mutates these objects by adapter position.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;
    /**
     * Receives taps on the target status and target machine fields.
     */
    private OnTransferItemListener itemListener;
    private OnAssetsChangedListener assetsChangedListener;

    /**
     * The context is used for drawables, dp conversion, toasts and opening the detail screen. Rows
     * are inflated from the parent's context instead.
     */
    public TransferAssetAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public TransferAssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMiddleSelectAssetLayoutBinding binding = ItemMiddleSelectAssetLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new TransferAssetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferAssetViewHolder holder, int position) {
        // Empty target fields default to the asset's current machine and status, so an untouched
        // row transfers to the machine it is already on, with the same status. These writes change
        // the shared list during binding.
        if(TextUtils.isEmpty(assets.get(position).getTransferAfterBelongMachineNo())){
            assets.get(position).setTransferAfterBelongMachineNo(assets.get(position).getBelongMachineNo());
        }

        if(TextUtils.isEmpty(assets.get(position).getTransferAfterBelongMid())){
            assets.get(position).setTransferAfterBelongMid(assets.get(position).getBelongMachineId());
        }

        if(TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())){
            assets.get(position).setTransferAfterStatus(assets.get(position).getAssetStatusName());
        }

        if(TextUtils.isEmpty(assets.get(position).getTransferAfterStatusId())){
            assets.get(position).setTransferAfterStatusId(assets.get(position).getAssetStatusId());
        }

        if(TextUtils.isEmpty(assets.get(position).getTransferAfterStatusColor())){
            assets.get(position).setTransferAfterStatusColor(assets.get(position).getAssetStatusColor());
        }

        holder.binding.tvAssetName.setText(assets.get(position).getAssetName());
        holder.binding.tvAssetType.setText(assets.get(position).getAssetTypeName());
        holder.binding.tvAssetType.setClipToOutline(true);
        // Clips the tag to a rounded rectangle with a 2dp radius that follows the view's current
        // size.
        holder.binding.tvAssetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),DensityUtils.dp2px(context,2.0F));
            }
        });
        // parseRgba is read as an array: index 0 is used as alpha and indices 1 to 3 as red, green
        // and blue. The text gets the opaque color from indices 1 to 3, and the background gets
        // the same color with that alpha.
        holder.binding.tvAssetType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[0]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetState.setText(assets.get(position).getAssetStatusName());
        holder.binding.tvAssetState.setClipToOutline(true);
        holder.binding.tvAssetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),DensityUtils.dp2px(context,2.0F));
            }
        });
        holder.binding.tvAssetState.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        holder.binding.tvAssetState.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));

        // Shows the target status, which the defaults above fill from the current status when none
        // was chosen. Its text is colored with the target status color.
        holder.binding.tvStatusChangeDetail.setText(!TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())?assets.get(position).getTransferAfterStatus():"");
        holder.binding.tvStatusChangeDetail.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));

        Drawable drawable = ContextCompat.getDrawable(context,R.drawable.icon_gray_right_16x16);
        Drawable.ConstantState state = drawable.getConstantState();
        // The drawable is copied from its constant state and mutated, so tinting it does not alter
        // other drawables loaded from the same resource.
        Drawable tinted = DrawableCompat.wrap(state == null?drawable:state.newDrawable()).mutate();
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // here.
        tinted.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tinted.setTint(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2]
                ,(Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        holder.binding.tvStatusChangeDetail.setCompoundDrawables(null,null,tinted,null);

        holder.binding.tvStatusChangeDetail.setOnClickListener((v) ->{
            onStatusClicked(holder,v);
        });
        // 设备
        holder.binding.tvChangeMachineDetail.setText(assets.get(position).getTransferAfterBelongMachineNo());
        holder.binding.tvChangeMachineDetail.setOnClickListener((v)->{
            onMachineNoClicked(holder,v);
        });
        // 调拨数量

        if(assets.get(position).getLoadedTransferCount()==0){
            assets.get(position).setLoadedTransferCount(assets.get(position).getActualAssetCount());
            assets.get(position).setCount(assets.get(position).getActualAssetCount());
        }else{
            assets.get(position).setCount(assets.get(position).getLoadedTransferCount());
        }

        holder.binding.tvNumDetail.setText(assets.get(position).getLoadedTransferCount() + "");

        // An asset without a transfer remark shows the empty edit field. One with a remark shows
        // it as a label, with the edit field prefilled. remark is set to match transferRemark in
        // both cases.
        if(TextUtils.isEmpty(assets.get(position).getTransferRemark())){
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.tvRemarkDetail.setText("");
            holder.binding.edRemarkDetail.setText("");
            assets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
        }else{
            holder.binding.tvRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.edRemarkDetail.setVisibility(View.GONE);
            holder.binding.tvRemarkDetail.setText(assets.get(position).getTransferRemark());
            holder.binding.edRemarkDetail.setText(assets.get(position).getTransferRemark());
            assets.get(holder.getAbsoluteAdapterPosition()).setRemark(assets.get(position).getTransferRemark());
        }

        // Listeners are set on every bind because views are recycled. When fired, they find their
        // row through getAbsoluteAdapterPosition rather than the bind-time position.
        holder.binding.tvNumDetail.setOnFocusChangeListener((v,hasFocus) -> onCountFocusChanged(holder,v,hasFocus));

        holder.binding.llSub.setOnClickListener((v) -> onCountDecreased(holder,v));

        holder.binding.llAdd.setOnClickListener((v)->onCountIncreased(holder,v));

        // The listener is attached before setChecked, so a change made here goes to this row's
        // handler. That handler writes back the matching checkStatus and notifies
        // assetsChangedListener.
        holder.binding.checkState.setOnCheckedChangeListener((buttonView,isChecked) -> onCheckedChanged(holder,buttonView,isChecked));

        if(assets.get(position).getCheckStatus()==1){
            holder.binding.checkState.setChecked(true);
        }else{
            holder.binding.checkState.setChecked(false);
        }

        holder.binding.edRemarkDetail.setOnFocusChangeListener((v,hasFocus)->onRemarkFocusChanged(holder,v,hasFocus));

        // Tapping the remark label swaps in the edit field and focuses it, which leads into
        // onRemarkFocusChanged.
        holder.binding.tvRemarkDetail.setOnClickListener((v)->{
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.edRemarkDetail.requestFocus();
        });

        holder.binding.llName.setOnClickListener((v)-> onDetailClicked(holder,v));

        // Both bottom lines show only under the last row.
        if(position==assets.size()-1){
            holder.binding.bottomLine1.setVisibility(View.VISIBLE);
            holder.binding.bottomLine2.setVisibility(View.VISIBLE);
        }else{
            holder.binding.bottomLine1.setVisibility(View.GONE);
            holder.binding.bottomLine2.setVisibility(View.GONE);
        }
    }

    private void onStatusClicked(TransferAssetViewHolder holder, View v) {
        if (itemListener != null){
            itemListener.onStatusClick(holder.getAbsoluteAdapterPosition());
        }
    }

    private void onMachineNoClicked(TransferAssetViewHolder holder,View v) {
        if (itemListener != null){
            itemListener.onMachineNoClick(holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Applies a typed count when the field loses focus, accepting values from 1 to the actual
     * asset count. With actual 3, a typed 2 is stored in loadedTransferCount and count. A typed 0
     * or 5 brings a toast with the available stock and restores the last stored count. The
     * listener is notified in both cases.
     */
    private void onCountFocusChanged(TransferAssetViewHolder holder, View v,boolean hasFocus) {
        if (!hasFocus ){
            if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) &&
                    parseCount(holder.binding.tvNumDetail.getText())>=1 &&
                    parseCount(holder.binding.tvNumDetail.getText())<=assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()){
                assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));//调拨数
                assets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));
            }else{
                ToastUtils.getInstance().showToast(context,"当前可用库存："+assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
                holder.binding.tvNumDetail.setText(assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()+"");
            }
            if (assetsChangedListener!=null){
                assetsChangedListener.onAssetsChanged(assets);
            }
        }
    }

    private int parseCount(CharSequence text) {
        try {
            return Integer.parseInt(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onCountDecreased(TransferAssetViewHolder holder, View v) {
        // The count never drops below 1, and at 1 the button only shows the stock toast.
        // Otherwise, 3 becomes 2 in the field, loadedTransferCount and count. The listener is
        // notified even when nothing changed.
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) && Integer.parseInt(holder.binding.tvNumDetail.getText().toString())>1){
            int num = Integer.parseInt(holder.binding.tvNumDetail.getText().toString());
            holder.binding.tvNumDetail.setText((num - 1) + "");
            assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(num - 1);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(num - 1);
        }else{
            ToastUtils.getInstance().showToast(context,"当前可用库存："+assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }
        if (assetsChangedListener!=null){
            assetsChangedListener.onAssetsChanged(assets);
        }
    }

    private void onCountIncreased(TransferAssetViewHolder holder,View v) {
        // The count stops at the actual asset count. With actual 3, a shown 2 becomes 3, and a
        // shown 3 only brings the stock toast.
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) && Integer.parseInt(holder.binding.tvNumDetail.getText().toString())< assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()){
            int number = Integer.parseInt(holder.binding.tvNumDetail.getText().toString());
            holder.binding.tvNumDetail.setText((number + 1) + "");
            assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(number + 1);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(number + 1);
        }else{
            ToastUtils.getInstance().showToast(context,"当前可用库存："+assets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }
        if (assetsChangedListener!=null){
            assetsChangedListener.onAssetsChanged(assets);
        }
    }

    private void onCheckedChanged(TransferAssetViewHolder holder,CompoundButton buttonView,boolean isChecked) {
        // checkStatus is stored as 1 for checked and 0 for unchecked, and binding reads 1 as
        // checked.
        if (isChecked){
            assets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(1);
        }else{
            assets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(0);
        }
        if (assetsChangedListener!=null){
            assetsChangedListener.onAssetsChanged(assets);
        }
    }

    private void onRemarkFocusChanged(TransferAssetViewHolder holder, View v,boolean hasFocus) {
        // Gaining focus hides the label and puts the cursor after any existing text, without
        // saving or notifying.
        if(hasFocus){
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(holder.binding.edRemarkDetail.getText())){
                holder.binding.edRemarkDetail.setSelection(holder.binding.edRemarkDetail.getText().length());
            }
            return;
        }

        // On losing focus, non-empty text becomes the label and is saved in both transferRemark
        // and remark. Empty text keeps the edit field showing and clears both fields.
        if(!TextUtils.isEmpty(holder.binding.edRemarkDetail.getText())){
            holder.binding.edRemarkDetail.setVisibility(View.GONE);
            holder.binding.tvRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.tvRemarkDetail.setText(holder.binding.edRemarkDetail.getText());
            assets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("" + holder.binding.edRemarkDetail.getText());
            assets.get(holder.getAbsoluteAdapterPosition()).setRemark("" + holder.binding.edRemarkDetail.getText());
        }else{
            holder.binding.edRemarkDetail.setVisibility(View.VISIBLE);
            holder.binding.tvRemarkDetail.setVisibility(View.GONE);
            holder.binding.tvRemarkDetail.setText("");
            assets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("");
            assets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
        }
        if (assetsChangedListener!=null){
            assetsChangedListener.onAssetsChanged(assets);
        }
    }

    private void onDetailClicked(TransferAssetViewHolder holder, View v) {
        // Opens the asset detail screen with the tapped row's name and id.
        AssetDetailActivity.start(context,assets.get(holder.getAbsoluteAdapterPosition()).getAssetName(),assets.get(holder.getAbsoluteAdapterPosition()).getAssetId());
    }

    @Override
    public int getItemCount() {
        // Zero rows until setAssets has supplied a list.
        return assets==null?0:assets.size();
    }

    class TransferAssetViewHolder extends RecyclerView.ViewHolder{

        ItemMiddleSelectAssetLayoutBinding binding;
        public TransferAssetViewHolder(@NonNull ItemMiddleSelectAssetLayoutBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * A null list is ignored and the previous list stays. Otherwise the given list is kept by
     * reference, so row edits are visible to the caller.
     */
    public void setAssets(List<AssetTransfersDetailBean.RideAssets> list){
        if(list!=null){
            this.assets = list;
            notifyDataSetChanged();
        }
    }

    public void setItemListener(OnTransferItemListener listener){
        this.itemListener = listener;
    }

    public void setAssetsChangedListener(OnAssetsChangedListener listener){
        this.assetsChangedListener = listener;
    }

    public interface OnTransferItemListener{
        /**
         * Positions are adapter positions read at the moment of the tap.
         */
        void onStatusClick(int position);
        void onMachineNoClick(int position);
    }

    public interface OnAssetsChangedListener{
        /**
         * Receives the whole list after any count, check or remark change.
         */
        void onAssetsChanged(List<AssetTransfersDetailBean.RideAssets> assets);
    }
}
