/*
 * RecyclerView adapter for asset rows. Each row shows the asset name and count, a type label and a
 * status label coloured from server colour strings, the machine number and the address. Tapping
 * the name row opens AssetDetailActivity. Rows pile up through addItems and are removed only by
 * clear, and both redraw the whole list.
 */
package com.zalvara.tgj.machineowner.assets.parameter.adapter;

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
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AssetParameterItemBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.AssetViewHolder> implements Filterable {

	/**
	 * Assigned once in the constructor and never replaced, so the null checks below never see
	 * null.
	 */
	private List<ParamAssetBean> items;
	private Context context;

	public AssetAdapter(Context context){
		this.context = context;
		items = new ArrayList<>();
	}

	public void clear(){
		if (items != null){
			items.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * The parameter shadows the field; a null list is ignored, and any other list is appended,
	 * never swapped in.
	 */
	public void addItems(List<ParamAssetBean> items){
		if (items != null){
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(@NonNull AssetViewHolder viewHolder, int position) {
		// The current_asset_name_and_num string is filled with the asset name, then the asset
		// count.
		viewHolder.binding.tvAssetBelongToMachineDetail.setText(String.format(context.getString(R.string.current_asset_name_and_num),
				items.get(position).getAssetName(),items.get(position).getAssetCount()));
		viewHolder.binding.tvAssetStatus.setText(items.get(position).getAssetType());

		// parsed colors are indexed as alpha, red, green, blue
		viewHolder.binding.tvAssetStatus.setTextColor(Color.rgb((int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[1],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[2],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[3]));
		// The background takes all four components, while the text colour above uses only indexes
		// 1 to 3, so Color.rgb makes the text fully opaque. If the parsed values were {128, 255,
		// 0, 0}, the text would be solid red on a half-transparent red background.
		viewHolder.binding.tvAssetStatus.setBackgroundColor(Color.argb((int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[0],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[1],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[2],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetTypeColor())[3]));



		// The view named assetName carries the status text, and its colours come from
		// getAssetStatusColor, handled the same way as the type label.
		viewHolder.binding.tvAssetName.setText(items.get(position).getAssetStatus());
		viewHolder.binding.tvAssetName.setTextColor(Color.rgb((int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[1],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[2],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[3]));
		viewHolder.binding.tvAssetName.setBackgroundColor(Color.argb((int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[0],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[1],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[2],
				(int)ColorParser.getInstance().parseRgba(items.get(position).getAssetStatusColor())[3]));

		// A null or empty machine number shows "--".
		viewHolder.binding.tvAssetBelongToMachine.setText(TextUtils.isEmpty(items.get(position).getMachineNo())?"--":items.get(position).getMachineNo());

		viewHolder.binding.tvAssetAddressDetail.setText(items.get(position).getAssetAddress());

		viewHolder.binding.llName.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// The row is looked up at click time through getAbsoluteAdapterPosition, not the
				// bound position, so a recycled or shifted holder opens the asset it shows now.
				// The activity gets that asset's name and id.
				AssetDetailActivity.start(context,items.get(viewHolder.getAbsoluteAdapterPosition()).getAssetName(),items.get(viewHolder.getAbsoluteAdapterPosition()).getAssetId());
			}
		});

	}



	@NonNull
	@Override
	public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToParent is false because the RecyclerView attaches the row view itself.
		AssetParameterItemBinding binding = AssetParameterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new AssetViewHolder(binding);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				String query = charSequence.toString().trim();
				if (!TextUtils.isEmpty(query)){
					query = query.toUpperCase(Locale.ROOT);
					List<ParamAssetBean> filterList = new ArrayList<>();

				}
				return new FilterResults();
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

			}
		};
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * The holder keeps the generated binding so onBindViewHolder can reach the views without
	 * lookups.
	 */
	public class AssetViewHolder extends RecyclerView.ViewHolder {
		AssetParameterItemBinding binding;
		public AssetViewHolder(@NonNull AssetParameterItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
