/*
 * Binds asset rows in a RecyclerView using one of three layouts chosen at construction. The
 * editable layout has a checkbox, a count stepper capped by stock and a remark box. The
 * transfer-detail layout has a tappable status and a count that cannot drop below its first value.
 * The read-only layout shows only the remark. The adapter keeps a full list and a displayed list:
 * setAssets points both at one list, and setShownAssets swaps only the displayed one. Edits are
 * written straight into the RideAssets objects of the displayed list, and after each edit or bind
 * the selection listener receives the full list. Taps on the status label reach the item click
 * listener through DebouncedClickListener.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter;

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

import com.zalvara.api.bean.AssetTransfersDetailBean.RideAssets;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemAssetSearchBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

/**
 * assets is the list always passed to onAssetsChanged, and shownAssets is the list that drives
 * getItemCount and every bind. layoutType is 1 for editable, 2 for transfer detail or 3 for remark
 * read-only; any other value binds only the shared fields. mode is fixed here, and only 1 makes
 * binding touch transfersOut.
 */
public class AssetSearchAdapter extends RecyclerView.Adapter<AssetSearchAdapter.AssetSearchViewHolder> {
    //Context上下文
    private Context context;
    //全部资产列表
    private List<RideAssets> assets;
    //当前显示的资产列表
    private List<RideAssets> shownAssets;
    //布局类型
    private int layoutType;

    /**
     * Marks every displayed asset 1 or 0, leaving rows filtered out of shownAssets untouched, then
     * rebinds all rows. In the editable layout that rebind reports the all-checked state to the
     * listener. Before any list is set, nothing happens.
     */
    public void selectAll(boolean all){
        if(shownAssets!=null){
            if(all){
               for(int temp= 0 ;temp<shownAssets.size();temp++){
                   shownAssets.get(temp).setCheckStatus(1);
               }
            }else{
               for(int temp= 0 ;temp<shownAssets.size();temp++){
                   shownAssets.get(temp).setCheckStatus(0);
               }
            }
            notifyDataSetChanged();
        }
    }

    //模式，为1时显示额外资产标记
    private int mode;

    /**
     * The layout and mode are fixed for the adapter's life, so all rows use the same layout.
     */
    public AssetSearchAdapter(Context context, int mode,int layoutType) {
        this.context = context;
        this.mode = mode;
        this.layoutType = layoutType;
    }

    /**
     * Both fields end up referring to the same list object, so a later setShownAssets with a
     * subset still leaves this list as the one handed to listeners.
     */
    public void setAssets(List<RideAssets> asserts) {
        this.assets = asserts;
        this.shownAssets = asserts;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Package-visible so DebouncedClickListener can read it when a status tap gets through.
     */
    OnItemClickListener itemClickListener;
    private AssetSearchAdapter.OnSelectionChangedListener selectionListener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    /**
     * onAssetsChanged always receives the full assets list, even while only a subset is shown, but
     * onAllCheckedChanged reflects only the shown rows.
     */
    public interface OnSelectionChangedListener {
        void onAssetsChanged(List<RideAssets> assets);
        void onAllCheckedChanged(boolean isAllChecked);
    }

    public void setSelectionListener(AssetSearchAdapter.OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set, so nothing is bound while shownAssets is null.
        return shownAssets == null ? 0 : shownAssets.size();
    }

    /**
     * Replaces only what is displayed; assets keeps its earlier list, and edits land in whichever
     * objects this list holds.
     */
    public void setShownAssets(List<RideAssets> shownAssets) {
        this.shownAssets = shownAssets;
        notifyDataSetChanged();
    }

    public List<RideAssets> getShownAssets() {
        return shownAssets;
    }

    /**
     * Holds the generated binding so binding code reaches views by field instead of by lookup.
     */
    class AssetSearchViewHolder extends RecyclerView.ViewHolder {
        ItemAssetSearchBinding binding;
        public AssetSearchViewHolder(@NonNull ItemAssetSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Binds the fields every layout shares, clamps the count to stock, then hands the
     * layout-specific part to one of the three bind methods.
     */
    @Override
    public void onBindViewHolder(@NonNull AssetSearchViewHolder holder, int position) {
        holder.binding.assetName.setText(shownAssets.get(position).getAssetName());
        holder.binding.assetModel.setText(shownAssets.get(position).getAssetNo());
        holder.binding.assetType.setText(shownAssets.get(position).getAssetTypeName());

        // Clipping to an outline rounded at 2dp gives the type label rounded corners; the outline
        // is computed from the view's size whenever the framework asks for it.
        holder.binding.assetType.setClipToOutline(true);
        holder.binding.assetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context,2.0F));
            }
        });

        // parseRgba's result is read by index: entries 1 to 3 become red, green and blue, so the
        // text is opaque. The background below also passes entry 0 as alpha to Color.argb. The
        // colour string is parsed again for every channel.
        holder.binding.assetType.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetType.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetTypeColor())[3]));

        holder.binding.assetState.setText(shownAssets.get(position).getAssetStatusName());

        holder.binding.assetState.setClipToOutline(true);
        holder.binding.assetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context,2.0F));
            }
        });

        // The status label follows the same rounding and colour rules as the type label, using the
        // status colour string.
        holder.binding.assetState.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[3]));
        holder.binding.assetState.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[0],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getAssetStatusColor())[3]));
        // With any other mode, transfersOut is never touched and keeps the visibility the layout
        // gives it; with mode 1 it shows only when getIsExtraAsset() is 2.
        if(mode == 1){
            if (shownAssets.get(position).getIsExtraAsset() == 2) {
                holder.binding.transfersOut.setVisibility(View.VISIBLE);
            } else {
                holder.binding.transfersOut.setVisibility(View.GONE);
            }
        }

        // Clamps the count to stock at bind time and writes it back to the model. For example,
        // loaded 8 with actual 5 shows 5 and stores 5 in both count and loadedTransferCount;
        // otherwise the loaded count is shown unchanged.
        if(shownAssets.get(position).getLoadedTransferCount() > shownAssets.get(position).getActualAssetCount()){
            holder.binding.numDetail.setText(""+shownAssets.get(position).getActualAssetCount());
            shownAssets.get(position).setCount(shownAssets.get(position).getActualAssetCount());
            shownAssets.get(position).setLoadedTransferCount(shownAssets.get(position).getActualAssetCount());
        }else{
            holder.binding.numDetail.setText(""+shownAssets.get(position).getLoadedTransferCount());
        }


        // Uses the holder's position at tap time, so the detail screen opens for whatever asset
        // the recycled holder now shows.
        holder.binding.nameLayout.setOnClickListener(view -> {
            openAssetDetail(holder, view);
        });

        // Listeners are set again on every bind because holders are reused. Each handler looks up
        // its asset by the holder's current adapter position, not by the position passed in here.
        switch (layoutType) {
            case 1://可编辑状态
                bindEditableRow(holder, position);
                break;
            case 2://转让详情型
                bindTransferRow(holder, position);
                break;
            case 3://备注只读型
                bindRemarkRow(holder, position);
                break;
        }

    }
    /**
     * Read-only layout: the remark is shown disabled, or a placeholder when it is null or empty,
     * and the count, stepper, status and checkbox are hidden.
     */
    private void bindRemarkRow(AssetSearchViewHolder holder, int position) {
        holder.binding.statusChange.setVisibility(View.GONE);
        holder.binding.statusChangeDetail.setVisibility(View.GONE);
        holder.binding.remarkEdit.setVisibility(View.GONE);  // 备注编辑框隐藏
        holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);  // 备注详情
        holder.binding.remarkDetailEdit.setText(TextUtils.isEmpty(shownAssets.get(position).getTransferRemark()) ?
                "暂无" : shownAssets.get(position).getTransferRemark());
        holder.binding.remarkDetailEdit.setEnabled(false);  // 备注不可编辑
        holder.binding.number.setVisibility(View.GONE);// 转让的资产数量
        holder.binding.numOperationArea.setVisibility(View.GONE);
        holder.binding.checkState.setVisibility(View.GONE);
    }

    //转让详情布局
    private void bindTransferRow(AssetSearchViewHolder holder, int position) {
        // Zero means no floor is set yet. On the first bind with loaded 5 the floor becomes 5, and
        // it stays 5 even after the count is raised. onMinusClicked and onCountFocusChanged treat
        // this value as the minimum.
        if(shownAssets.get(position).getMixLoadedTransferCount() == 0){
            shownAssets.get(position).setMixLoadedTransferCount(shownAssets.get(position).getLoadedTransferCount());
        }
        holder.binding.checkState.setVisibility(View.GONE);
        holder.binding.statusChange.setVisibility(View.VISIBLE);//转让状态
        holder.binding.statusChangeDetail.setVisibility(View.VISIBLE);//转让状态
        holder.binding.remarkEdit.setVisibility(View.GONE);  //备注编辑框隐藏
        holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);  //备注详情
        holder.binding.remarkDetailEdit.setText(TextUtils.isEmpty(shownAssets.get(position).getTransferRemark()) ?
                "暂无" : shownAssets.get(position).getTransferRemark());
        holder.binding.remarkDetailEdit.setEnabled(false);  // 备注不可编辑
        // A null or empty after-transfer status shows as blank text rather than the string "null".
        holder.binding.statusChangeDetail.setText(TextUtils.isEmpty(shownAssets.get(position).getTransferAfterStatus()) ? "":shownAssets.get(position).getTransferAfterStatus());
        holder.binding.statusChangeDetail.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getTransferAfterStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getTransferAfterStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getTransferAfterStatusColor())[3]));
        // The arrow icon is tinted with the same opaque colour as the status text.
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.icon_gray_right_16x16);
        // A fresh instance from the constant state, then mutate, keeps the tint from spreading to
        // other users of this resource. Explicit bounds are required because setCompoundDrawables
        // draws with the drawable's own bounds.
        Drawable wrappedDrawable = DrawableCompat.wrap(icon.getConstantState() == null ? icon : icon.getConstantState().newDrawable());
        wrappedDrawable = wrappedDrawable.mutate();
        wrappedDrawable.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        DrawableCompat.setTint(wrappedDrawable, Color.rgb((Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getTransferAfterStatusColor())[1],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getTransferAfterStatusColor())[2],
                (Integer) ColorParser.getInstance().parseRgba(shownAssets.get(position).getTransferAfterStatusColor())[3]));
        holder.binding.statusChangeDetail.setCompoundDrawables(null, null, wrappedDrawable, null);

        // 重新设置监听器
        holder.binding.statusChangeDetail.setOnClickListener(new DebouncedClickListener(AssetSearchAdapter.this,holder));

        // In this layout the count is checked against the floor from mixLoadedTransferCount, not
        // against stock.
        holder.binding.numDetail.setOnFocusChangeListener((view, hasFocus) -> {
            onCountFocusChanged(holder, view, hasFocus);
        });
        // The stepper here uses onMinusClicked and onPlusClicked, while the editable layout uses
        // the stock-bounded pair.
        holder.binding.subLayout.setOnClickListener((v) -> {
            onMinusClicked(holder, v);
        });
        holder.binding.addLayout.setOnClickListener((v) -> {
            onPlusClicked(holder, v);
        });

        // Only the last displayed row shows the bottom divider; both branches are set because
        // holders are reused.
        if (position == shownAssets.size() - 1) {
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
        // Fires on every bind, so the listener hears from each row as it scrolls into view.
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
        }
    }

    /**
     * Editable layout: remark box, checkbox and a count stepper that must stay between 1 and the
     * actual stock.
     */
    private void bindEditableRow(AssetSearchViewHolder holder, int position) {
        holder.binding.statusChange.setVisibility(View.GONE);
        holder.binding.statusChangeDetail.setVisibility(View.GONE);
        // These visibilities are defaults that the remark check below overrides. When a remark
        // exists it is shown read-only, and the edit box is preloaded with it so a tap switches to
        // the same text.
        holder.binding.remarkEdit.setVisibility(View.VISIBLE);  // 备注编辑框显示
        holder.binding.remarkDetailEdit.setVisibility(View.GONE);  // 备注详情隐藏
        holder.binding.remarkDetailEdit.setEnabled(true);  // 备注可编辑
        // 根据备注是否为空控制显示逻辑
        if (TextUtils.isEmpty(shownAssets.get(position).getTransferRemark())) {
            holder.binding.remarkDetailEdit.setVisibility(View.GONE);
            holder.binding.remarkEdit.setVisibility(View.VISIBLE);
            holder.binding.remarkEdit.setText("");
        } else {
            holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);
            holder.binding.remarkEdit.setVisibility(View.GONE);
            holder.binding.remarkDetailEdit.setText(shownAssets.get(position).getTransferRemark());
            holder.binding.remarkEdit.setText(shownAssets.get(position).getTransferRemark());
        }
        // 设置备注输入框焦点变化监听
        holder.binding.remarkEdit.setOnFocusChangeListener((view, hasFocus) -> {
            onRemarkFocusChanged(holder, view, hasFocus);
        });
        // 设置备注详情点击监听
        holder.binding.remarkDetailEdit.setOnClickListener(view -> {
            // Tapping the shown remark swaps in the edit box and focuses it, which runs
            // onRemarkFocusChanged's gaining-focus branch.
            holder.binding.remarkDetailEdit.setVisibility(View.GONE);
            holder.binding.remarkEdit.setVisibility(View.VISIBLE);
            holder.binding.remarkEdit.requestFocus();
        });
        // Only checkStatus 1 counts as checked; any other value shows unchecked.
        if(shownAssets.get(position).getCheckStatus()==1){
            holder.binding.checkState.setChecked(true);
        }else{
            holder.binding.checkState.setChecked(false);
        }


        // Acts only when focus leaves the count field.
        holder.binding.numDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Accepts a typed value from 1 up to actual stock and writes it to both count
                    // fields. Otherwise it shows the stock in a toast and restores the last
                    // accepted loaded count; with stock 4, typing 6 reverts the field.
                    if(!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) >=1
                            && Integer.parseInt(holder.binding.numDetail.getText().toString()) <= shownAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()){
                        shownAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                        shownAssets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                    }else{
                        ToastUtils.getInstance().showToast(context,"当前可用库存："+ shownAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
                        holder.binding.numDetail.setText(""+shownAssets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount());
                    }
                    if(selectionListener != null){
                        selectionListener.onAssetsChanged(assets);
                    }
                }
            }
        });

        // 添加减号按钮点击监听
        holder.binding.subLayout.setOnClickListener((v) -> {
            // Stock-bounded stepper: onIncreaseClicked stops at actual stock and onDecreaseClicked
            // stops at 1.
            onDecreaseClicked(holder, v);
        });
        // 添加加号按钮点击监听
        holder.binding.addLayout.setOnClickListener((v) -> {
            onIncreaseClicked(holder, v);
        });

        // Only the last displayed row shows the bottom divider.
        if (position == shownAssets.size() - 1) {
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bottomLine.setVisibility(View.GONE);
        }

        // The checked state was restored above from the model before this bind attaches its own
        // listener.
        holder.binding.checkState.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckedChanged(holder, buttonView, isChecked);
        });
        // After each bind the listener gets the full list and the all-checked flag, computed from
        // the shown rows only.
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
            // A row counts as unchecked only when checkStatus is 0; with no rows, isSelectAll
            // stays true.
            boolean isSelectAll = true;
            for(int temp= 0 ;temp<shownAssets.size();temp++){
                if(shownAssets.get(temp).getCheckStatus() == 0){
                    isSelectAll = false;
                }
            }
            if(isSelectAll){
               selectionListener.onAllCheckedChanged(true);
            }else{
                selectionListener.onAllCheckedChanged(false);
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent still supplies
     * the layout params.
     */
    @NonNull
    @Override
    public AssetSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssetSearchBinding binding = ItemAssetSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssetSearchViewHolder(binding);
    }

    /**
     * 跳转到资产详情
     */
    private void openAssetDetail(AssetSearchViewHolder holder, View view) {
        // Passes the name and id of the asset the holder shows at tap time.
        AssetDetailActivity.start(context, shownAssets.get(holder.getAbsoluteAdapterPosition()).getAssetName(),shownAssets.get(holder.getAbsoluteAdapterPosition()).getAssetId());
    }

    /**
     * Writes the checkbox state into the model as 1 or 0, sends the full list, then recomputes
     * whether every shown row is checked.
     */
    private void onCheckedChanged(AssetSearchViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 选中时修改对应数据的选中状态
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(1);
        } else {
            // 取消选中时修改对应数据的选中状态
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setCheckStatus(0);
        }
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
        }
        // One row with checkStatus 0 makes the flag false; any other value counts as checked.
        boolean isSelectAll = true;
        for(int temp= 0 ;temp<shownAssets.size();temp++){
            if(shownAssets.get(temp).getCheckStatus() == 0){
                isSelectAll = false;
            }
        }
        if(selectionListener == null){
            return;
        }
        if(isSelectAll){
            selectionListener.onAllCheckedChanged(true);
        }else{
            selectionListener.onAllCheckedChanged(false);
        }
    }

    /**
     * Steps up only while the shown value is below stock. With stock 3, a 2 becomes 3 and both
     * counts are written; at 3 a toast shows the stock and nothing changes. The listener is
     * notified either way.
     */
    private void onIncreaseClicked(AssetSearchViewHolder holder, View v) {
        if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) < shownAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()) {
            int currentValue = Integer.parseInt(holder.binding.numDetail.getText().toString());
            currentValue++;
            holder.binding.numDetail.setText("" + currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setCount(currentValue);
        } else {
            ToastUtils.getInstance().showToast(context,"当前可用库存："+ shownAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
        }
    }

    /**
     * Never goes below 1: at 1, or with an empty field, the stock toast is shown instead and the
     * model is left as it was.
     */
    private void onDecreaseClicked(AssetSearchViewHolder holder, View v) {
        if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) > 1) {
            int currentValue = Integer.parseInt(holder.binding.numDetail.getText().toString());
            currentValue--;
            holder.binding.numDetail.setText("" + currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setCount(currentValue);
        } else {
            ToastUtils.getInstance().showToast(context,"当前可用库存："+ shownAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
        }
    }

    /**
     * On gaining focus, hides the read-only copy and moves the cursor to the end. On losing focus,
     * non-empty text is saved to both transferRemark and remark and shown read-only; empty text
     * clears both and keeps the edit box. Only losing focus notifies the listener.
     */
    private void onRemarkFocusChanged(AssetSearchViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {  // 获得焦点时显示编辑框
            holder.binding.remarkDetailEdit.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(holder.binding.remarkEdit.getText())) {
                holder.binding.remarkEdit.setSelection(holder.binding.remarkEdit.getText().length());
            }
        } else if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {  // 失去焦点时显示详情
            if (!TextUtils.isEmpty(holder.binding.remarkEdit.getText())) {
                holder.binding.remarkEdit.setVisibility(View.GONE);
                holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);
                holder.binding.remarkDetailEdit.setText(holder.binding.remarkEdit.getText());
                shownAssets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("" + holder.binding.remarkEdit.getText());
                shownAssets.get(holder.getAbsoluteAdapterPosition()).setRemark("" + holder.binding.remarkEdit.getText());
            } else {  // 无内容时保持编辑状态
                holder.binding.remarkEdit.setVisibility(View.VISIBLE);
                holder.binding.remarkDetailEdit.setVisibility(View.GONE);
                holder.binding.remarkDetailEdit.setText("");  // 清空详情
                shownAssets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("");
                shownAssets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
            }
            if(selectionListener != null){
                selectionListener.onAssetsChanged(assets);
            }
        }
    }
    /**
     * Transfer layout: any non-empty value is raised by one with no stock ceiling, and both counts
     * are written.
     */
    private void onPlusClicked(AssetSearchViewHolder holder, View v) {
        if (!TextUtils.isEmpty(holder.binding.numDetail.getText())) {
            int currentValue = Integer.parseInt(holder.binding.numDetail.getText().toString());
            currentValue++;
            holder.binding.numDetail.setText("" + currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setCount(currentValue);
        } else {
            ToastUtils.getInstance().showToast(context,"最小签收数量："+ shownAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(),false);
        }
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
        }
    }

    /**
     * Steps down only while above the floor from mixLoadedTransferCount. With floor 5, a 6 becomes
     * 5, while a 5 shows the floor in a toast.
     */
    private void onMinusClicked(AssetSearchViewHolder holder, View v) {
        if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) > shownAssets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount()) {
            int currentValue = Integer.parseInt(holder.binding.numDetail.getText().toString());
            currentValue--;
            holder.binding.numDetail.setText("" + currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(currentValue);
            shownAssets.get(holder.getAbsoluteAdapterPosition()).setCount(currentValue);
        } else {
            ToastUtils.getInstance().showToast(context,"最小签收数量："+ shownAssets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount(),false);
        }
        if(selectionListener != null){
            selectionListener.onAssetsChanged(assets);
        }
    }

    /**
     * On losing focus, a value at or above the floor is stored in both counts. An empty or lower
     * value shows the floor and restores the last loaded count. There is no stock ceiling here.
     */
    private void onCountFocusChanged(AssetSearchViewHolder holder, View view, boolean hasFocus) {
        if (!hasFocus && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
            if(!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) >= shownAssets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount()){
                shownAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                shownAssets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
            }else{
                ToastUtils.getInstance().showToast(context,"最小签收数量："+ shownAssets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount(),false);
                holder.binding.numDetail.setText(""+shownAssets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount());
            }
            if(selectionListener != null){
                selectionListener.onAssetsChanged(assets);
            }
        }
    }
}
