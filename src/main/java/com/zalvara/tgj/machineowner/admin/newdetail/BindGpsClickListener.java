/*
 * Runs the GPS bind-or-unbind action for the fragment's bind row, behind a repeat-tap guard held
 * by AspectClickUtils. An owner goes to the unbind dialog when bind is non-empty, or to camera
 * permission and the QR scanner when it is empty. Non-owners get a forbid toast.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class BindGpsClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	BindGpsClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// When the guard is switched off in ClickConfig, the action runs on every tap.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// A repeat tap on the same view inside the stored interval is dropped and also
				// restarts the timer. For example, taps 300 ms apart against a 500 ms interval
				// keep being dropped.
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
			// An accepted tap records the view and time, and reloads the interval and filter from
			// ClickConfig for the next comparison.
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
			// Failures are printed and swallowed, so they never escape the click dispatch.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		if (fragment.machineInfo.isOwner()) {
			if (!TextUtils.isEmpty(fragment.machineInfo.getBind())) {
				// 已绑定，需解绑
				fragment.showUnbindDialog(fragment.machineInfo.getMid());
			} else {
				// 未绑定，需绑定GPS
				requestPermissions();
			}
		} else {
			ToastUtils.getInstance().showToast(fragment.getActivity(), R.string.forbid, false);
		}
	}

	/**
	 * The camera is requested because binding reads a QR code; BindGpsPermissionCallback starts
	 * the scanner once permission is granted.
	 */
	private void requestPermissions() {
		PermissionRequester.requestFragmentPermission(fragment,
				Manifest.permission.CAMERA,
				new BindGpsPermissionCallback(BindGpsClickListener.this));
	}
}
