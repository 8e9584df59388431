/*
 * Binds an editable row per transferred asset and writes edits straight back into the beans of the
 * list given to setAssets, so the caller reads results from that same list. On first bind a row's
 * loaded count is stored as its floor in mixLoadedTransferCount. The count can then be changed by
 * typing or with the minus and plus controls, checked against that floor and a ceiling of 9999.
 * After every count interaction the whole list goes to the CountChangeListener. Tapping the
 * after-transfer status reports the row position to the ItemClickListener, and tapping the name
 * opens the asset detail screen; both listeners are optional.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter;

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
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.binding.TransferDetailsItemBinding;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class TransfersCountAdapter extends RecyclerView.Adapter<TransfersCountAdapter.CountViewHolder> {

    private Context context;
    /**
     * Shared by reference with the caller and changed in place both while binding and by the edit
     * handlers.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;
    /**
     * May stay null; every call site checks before calling it.
     */
    private ItemClickListener itemClickListener;
    private CountChangeListener countChangeListener;

    public TransfersCountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return assets == null ? 0 : assets.size();
    }

    @NonNull
    @Override
    public CountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransferDetailsItemBinding binding = TransferDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CountViewHolder holder, int position) {
        // A floor of 0 counts as unset, so the first bind copies the current loaded count into it.
        // Later binds leave it alone because the count handlers never store a value below it. For
        // example, loaded 3 gives floor 3, and after the user raises the count to 5 a rebind still
        // keeps floor 3. A loaded count of 0 leaves the floor at 0, so this copy repeats on every
        // bind.
        if (assets.get(position).getMixLoadedTransferCount() == 0) {
            assets.get(position).setMixLoadedTransferCount(assets.get(position).getLoadedTransferCount());
        }
        // Count and remark are refreshed from the loaded count and transfer remark on every bind,
        // so they always match what the row shows.
        assets.get(position).setCount(assets.get(position).getLoadedTransferCount());
        assets.get(position).setRemark(assets.get(position).getTransferRemark());
        holder.binding.tvAssetName.setText(assets.get(position).getAssetName());
        holder.binding.tvAssetModel.setText(assets.get(position).getAssetNo());
        holder.binding.tvAssetType.setText(assets.get(position).getAssetTypeName());
        // Same chip styling as the read-only list: 2dp rounded corners, text coloured from indices
        // 1 to 3 fully opaque, and background using the alpha at index 0.
        holder.binding.tvAssetType.setClipToOutline(true);
        holder.binding.tvAssetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
            }
        });
        holder.binding.tvAssetType.setTextColor(Color.rgb((int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetType.setBackgroundColor(Color.argb((int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[0],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetState.setText(assets.get(position).getAssetStatusName());
        holder.binding.tvAssetState.setClipToOutline(true);
        holder.binding.tvAssetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
            }
        });
        holder.binding.tvAssetState.setTextColor(Color.rgb((int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        holder.binding.tvAssetState.setBackgroundColor(Color.argb((int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]));
        // An empty after-transfer colour falls back to the current status colour, so the status
        // text and arrow below always have a string to parse.
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterStatusColor())) {
            assets.get(position).setTransferAfterStatusColor(assets.get(position).getAssetStatusColor());
        }
        //额外设备 默认转出后的状态 同当前设备状态
        if (assets.get(position).getIsExtraAsset() == 2 &&
                TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())) {
            // Name, id and colour are copied together so the defaulted status in the bean is
            // complete; rows whose isExtraAsset is not 2 keep an empty status until one is chosen.
            assets.get(position).setTransferAfterStatus(assets.get(position).getAssetStatusName());
            assets.get(position).setTransferAfterStatusId(assets.get(position).getAssetStatusId());
            assets.get(position).setTransferAfterStatusColor(assets.get(position).getAssetStatusColor());
        }
        // An empty status shows blank text, but the tinted arrow is still attached.
        holder.binding.tvStatusChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getTransferAfterStatus()) ? "" : assets.get(position).getTransferAfterStatus());
        holder.binding.tvStatusChangeDetail.setTextColor(Color.rgb((int) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        // The arrow is rebuilt from its constant state and mutated before tinting, so this row's
        // tint does not spread to other users of the same resource. Its bounds are set by hand
        // because setCompoundDrawables uses the drawable's bounds exactly as given.
        Drawable right = ContextCompat.getDrawable(context, R.drawable.icon_gray_right_16x16);
        Drawable.ConstantState rightState = right.getConstantState();
        Drawable rightWrap = DrawableCompat.wrap(rightState == null ? right : rightState.newDrawable()).mutate();
        rightWrap.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        rightWrap.setTint(Color.rgb((int) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2],
                (int) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]));
        holder.binding.tvStatusChangeDetail.setCompoundDrawables(null, null, rightWrap, null);
        // Tapping the status text passes the row's current adapter position to the item click
        // listener, if one is set.
        holder.binding.tvStatusChangeDetail.setOnClickListener(v -> onRemarkClick(holder, v));
        // The remark label appears only for isExtraAsset 2; every other value hides it, which also
        // resets recycled rows.
        if (assets.get(position).getIsExtraAsset() == 2) {
            holder.binding.tvTransfersOut.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTransfersOut.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the int into the edit box's text.
        holder.binding.tvNumDetail.setText(assets.get(position).getLoadedTransferCount() + "");
        if (TextUtils.isEmpty(assets.get(position).getTransferRemark())) {
            holder.binding.tvRemarkDetail.setText("暂无");
        } else {
            holder.binding.tvRemarkDetail.setText(assets.get(position).getTransferRemark());
        }
        // All four listeners are reattached on every bind and look up their bean through the
        // holder's position when the event fires, so a recycled holder always acts on the row it
        // currently shows.
        holder.binding.tvNumDetail.setOnFocusChangeListener((v, hasFocus) -> onCountFocusChanged(holder, v, hasFocus));
        holder.binding.llSub.setOnClickListener(v -> onDecreaseClick(holder, v));
        holder.binding.llAdd.setOnClickListener(v -> onIncreaseClick(holder, v));
        holder.binding.llName.setOnClickListener(v -> onAssetClick(holder, v));
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Stores the caller's list without copying it, so the handlers below change the caller's
     * beans; the rebind also runs the floor capture for each row.
     */
    public void setAssets(List<AssetTransfersDetailBean.RideAssets> assets) {
        this.assets = assets;
        notifyDataSetChanged();
    }

    public void setCountChangeListener(CountChangeListener listener) {
        this.countChangeListener = listener;
    }

    /**
     * Handles taps on the after-transfer status text.
     */
    private void onRemarkClick(CountViewHolder holder, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Acts only when the box loses focus. With floor 3 and a last accepted count of 5: typing 8
     * stores 8 as both loaded count and count; typing 2, or leaving the box empty, shows the
     * minimum toast with 3 and puts 5 back; typing 12000 shows the maximum toast, leaves the
     * model at 5 and puts 5 back. Text that is not a plain integer makes
     * Integer.parseInt throw NumberFormatException. The listener receives the whole list in every
     * case.
     */
    private void onCountFocusChanged(CountViewHolder holder, View v, boolean hasFocus) {
        if (!hasFocus) {
            if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) &&
                    Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) >= assets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount()) {
                if (Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) > 9999) {
                    ToastUtils.getInstance().showToast(context, "最大签收数量：" + "9999", false);
                    holder.binding.tvNumDetail.setText(assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount() + "");
                } else {
                    assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));
                    assets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));
                }
            } else {
                ToastUtils.getInstance().showToast(context, "最小签收数量：" + assets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount(), false);
                holder.binding.tvNumDetail.setText(assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount() + "");
            }
            if (null != countChangeListener) {
                countChangeListener.onCountChanged(assets);
            }
        }
    }

    /**
     * Steps down only while the box is above the floor. With floor 3, a box showing 4 writes 3 to
     * the text, the loaded count and the count, while a box showing 3 only shows the minimum
     * toast. The listener is notified even when nothing changed.
     */
    private void onDecreaseClick(CountViewHolder holder, View v) {
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) &&
                Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) > assets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount()) {
            int count = Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) - 1;
            holder.binding.tvNumDetail.setText(count + "");
            assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(count);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(count);
        } else {
            ToastUtils.getInstance().showToast(context, "最小签收数量：" + assets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount(), false);
        }
        if (null != countChangeListener) {
            countChangeListener.onCountChanged(assets);
        }
    }

    /**
     * A box at or above 9999 only shows the maximum toast. Otherwise one is added and written to the
     * text, the loaded count and the count: with floor 3, 5 becomes 6, and because 6 is above 3
     * the add image is switched to the icon_sub_enable resource. An empty box shows the minimum
     * toast and writes nothing. The listener is notified on every tap.
     */
    private void onIncreaseClick(CountViewHolder holder, View v) {
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText())) {
            if (Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) >= 9999) {
                ToastUtils.getInstance().showToast(context, "最大签收数量：" + "9999", false);
            } else {
                int count = Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) + 1;
                if (count > assets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount()) {
                    holder.binding.imgSub.setImageResource(R.mipmap.icon_sub_enable);
                }
                holder.binding.tvNumDetail.setText(count + "");
                assets.get(holder.getAbsoluteAdapterPosition()).setLoadedTransferCount(count);
                assets.get(holder.getAbsoluteAdapterPosition()).setCount(count);
            }
        } else {
            ToastUtils.getInstance().showToast(context, "最小签收数量：" + assets.get(holder.getAbsoluteAdapterPosition()).getMixLoadedTransferCount(), false);
        }
        if (null != countChangeListener) {
            countChangeListener.onCountChanged(assets);
        }
    }

    /**
     * Resolves the row when tapped and opens the detail screen with that bean's name and id.
     */
    private void onAssetClick(CountViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AssetDetailActivity.start(context, assets.get(position).getAssetName(), assets.get(position).getAssetId());
    }

    /**
     * Receives the adapter position of the row whose status text was tapped; that position indexes
     * the list passed to setAssets.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the adapter's own list reference, already updated, after every count interaction,
     * including rejected ones.
     */
    public interface CountChangeListener {
        void onCountChanged(List<AssetTransfersDetailBean.RideAssets> assets);
    }

    /**
     * Keeps the inflated binding so the bind code and the handlers can reach the row's views
     * directly.
     */
    class CountViewHolder extends RecyclerView.ViewHolder {

        TransferDetailsItemBinding binding;

        public CountViewHolder(@NonNull TransferDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
