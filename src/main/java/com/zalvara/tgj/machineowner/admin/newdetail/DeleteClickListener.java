/*
 * Asks for confirmation before deleting the machine, behind the shared repeat-tap guard.
 * Confirming goes through DeleteConfirmCallback to presenter.deleteDevice, whose success lands in
 * the fragment's onDeviceDeleted. There is no owner check here; the delete button is hidden for
 * authorized machines.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.SingleLineDialog;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class DeleteClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	DeleteClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// With the guard off, the dialog opens on every tap.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// Quick repeats on the same view are dropped, so one burst of taps opens one
				// dialog.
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
			// An accepted tap stores its view and time, and the interval and filter are refreshed.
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
			// Errors are printed and swallowed.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		SingleLineDialog dialog = new SingleLineDialog();
		dialog.setButtonTexts(fragment.getString(R.string.cancel), fragment.getString(R.string.confirm));
		// The prompt is hard-coded and reads "Delete this machine?". The confirm text is red, and
		// the dialog uses getFragmentManager rather than the child manager.
		dialog.setContentText("确定删除该机械吗?");
		dialog.setPositiveTextColor(R.color.FFFF3B30);
		dialog.setListener(new DeleteConfirmCallback(DeleteClickListener.this));
		dialog.show(fragment.getFragmentManager(), null);
	}
}
