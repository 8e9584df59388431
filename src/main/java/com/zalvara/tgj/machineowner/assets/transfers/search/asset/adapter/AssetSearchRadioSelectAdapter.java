/*
 * Shows a list of transfer assets with a single-select checkbox, a count stepper and an editable
 * remark on each row, and writes every edit straight into the row beans. setAssetList points both
 * the master list and the shown list at the same list, while updateAssets swaps only the shown
 * list, so check changes are copied back to the master list by matching asset ids. After each edit
 * the master list goes to SelectionListener: onCountChanged for counts, onItemChanged for check
 * and remark changes. A checkbox click redraws rows with payload 1, and the payload bind turns
 * that into a checkbox-only refresh.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter;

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
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.ItemAssetSearchBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class AssetSearchRadioSelectAdapter extends RecyclerView.Adapter<AssetSearchRadioSelectAdapter.ItemViewHolder> {

    /**
     * Rows currently bound; every handler indexes into this list, which after updateAssets may be
     * a subset of allAssets in a different order.
     */
    private List<AssetTransfersDetailBean.RideAssets> displayedAssets;
    /**
     * Passed to every listener callback and walked by the checkbox sync loop, so it has to be set
     * through setAssetList before rows are clicked.
     */
    private List<AssetTransfersDetailBean.RideAssets> allAssets; // 原始数据列表
    private Context context;

    /**
     * Index in displayedAssets of the last clicked checkbox; it is read right after being set to
     * find the asset id to copy into allAssets.
     */
    private int checkedPosition = 0;

    private int mode = 0; // mode: 1 - 额外加的资产显示转出标记

    private SelectionListener listener; // 用于通知数据变化的回调

    /**
     * The context is kept for dp conversion, for toasts and for opening the asset detail screen.
     */
    public AssetSearchRadioSelectAdapter(Context context, int mode, int displayCount) {
        this.context = context;
        this.mode = mode;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemAssetSearchBinding binding;

        public ItemViewHolder(@NonNull ItemAssetSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero until one of the setters supplies a list, so binding never runs against a
        // null list.
        return displayedAssets == null ? 0 : displayedAssets.size();
    }

    /**
     * Replaces only the shown rows and leaves allAssets untouched, so check states between the two
     * are kept in step by the id-matching sync in the checkbox handler.
     */
    public void updateAssets(List<AssetTransfersDetailBean.RideAssets> assets) {
        displayedAssets = assets;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.assetName.setText(displayedAssets.get(position).getAssetName());
        holder.binding.assetModel.setText(displayedAssets.get(position).getAssetNo());


        holder.binding.assetType.setText(displayedAssets.get(position).getAssetTypeName());
        holder.binding.assetType.setClipToOutline(true);
        // Gives the type tag corners a 2 dp radius; the rounding is visible only because clipping
        // to the outline is switched on just above.
        holder.binding.assetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2f));
            }
        });
        // parseRgba is called once per channel; for the text, elements 1 to 3 become opaque red,
        // green and blue, while the background puts element 0 in argb's alpha slot ahead of the
        // same three.
        holder.binding.assetType.setTextColor(Color.rgb(
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[1],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[2],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[3]));
        holder.binding.assetType.setBackgroundColor(Color.argb(
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[0],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[1],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[2],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetTypeColor())[3]));


        holder.binding.assetState.setText(displayedAssets.get(position).getAssetStatusName());
        holder.binding.assetState.setClipToOutline(true);
        holder.binding.assetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2f));
            }
        });
        // The status tag uses the same colour mapping as the type tag, driven by the status colour
        // string.
        holder.binding.assetState.setTextColor(Color.rgb(
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[3]));
        holder.binding.assetState.setBackgroundColor(Color.argb(
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[0],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(displayedAssets.get(position).getAssetStatusColor())[3]));

        // Outside mode 1 the transfer-out marker is not touched and keeps the visibility set by
        // the layout or an earlier bind; in mode 1 only rows whose getIsExtraAsset() is 2 show it.
        if (mode == 1) {
            if (displayedAssets.get(position).getIsExtraAsset() == 2) {
                // 额外加的资产
                holder.binding.transfersOut.setVisibility(View.VISIBLE);
            } else {
                holder.binding.transfersOut.setVisibility(View.GONE);
            }
        }

        // 根据选中状态设置 CheckBox
        holder.binding.checkState.setChecked(displayedAssets.get(position).getCheckStatus() == 1);

        // An empty remark shows the edit box; a saved one shows the read-only detail view, which a
        // click turns back into the edit box through AssetRemarkClickListener.
        holder.binding.remarkEdit.setText(displayedAssets.get(position).getTransferRemark());
        if (TextUtils.isEmpty(displayedAssets.get(position).getTransferRemark())) {
            holder.binding.remarkDetailEdit.setVisibility(View.GONE);
            holder.binding.remarkEdit.setVisibility(View.VISIBLE);
        } else {
            holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);
            holder.binding.remarkEdit.setVisibility(View.GONE);
            holder.binding.remarkDetailEdit.setText(displayedAssets.get(position).getTransferRemark());
        }

        holder.binding.statusChange.setVisibility(View.GONE);
        holder.binding.statusChangeDetail.setVisibility(View.GONE);

        // A loaded count of 0 is shown as 1, so a fresh row starts at the stepper's minimum; the
        // bean keeps 0 until an edit writes to it.
        if (displayedAssets.get(position).getLoadedTransferCount() == 0) {
            holder.binding.numDetail.setText("1");
        } else {
            holder.binding.numDetail.setText("" + displayedAssets.get(position).getLoadedTransferCount());
        }

        // Handlers look up the row with getAbsoluteAdapterPosition instead of the bound position,
        // because they outlive this bind and the holder may be rebound or moved. On blur, a typed
        // value in [1, getActualAssetCount()] is written to both loadedTransferCount and count.
        // For example, with 5 in stock, typing 7 shows the stock toast with 5 and restores the
        // last loaded count, or 1 if none is loaded. The listener is told in both cases.
        holder.binding.numDetail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 失去焦点时执行的方法
                if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) >= 1 &&
                        Integer.parseInt(holder.binding.numDetail.getText().toString()) <= displayedAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()) {
                    displayedAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                    displayedAssets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.numDetail.getText().toString()));
                } else {
                    ToastUtils.getInstance().showToast(context, "当前可用库存：" + displayedAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(), false);
                    holder.binding.numDetail.setText("" + Math.max(1, displayedAssets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()));
                }

                if (listener != null) {
                    listener.onCountChanged(allAssets); // 通知原始列表的变化
                }
            }
        });

        // Decrements only while the shown value is above 1, so this button never takes the count
        // below 1; at 1 it shows the stock toast instead, and onCountChanged still fires.
        holder.binding.subLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) > 1) {
                int currentNum = Integer.parseInt(holder.binding.numDetail.getText().toString());
                currentNum -= 1;
                holder.binding.numDetail.setText("" + currentNum);

                displayedAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(currentNum);
                displayedAssets.get(holder.getAbsoluteAdapterPosition()).setCount(currentNum);
            } else {
                ToastUtils.getInstance().showToast(context, "当前可用库存：" + displayedAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(), false);
            }
            if (listener != null) {
                listener.onCountChanged(allAssets); // 通知原始列表的变化
            }

        });

        // Increments only while the shown value is below the available stock; with 3 in stock and
        // 3 shown, a tap shows the toast and leaves the count at 3.
        holder.binding.addLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(holder.binding.numDetail.getText()) && Integer.parseInt(holder.binding.numDetail.getText().toString()) < displayedAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount()) {
                int currentNum = Integer.parseInt(holder.binding.numDetail.getText().toString());
                currentNum += 1;
                holder.binding.numDetail.setText("" + currentNum);

                displayedAssets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(currentNum);
                displayedAssets.get(holder.getAbsoluteAdapterPosition()).setCount(currentNum);
            } else {
                ToastUtils.getInstance().showToast(context, "当前可用库存：" + displayedAssets.get(holder.getAbsoluteAdapterPosition()).getActualAssetCount(), false);
            }

            if (listener != null) {
                listener.onCountChanged(allAssets); // 通知原始列表的变化
            }
        });

        // Keeps a single selection: every other shown row is set to 0 and the clicked row toggles,
        // so a second click on the checked row leaves nothing checked. For example, with row 0
        // checked, a click on row 2 sets row 0 to 0 and row 2 to 1.
        holder.binding.checkState.setOnClickListener(v -> {
            for (int i = 0; i < displayedAssets.size(); i++) {
                if (i != holder.getAbsoluteAdapterPosition()) {
                    // 取消其他项的选中状态
                    displayedAssets.get(i).setCheckStatus(0);
                } else {
                    // 更新当前项的选中状态
                    displayedAssets.get(i).setCheckStatus(displayedAssets.get(i).getCheckStatus() == 0 ? 1 : 0);
                    checkedPosition = i;
                }
            }

            // Payload 1 makes the payload bind refresh only the checkbox, so the full bind and its
            // listener setup do not run again.
            notifyItemRangeChanged(0, displayedAssets.size(), 1);

            // 同步到原始列表：当前选中项沿用其 checkStatus，其他项 checkStatus 重置为 0
            for (int i = 0; i < allAssets.size(); i++) {
                // Rows are matched by asset id, not by index, because displayedAssets may hold
                // fewer rows than allAssets and in a different order.
                if (!allAssets.get(i).getAssetId().equals(displayedAssets.get(checkedPosition).getAssetId())) {
                    allAssets.get(i).setCheckStatus(0);
                } else {
                    allAssets.get(i).setCheckStatus(displayedAssets.get(checkedPosition).getCheckStatus());
                }
            }

            if (listener != null) {
                listener.onItemChanged(allAssets); // 通知原始列表的变化
            }
        });

        // On focus the detail view is hidden and the cursor goes to the end of any existing text.
        // On blur a non-empty remark is copied to the detail view and saved as both transferRemark
        // and remark, while an empty one clears both fields and shows the edit box again.
        holder.binding.remarkEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 获得焦点时执行的方法
                holder.binding.remarkDetailEdit.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(holder.binding.remarkEdit.getText())) {
                    holder.binding.remarkEdit.setSelection(holder.binding.remarkEdit.getText().length());
                }
            } else {
                // 失去焦点时执行的方法
                if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!TextUtils.isEmpty(holder.binding.remarkEdit.getText())) {
                    holder.binding.remarkEdit.setVisibility(View.GONE);
                    holder.binding.remarkDetailEdit.setVisibility(View.VISIBLE);
                    holder.binding.remarkDetailEdit.setText(holder.binding.remarkEdit.getText());

                    displayedAssets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark(holder.binding.remarkEdit.getText() + "");
                    displayedAssets.get(holder.getAbsoluteAdapterPosition()).setRemark(holder.binding.remarkEdit.getText() + "");
                } else {
                    holder.binding.remarkEdit.setVisibility(View.VISIBLE);
                    holder.binding.remarkDetailEdit.setVisibility(View.GONE);
                    holder.binding.remarkDetailEdit.setText("");

                    displayedAssets.get(holder.getAbsoluteAdapterPosition()).setTransferRemark("");
                    displayedAssets.get(holder.getAbsoluteAdapterPosition()).setRemark("");
                }
                if (listener != null) {
                    listener.onItemChanged(allAssets); // 通知原始列表的变化
                }
            }
        });

        // Clicks on the read-only remark go through a debounced listener that switches back to the
        // edit box and focuses it, which in turn runs the focus handler above.
        holder.binding.remarkDetailEdit.setOnClickListener(new AssetRemarkClickListener(this,holder));


        // Opens the asset detail screen with the row's name and id.
        holder.binding.nameLayout.setOnClickListener(v -> {
            AssetDetailActivity.start(context, displayedAssets.get(holder.getAbsoluteAdapterPosition()).getAssetName(), displayedAssets.get(holder.getAbsoluteAdapterPosition()).getAssetId());
        });

        // Only the last row shows the bottom divider; the else branch resets it on recycled
        // holders.
        if (position == displayedAssets.size() - 1) {
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Any other list refreshes only the checkbox,
        // and only for Integer 1 entries; other payloads update nothing.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {

                    if ((int) payload == 1) {
                        holder.binding.checkState.setChecked(displayedAssets.get(position).getCheckStatus() == 1);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssetSearchBinding binding = ItemAssetSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    // 设置原始数据（同时作为当前显示数据）
    public void setAssetList(List<AssetTransfersDetailBean.RideAssets> assets) {
        // Both fields point at the same list, so changes made through displayedAssets reach
        // allAssets directly until updateAssets swaps the shown list.
        this.allAssets = assets;
        this.displayedAssets = assets;
        notifyDataSetChanged();
    }

    // 设置回调监听
    public void setListener(SelectionListener listener) {
        // Null is allowed, because every call site checks the listener before calling it.
        this.listener = listener;
    }

    // 监听接口
    public interface SelectionListener {
        // 数量变化回调
        void onCountChanged(List<AssetTransfersDetailBean.RideAssets> selectedAssets);

        // 选中状态或备注变化回调
        void onItemChanged(List<AssetTransfersDetailBean.RideAssets> selectedAssets);

    }
}
