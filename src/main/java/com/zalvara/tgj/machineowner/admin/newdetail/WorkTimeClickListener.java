/*
 * Opens WorkTimeActivity for the current machine when the work-time row is tapped, behind the
 * shared repeat-tap guard. The row is disabled while GPS is unbound, so this fires only for bound
 * machines.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.admin.worktime.WorkTimeActivity;

class WorkTimeClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	WorkTimeClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// There is no guard when ClickConfig is disabled.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// A repeat tap on the same view inside the interval is dropped, and the dropped
				// tap's time becomes the new reference.
				if (AspectClickUtils.getLastView(aspect) == v && System.currentTimeMillis()
						- AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
					< AspectClickUtils.getInterval(aspect)) {
				// With no remembered view, the interval applies to any tap.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;
			}
			// The accepted tap is recorded, and the interval and filter are refreshed.
			AspectClickUtils.setLastView(aspect, v);
			AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
			AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
			AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
			if (AspectClickUtils.getFilter(aspect) == null) {
				handleClick();
				return;
			}
			if (AspectClickUtils.getFilter(aspect).isClickable(v)) {
				handleClick();
			}
		} catch (Throwable e) {
			// Failures are printed and then swallowed.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		Intent intent = new Intent(fragment.getActivity(), WorkTimeActivity.class);
		Bundle bundle = new Bundle();
		// The mid travels inside a nested Bundle stored under "bundle", not as a top-level extra.
		bundle.putString("id", fragment.machineInfo.getMid());
		intent.putExtra("bundle", bundle);
		fragment.startActivity(intent);
	}
}
