/*
 * Opens AuthorizeActivity for the current machine when its owner taps the authorization row, after
 * the shared repeat-tap guard; others get a forbid toast. The row is hidden for authorized
 * machines and disabled while GPS is unbound.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.admin.authorize.AuthorizeActivity;

class AuthorizeClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	AuthorizeClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// The guard is skipped when ClickConfig is disabled.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// The same view tapped again too soon is dropped, and the reference time moves to
				// this tap.
				if (AspectClickUtils.getLastView(aspect) == v && System.currentTimeMillis()
						- AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
					< AspectClickUtils.getInterval(aspect)) {
				// With no view stored yet, any tap inside the interval is dropped.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;
			}
			// The accepted tap is recorded, and the interval and filter are reloaded.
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
			// An exception ends the click silently after being printed.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		// isOwner is checked here as well, even though the row's visibility already depends on
		// isAuth.
		if (fragment.machineInfo.isOwner()) {
			Intent intent = new Intent(fragment.getActivity(), AuthorizeActivity.class);
			intent.putExtra("id", fragment.machineInfo.getMid());
			fragment.startActivity(intent);
		} else {
			ToastUtils.getInstance().showToast(fragment.getActivity(), R.string.forbid, false);
		}
	}
}
