/*
 * Shows who authorized this machine and when, in a single-button dialog, when the authorization
 * record row is tapped. Taps pass the same AspectClickUtils repeat guard as the other rows.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class AuthRecordClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	AuthRecordClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// With the guard off, the dialog is shown on every tap.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// If the same view is tapped again within the interval, the tap is dropped and the
				// timer restarts.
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
			// An accepted tap is remembered with its view and time, and the interval and filter
			// are reloaded for the next tap.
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
			// Errors are only printed.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		SingleConfirmDialog dialog = new SingleConfirmDialog();
		// getAuthAt is formatted by DateUtils. The line reads the time, then "由用户" (by user), the
		// nickname, the phone in full-width brackets and "授权" (authorized).
		String authorTime = DateUtils.formatDateTime(fragment.machineInfo.getAuthAt());
		String content = authorTime + " 由用户 " + fragment.machineInfo.getAuthNickname() + "（"+fragment.machineInfo.getAuthPhone()+"）授权";
		// The main text is left empty, so the second line carries the whole record.
		dialog.setContentText("");
		dialog.setSecondContentText(content);
		dialog.setCallback(new AuthRecordDialogCallback(AuthRecordClickListener.this, dialog));
		dialog.show(fragment.getChildFragmentManager(), null);
	}
}
