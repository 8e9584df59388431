/*
 * RecyclerView adapter for machine rows. Each row shows the number, name, asset count, a source
 * badge, the second type name, a rest-status badge, the code and the address. Its two tap targets
 * open the machine's asset list and the machine detail, and both pass on the number and id. The
 * search screen feeds it from showSearchResult and clears it before every page-1 request, because
 * addMachines only appends.
 */
package com.zalvara.tgj.machineowner.assets.parameter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ParamMachineBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ItemAssetsParameterMachineLayoutBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;
import com.zalvara.tgj.machineowner.assets.parameter.machineasset.MachineAssetsListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MachineAdapter extends RecyclerView.Adapter<MachineAdapter.MachineViewHolder> implements Filterable {

	/**
	 * Assigned once in the constructor and never replaced, so it is never null in practice.
	 */
	private List<ParamMachineBean> machines;
	private Context context;

	public MachineAdapter(Context context){
		this.context = context;

		machines = new ArrayList<>();
	}

	public void clear(){
		if (machines != null){
			machines.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends rather than replaces, so pages 1, 2 and 3 build up in order; a null list is ignored.
	 */
	public void addMachines(List<ParamMachineBean> machines){
		if (machines != null){
			this.machines.addAll(machines);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(@NonNull MachineViewHolder viewHolder, int position) {
		// Shows the machine number, or "--" when it is null or empty.
		viewHolder.binding.machineComeFrom.setText(TextUtils.isEmpty(machines.get(position).getMachineNo()) ?"--":machines.get(position).getMachineNo());

		// The view named machineAssetNum shows the machine name.
		viewHolder.binding.machineAssetNum.setText(machines.get(position).getMachineName());

		// Shows the asset count through current_machine_asset_num; the same view is the tap target
		// for the asset list below.
		viewHolder.binding.machineAddressDetail.setText(String.format(context.getString(R.string.current_machine_asset_num),
				machines.get(position).getAssetCount()));



		// Visibility is set in both branches because holders are recycled; without the GONE
		// branch, a badge from an earlier row would stay on a row with no source.
		if (!TextUtils.isEmpty(machines.get(position).getMachineSource())){
			viewHolder.binding.machineBranch.setText(machines.get(position).getMachineSource());
			viewHolder.binding.machineBranch.setVisibility(View.VISIBLE);
			// A source that starts with the literal 自有 takes F0091FF with month_rent_bg, and any
			// other non-empty source takes FFA6400 with hour_rent.
			if (machines.get(position).getMachineSource().startsWith("自有")) {
				viewHolder.binding.machineBranch.setTextColor(context.getResources().getColor(R.color.F0091FF));
				viewHolder.binding.machineBranch.setBackgroundResource(R.drawable.month_rent_bg);
			}else {
				viewHolder.binding.machineBranch.setTextColor(context.getResources().getColor(R.color.FFA6400));
				viewHolder.binding.machineBranch.setBackgroundResource(R.drawable.hour_rent);
			}
		}
		else {
			viewHolder.binding.machineBranch.setVisibility(View.GONE);
		}
		viewHolder.binding.machineNameplateNo.setText(machines.get(position).getSecondTypeName());


		if (!TextUtils.isEmpty(machines.get(position).getRestStatus())) {
			viewHolder.binding.machineNameplate.setText(machines.get(position).getRestStatus());
			viewHolder.binding.machineNameplate.setVisibility(View.VISIBLE);
			// A new outline provider is set on each bind. It builds a rounded rectangle from the
			// view's size at the time the outline is asked for, so it follows later size changes.
			viewHolder.binding.machineNameplate.setOutlineProvider(new ViewOutlineProvider() {
				@Override
				public void getOutline(View view, Outline outline) {
					// The corner radius is 2dp, converted to pixels by DensityUtils.dp2px for the
					// current screen density.
					outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 2.0F));
				}
			});
			// parsed colors are indexed as alpha, red, green, blue
			viewHolder.binding.machineNameplate.setTextColor(Color.rgb((int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[1],
					(int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[2],
					(int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[3]));

			// The background keeps the parsed alpha at index 0, while the text colour above is
			// always opaque because Color.rgb ignores it.
			viewHolder.binding.machineNameplate.setBackgroundColor(Color.argb((int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[0],
					(int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[1],
					(int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[2],
					(int)ColorParser.getInstance().parseRgba(machines.get(position).getRestStatusColor())[3]));

		}else {
			// The badge is hidden when there is no rest status, for the same recycling reason as
			// the source badge.
			viewHolder.binding.machineNameplate.setVisibility(View.GONE);
		}
		// The view named machineName shows the machine code.
		viewHolder.binding.machineName.setText(machines.get(position).getMachineCode());
		viewHolder.binding.machineAddress.setText(machines.get(position).getAddress());


		viewHolder.binding.machineAddressDetail.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// The position is read at click time, so the tap opens the asset list for the
				// machine this holder shows now.
				MachineAssetsListActivity.start(context, machines.get(viewHolder.getAbsoluteAdapterPosition()).getMachineNo(), machines.get(viewHolder.getAbsoluteAdapterPosition()).getId());
			}
		});

		viewHolder.binding.itemClickRegion.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// The whole item region opens the machine detail with the same number and id pair.
				MachineDetailActivity.start(context, machines.get(viewHolder.getAbsoluteAdapterPosition()).getMachineNo(),machines.get(viewHolder.getAbsoluteAdapterPosition()).getId());
			}
		});
	}



	@NonNull
	@Override
	public MachineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToParent is false because the RecyclerView attaches the row view itself.
		ItemAssetsParameterMachineLayoutBinding binding = ItemAssetsParameterMachineLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new MachineViewHolder(binding);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				String query = charSequence.toString().trim();
				if (!TextUtils.isEmpty(query)){
					query = query.toUpperCase(Locale.ROOT);
					List<ParamMachineBean> filterList = new ArrayList<>();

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
		return machines == null ? 0 : machines.size();
	}

	/**
	 * The holder keeps the generated binding so each bind reaches its views directly.
	 */
	public class MachineViewHolder extends RecyclerView.ViewHolder {
		ItemAssetsParameterMachineLayoutBinding binding;
		public MachineViewHolder(@NonNull ItemAssetsParameterMachineLayoutBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
