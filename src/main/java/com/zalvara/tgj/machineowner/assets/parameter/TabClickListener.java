/*
 * Switches between the machine and asset tabs by writing the activity's package-private fields
 * directly. It clears both indicators and both tab styles, then marks the tapped tab, installs a
 * new adapter for it, and shows that tab's filter bar. It then clears the filters and calls
 * reloadList, which reads currentTab, so the tab must be set first.
 */
package com.zalvara.tgj.machineowner.assets.parameter;

import android.view.View;

import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.assets.parameter.adapter.AssetAdapter;
import com.zalvara.tgj.machineowner.assets.parameter.adapter.MachineAdapter;

// 切换机械 / 其他资产 tab
final class TabClickListener implements View.OnClickListener {

	final ManagerAssetsParameterActivity activity;

	TabClickListener(ManagerAssetsParameterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both indicators and styles are cleared first so only the tapped tab ends up marked.
		activity.binding.imageStatus1.setVisibility(View.GONE);
		activity.binding.imageStatus2.setVisibility(View.GONE);
		activity.resetTabStyles();
		switch (v.getId()) {
			case R.id.layout_status_1:
				// currentTab is set before reloadList, which chooses the query from it.
				activity.currentTab = 1;
				activity.setTabSelectedStyle(activity.binding.status1);
				activity.binding.imageStatus1.setVisibility(View.VISIBLE);
				activity.machineAdapter = new MachineAdapter(activity);
				activity.binding.rvAssetParameter.setAdapter(activity.machineAdapter);
				activity.binding.rlMachinePopLayout.setVisibility(View.VISIBLE);
				activity.binding.rlAssetPopLayout.setVisibility(View.GONE);
				// Filters are reset before the reload so the first page of the new tab is asked
				// for without the old source filter.
				activity.resetFilters();
				activity.reloadList();
				break;
			case R.id.layout_status_2:
				activity.setTabSelectedStyle(activity.binding.status2);
				activity.currentTab = 2;
				activity.binding.imageStatus2.setVisibility(View.VISIBLE);
				activity.assetAdapter = new AssetAdapter(activity);
				activity.binding.rvAssetParameter.setAdapter(activity.assetAdapter);
				activity.binding.rlMachinePopLayout.setVisibility(View.GONE);
				activity.binding.rlAssetPopLayout.setVisibility(View.VISIBLE);
				activity.resetFilters();
				activity.reloadList();
				break;
		}
	}
}
