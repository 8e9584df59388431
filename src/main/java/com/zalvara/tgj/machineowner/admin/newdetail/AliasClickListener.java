/*
 * Opens the fragment's alias dialog, prefilled with the current alias, when the alias row is
 * tapped, behind the shared repeat-tap guard.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class AliasClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	AliasClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// Without the guard, every tap opens a dialog.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// Repeat taps on the same view inside the interval are dropped, which prevents
				// stacked dialogs; each dropped tap restarts the timer.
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
			// The accepted tap is recorded, and the interval and filter are reloaded from
			// ClickConfig.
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
			// Errors are printed and ignored.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		// Only getAlias is read here; the dialog's result is handled in showAliasDialog.
		fragment.showAliasDialog(fragment.machineInfo.getAlias());
	}
}
