/*
 * Shows a growing list of ParamAssetBean records as rows of a RecyclerView, one
 * AssetParameterItemBinding per row. Callers reset the list with clear and append pages with
 * addItems, and each call redraws every row. While binding, each row splits the record's type and
 * status color values into ARGB parts through ColorUtils and uses them for label text and
 * background. A click on the row's name area opens AssetDetailActivity for that asset.
 */
package com.zalvara.tgj.machineowner.assets.parameter.machineasset.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ParamAssetBean;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AssetParameterItemBinding;
import com.zalvara.tgj.common.utils.ColorUtils;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.AssetViewHolder>
        implements Filterable {

    /**
     * Created once in the constructor and only changed in place by clear and addItems, so it is
     * never null after construction.
     */
    private List<ParamAssetBean> items;
    /**
     * Kept for the adapter's lifetime and used to read the format string and to start the detail
     * screen from a row click.
     */
    private Context context;

    public AssetAdapter(Context context) {
        this.context = context;
        items = new ArrayList<ParamAssetBean>();
    }

    /**
     * Keeps the same list object and only empties it, so the next addItems starts from an empty
     * list and old results do not mix with new ones.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends instead of replacing, so successive pages add up. A null page is ignored and causes
     * no redraw.
     */
    public void addItems(List<ParamAssetBean> assetBean) {
        if (assetBean != null) {
            items.addAll(assetBean);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AssetParameterItemBinding itemBinding =
                AssetParameterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AssetViewHolder holder = new AssetViewHolder(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {
        // The format string receives the asset name first and then the count, so the resource's
        // placeholders must follow that order.
        holder.binding.tvAssetBelongToMachineDetail.setText(String.format(context.getString(R.string.current_asset_name_and_num),
                items.get(position).getAssetName(),
                items.get(position).getAssetCount()));
        // 颜色数组依次为 A、R、G、B
        holder.binding.tvAssetStatus.setText(items.get(position).getAssetType());
        // Text color uses only parts 1 to 3, so Color.rgb makes it fully opaque, while the
        // background also uses alpha. Each part is cast to Integer. For example, the array [0x33,
        // 255, 0, 0] gives opaque red text on a red background at alpha 0x33, which is about 20
        // percent.
        holder.binding.tvAssetStatus.setTextColor(Color.rgb((Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[1],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[2],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[3]));
        holder.binding.tvAssetStatus.setBackgroundColor(Color.argb((Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[0],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[1],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[2],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetTypeColor())[3]));

        // The view named assetName receives the status text and takes the status color with the
        // same alpha split as above.
        holder.binding.tvAssetName.setText(items.get(position).getAssetStatus());
        holder.binding.tvAssetName.setTextColor(Color.rgb((Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[1],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[2],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[3]));
        holder.binding.tvAssetName.setBackgroundColor(Color.argb((Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[0],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[1],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[2],
                (Integer) ColorUtils.getInstance().toArgbArray(items.get(position).getAssetStatusColor())[3]));
        // A fixed label; it is not read from the record.
        holder.binding.tvAssetAddressDetail.setText("初始所属机械");
        // 设置所属机械编号
        holder.binding.tvAssetBelongToMachine.setText(TextUtils.isEmpty(items.get(position).getMachineNo()) ? "--" : items.get(position).getMachineNo());
        holder.binding.tvAssetAddressDetail.setText(items.get(position).getAssetAddress());

        holder.binding.llName.setOnClickListener(new ClickListener() {
            @Override
            protected void onViewClick(View view) {
                // The position is read when the click happens, not captured at bind time, so a row
                // that has moved since binding still opens the asset it currently shows.
                AssetDetailActivity.start(context, items.get(holder.getAbsoluteAdapterPosition()).getAssetName(), items.get(holder.getAbsoluteAdapterPosition()).getAssetId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the list is null, otherwise its size.
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The text is trimmed, then upper-cased with Locale.ROOT so the result does not
                // depend on the device language.
                String charString = charSequence.toString().trim();
                if (!TextUtils.isEmpty(charString)) {
                    charString = charString.toUpperCase(Locale.ROOT);
                    List<ParamAssetBean> filteredList = new ArrayList<>();
                }

                // 未做筛选，始终返回空结果
                FilterResults filterResults = new FilterResults();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            }
        };
    }


    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    public class AssetViewHolder extends RecyclerView.ViewHolder {
        AssetParameterItemBinding binding;

        public AssetViewHolder(@NonNull AssetParameterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
