/*
 * Renders the assets of a transfer as editable rows and keeps each row's count in a list shared
 * with the caller. onBindViewHolder fills the name and number, rounded coloured type and status
 * labels, and the after-transfer status; when the after-transfer status is missing, it falls back
 * to the current status and writes that fallback into the model. The count field changes by
 * typing, plus or minus, bounded below by the loaded transfer count and above by 9999. Accepted
 * values are stored with setCount, and the whole list is reported to OnListChangeListener. Tapping
 * the after-status forwards the position to OnItemClickListener; tapping the name opens
 * AssetDetailActivity.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.adapter;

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
import com.zalvara.tgj.binding.TransferDetailsItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.List;

public class TransferAssetAdapter extends RecyclerView.Adapter<TransferAssetAdapter.AssetViewHolder> {


    private Context context;
    /**
     * setAssets stores the caller's reference, and binds and click handlers mutate these items in
     * place, so the caller sees every change.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;

    public TransferAssetAdapter(Context context) {
        this.context = context;
    }


    class AssetViewHolder extends RecyclerView.ViewHolder {

        TransferDetailsItemBinding binding;

        public AssetViewHolder(@NonNull TransferDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the row's absolute adapter position when the after-status text is tapped.
         */
        void onItemClick(int position);
    }


    public interface OnListChangeListener {
        /**
         * Receives the whole asset list after each count interaction, not only the changed item.
         */
        void onListChanged(List<AssetTransfersDetailBean.RideAssets> assets);
    }

    private OnItemClickListener itemClickListener;

    private OnListChangeListener listChangeListener;

    @Override
    public int getItemCount() {
        // A null list, before setAssets is called or after null is passed to it, shows no rows.
        return assets == null ? 0 : assets.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final AssetViewHolder holder, final int position) {
        // A count not set yet starts from the loaded transfer count, and the transfer remark is
        // copied into remark. A rebound row keeps the count the user chose, matching the value
        // written into numDetailEdit below.
        if (assets.get(position).getCount() == 0) {
            assets.get(position).setCount(assets.get(position).getLoadedTransferCount());
        }
        assets.get(position).setRemark(assets.get(position).getTransferRemark());

        holder.binding.tvAssetName.setText(assets.get(position).getAssetName());
        holder.binding.tvAssetModel.setText(assets.get(position).getAssetNo());

        holder.binding.tvAssetType.setText(assets.get(position).getAssetTypeName());
        holder.binding.tvAssetType.setClipToOutline(true);
        // The outline provider rounds the label to a 2dp corner radius, and setClipToOutline makes
        // the background follow that shape.
        holder.binding.tvAssetType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DensityUtils.dpToPx(context.getResources(), 2f));
            }
        });
        // parseRgba is indexed with 0 as alpha and 1 to 3 as colour. The text takes only the
        // colour parts, so it is opaque, while the background below also applies the alpha. Each
        // component reparses the colour string.
        holder.binding.tvAssetType.setTextColor(
                Color.rgb(
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3]
                )
        );
        holder.binding.tvAssetType.setBackgroundColor(
                Color.argb(
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[0], // alpha
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[1], // red
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[2], // green
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetTypeColor())[3] // blue
                )
        );

        holder.binding.tvAssetState.setText(assets.get(position).getAssetStatusName());
        holder.binding.tvAssetState.setClipToOutline(true);
        holder.binding.tvAssetState.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DensityUtils.dpToPx(context.getResources(), 2f));
            }
        });
        // Same rounded shape and colour scheme as the type label, driven by the status colour
        // instead.
        holder.binding.tvAssetState.setTextColor(
                Color.rgb(
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3]
                )
        );
        holder.binding.tvAssetState.setBackgroundColor(
                Color.argb(
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[0], // alpha
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[1], // red
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[2], // green
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getAssetStatusColor())[3] // blue
                )
        );


        // The two fallbacks run in order: a missing colour is filled first, then a missing status
        // copies name, id and colour from the current asset status. These writes persist in the
        // shared list, so later binds and the change listener see the fallback values.
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterStatusColor())) {
            assets.get(position).setTransferAfterStatusColor(assets.get(position).getAssetStatusColor());
        }
        if (TextUtils.isEmpty(assets.get(position).getTransferAfterStatus())) {
            assets.get(position).setTransferAfterStatus(assets.get(position).getAssetStatusName());
            assets.get(position).setTransferAfterStatusId(assets.get(position).getAssetStatusId());
            assets.get(position).setTransferAfterStatusColor(assets.get(position).getAssetStatusColor());
        }
        holder.binding.tvStatusChangeDetail.setText(TextUtils.isEmpty(assets.get(position).getTransferAfterStatus()) ? "" : assets.get(position).getTransferAfterStatus());
        holder.binding.tvStatusChangeDetail.setTextColor(
                Color.rgb(
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]
                )
        );
        Drawable drawableRed = ContextCompat.getDrawable(context, R.drawable.icon_gray_right_16x16);
        // The drawable is rebuilt from its constant state and mutated, so tinting it does not
        // alter other users of the same resource drawable.
        Drawable.ConstantState constantState = drawableRed.getConstantState();
        Drawable drawable = DrawableCompat.wrap(constantState == null ? drawableRed : constantState.newDrawable()).mutate();
        // Explicit bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with whatever bounds the drawable already has.
        drawable.setBounds(0, 0, drawableRed.getMinimumWidth(), drawableRed.getMinimumHeight());
        drawable.setTint(
                Color.rgb(
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[1],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[2],
                        (Integer) ColorParser.getInstance().parseRgba(assets.get(position).getTransferAfterStatusColor())[3]
                )
        );
        holder.binding.tvStatusChangeDetail.setCompoundDrawables(null, null, drawable, null);
        // Tapping the after-status text only forwards the position; the adapter itself changes
        // nothing.
        holder.binding.tvStatusChangeDetail.setOnClickListener(view -> onRemoveClick(holder, view));

        holder.binding.tvTransfersOut.setVisibility(View.GONE);
        holder.binding.tvNumDetail.setText("" + assets.get(position).getCount());
        if (TextUtils.isEmpty(assets.get(position).getTransferRemark())) {
            holder.binding.tvRemarkDetail.setText("暂无");
        } else {
            holder.binding.tvRemarkDetail.setText(assets.get(position).getTransferRemark());
        }

        // The handlers look up getAbsoluteAdapterPosition when the event fires, not the bound
        // position, so they act on the item the holder shows now even if rows moved after binding.
        holder.binding.tvNumDetail.setOnFocusChangeListener((view, focused) -> onCountFocusChanged(holder, view, focused));
        holder.binding.llSub.setOnClickListener(view -> onMinusClick(holder,view));
        holder.binding.llAdd.setOnClickListener(v -> onPlusClick(holder,v));

        holder.binding.llName.setOnClickListener(v -> onAssetClick(holder, v));
    }

    private void onAssetClick(AssetViewHolder holder, View v) {
        AssetDetailActivity.start(context,assets.get(holder.getAbsoluteAdapterPosition()).getAssetName(),assets.get(holder.getAbsoluteAdapterPosition()).getAssetId());
    }


    private void onCountFocusChanged(AssetViewHolder holder, View view, boolean focused) {
        // Validation runs only when the field loses focus; gaining focus does nothing.
        if (!focused) {
            // Example with a loaded count of 3: typing 2 or clearing the field shows the minimum
            // toast and resets the text to 3 without touching count. Typing 7 stores 7. Typing
            // 10000 shows the maximum toast, leaves the stored count unchanged and puts it back in
            // the text.
            if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) &&
                    parseCount(holder.binding.tvNumDetail.getText()) >= assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()) {
                if (parseCount(holder.binding.tvNumDetail.getText()) > 9999) {
                    ToastUtils.getInstance().showToast(context, "最大签收数量：" + 9999, false);
                    holder.binding.tvNumDetail.setText("" + assets.get(holder.getAbsoluteAdapterPosition()).getCount());
                } else {
                    assets.get(holder.getAbsoluteAdapterPosition()).setCount(Integer.parseInt(holder.binding.tvNumDetail.getText().toString()));
                }
            } else {
                ToastUtils.getInstance().showToast(context, "最小签收数量：" + assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount(), false);
                holder.binding.tvNumDetail.setText("" + assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount());
            }
            // The listener is notified on every focus loss, whether or not the value was accepted.
            if (listChangeListener != null) {
                listChangeListener.onListChanged(assets);
            }
        }
    }

    private long parseCount(CharSequence text) {
        try {
            return Long.parseLong(text.toString());
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private void onRemoveClick(AssetViewHolder holder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
        }
    }

    private void onPlusClick(AssetViewHolder holder, View view){
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText())) {
            // At 9999 or more only the toast is shown. Example with a loaded count of 3 and text
            // 3: count becomes 4, which exceeds 3, so addImage gets the icon_sub_enable image, the
            // text shows 4 and the model stores 4.
            if (Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) >= 9999) {
                ToastUtils.getInstance().showToast(context, "最大签收数量：" + 9999, false);
            } else {
                int count = Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) + 1;
                if (count > assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()) {
                    holder.binding.imgSub.setImageResource(R.mipmap.icon_sub_enable);
                }
                holder.binding.tvNumDetail.setText("" + count);
                assets.get(holder.getAbsoluteAdapterPosition()).setCount(count);
            }
        } else {
            // An empty field is not incremented; only the minimum toast is shown.
            ToastUtils.getInstance().showToast(context, "最小签收数量：" + assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount(), false);
        }
        // As with minus and focus loss, the listener fires even when nothing changed.
        if (listChangeListener != null) {
            listChangeListener.onListChanged(assets);
        }
    }

    private void onMinusClick(AssetViewHolder holder, View view){
        // Decrements only while the text is above the loaded count, so the loaded count is the
        // floor. Example with a loaded count of 3: 5 becomes 4, 4 becomes 3, and at 3 only the
        // minimum toast appears.
        if (!TextUtils.isEmpty(holder.binding.tvNumDetail.getText()) && Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) > assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount()) {
            int count = Integer.parseInt(holder.binding.tvNumDetail.getText().toString()) - 1;
            holder.binding.tvNumDetail.setText("" + count);
            assets.get(holder.getAbsoluteAdapterPosition()).setCount(count);
        } else {
            ToastUtils.getInstance().showToast(context, "最小签收数量：" + assets.get(holder.getAbsoluteAdapterPosition()).getLoadedTransferCount(), false);
        }
        if (listChangeListener != null) {
            listChangeListener.onListChanged(assets);
        }
    }



    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView adds the row to the parent itself.
        TransferDetailsItemBinding inflate = TransferDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AssetViewHolder(inflate);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAssets(List<AssetTransfersDetailBean.RideAssets> assets) {
        this.assets = assets;
        // notifyDataSetChanged rebinds every row, which also re-applies the count start and the
        // status fallbacks to each item.
        notifyDataSetChanged();
    }

    public void setListChangeListener(OnListChangeListener listChangeListener) {
        this.listChangeListener = listChangeListener;
    }
}
