/*
 * Opens MachineHistoryActivity for the current machine from the history row, filtered by the
 * repeat-tap guard. Like the work-time row, this row is disabled when GPS is unbound.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.admin.history.MachineHistoryActivity;

class HistoryClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	HistoryClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// The guard is bypassed when ClickConfig is off.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// A second tap on the same view before the interval ends is ignored and pushes the
				// reference time forward.
				if (AspectClickUtils.getLastView(aspect) == v && System.currentTimeMillis()
						- AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
					< AspectClickUtils.getInterval(aspect)) {
				// Before any view has been recorded, all taps inside the interval are ignored.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;
			}
			// This tap is stored, and the interval and filter are refreshed.
			AspectClickUtils.setLastView(aspect, v);
			AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
			AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
			AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
			if (AspectClickUtils.getFilter(aspect) == null) {
				handleClick();
				return;
			}
			// The filter may still reject the view.
			if (AspectClickUtils.getFilter(aspect).isClickable(v)) {
				handleClick();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void handleClick() {
		Intent intent = new Intent(
				fragment.getActivity(),
				MachineHistoryActivity.class);
		Bundle bundle = new Bundle();
		// As for the work-time screen, the mid is wrapped in a Bundle under "bundle".
		bundle.putString("id", fragment.machineInfo.getMid());
		intent.putExtra("bundle", bundle);
		fragment.startActivity(intent);
	}
}
