/*
 * Opens DetailActivity for the current machine when the detail row is tapped, after filtering taps
 * through the AspectClickUtils guard.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.detail.DetailActivity;

class DetailClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	DetailClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// When ClickConfig disables the guard, it is bypassed and nothing is recorded.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// Once a last view exists, only that same view is throttled; a tap on another view
				// passes straight on.
				if (AspectClickUtils.getLastView(aspect) == v && System.currentTimeMillis()
						- AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
					< AspectClickUtils.getInterval(aspect)) {
				// Before any view has been recorded, every tap inside the interval is dropped.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;
			}
			// The interval and filter are refreshed only on an accepted tap, so the next
			// comparison uses the settings current at this tap.
			AspectClickUtils.setLastView(aspect, v);
			AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
			AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
			AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
			if (AspectClickUtils.getFilter(aspect) == null) {
				handleClick();
				return;
			}
			// A configured filter has the final say for each view.
			if (AspectClickUtils.getFilter(aspect).isClickable(v)) {
				handleClick();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void handleClick() {
		Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
		// The machine is identified to the detail screen by its mid under "id".
		intent.putExtra("id", fragment.machineInfo.getMid());
		fragment.startActivity(intent);
	}
}
