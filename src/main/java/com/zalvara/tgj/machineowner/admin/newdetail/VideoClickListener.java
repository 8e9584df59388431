/*
 * Asks the presenter to load video information for the current machine; the answer returns through
 * the fragment's showVideo, which opens PlayVideoActivity.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class VideoClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	VideoClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// With the guard disabled, every tap requests video.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// Repeat taps on the same view within the interval are dropped, which avoids
				// duplicate loadVideo requests.
				if (AspectClickUtils.getLastView(aspect) == v && System.currentTimeMillis()
						- AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
					< AspectClickUtils.getInterval(aspect)) {
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;
			}
			// The accepted tap is recorded, and the interval and filter are re-read.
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
			// Errors are printed, not rethrown.
			e.printStackTrace();
		}
	}

	/**
	 * The whole MachineInfo is passed, not just the mid. The video row is disabled while GPS is
	 * unbound.
	 */
	private void handleClick() {
		((NewAdminMachinePresenter) fragment.presenter).loadVideo(fragment.machineInfo);
	}
}
