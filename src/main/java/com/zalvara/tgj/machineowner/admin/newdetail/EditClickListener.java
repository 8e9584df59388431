/*
 * Opens the machine editing web page in DynamicH5WebViewActivity for owners, behind the shared
 * repeat-tap guard; non-owners only see a forbid toast. The page URL carries user and machine
 * identifiers as query parameters, and the same machine type data also goes in as intent extras.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.UrlBuilder;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.dynamicwebview.DynamicH5WebViewActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;

class EditClickListener implements View.OnClickListener {

	final NewAdminMachineFragment fragment;

	EditClickListener(NewAdminMachineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AspectClickUtils aspect = AspectClickUtils.aspectOf();
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			// With ClickConfig off, there is no throttling.
			if (!ClickConfig.getInstance().isEnabled()) {
				handleClick();
				return;
			}
			// 防止重复点击
			if (AspectClickUtils.getLastView(aspect) != null) {
				// A tap on the same view within the interval is dropped, and the timer restarts.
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
			// An accepted tap is recorded, and the interval and filter are refreshed.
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
			// Failures, including errors while building the URL, are printed and swallowed.
			e.printStackTrace();
		}
	}

	private void handleClick() {
		if (fragment.machineInfo.isOwner()) {

			Intent intent = new Intent(fragment.getActivity(), DynamicH5WebViewActivity.class);

			// Starts from UrlProvider entry 14 and adds the user token, user name and app version
			// code through buildUrlWithTokenUdidVersion.
			String url = UrlBuilder.buildUrlWithTokenUdidVersion(UrlProvider.getInstance().getUrl(14), fragment.getUserToken(), fragment.getUserName(),String.valueOf(AppUtils.getVersionCode(fragment.requireContext())));

			// Then appends, in this order, the mid, the user id, and the first- and second-level
			// type ids.
			url = UrlBuilder.appendQueryParam(url,"mid",fragment.machineInfo.getMid());
			url = UrlBuilder.appendQueryParam(url,"uid",fragment.getUserId());
			url = UrlBuilder.appendQueryParam(url,"typeParentId",fragment.machineInfo.getFirstTypeId());
			url = UrlBuilder.appendQueryParam(url,"typeId",fragment.machineInfo.getSecondTypeId());


			intent.putExtra("url", url);

			// The extras progress true, toolbar 0 and form "edit" are passed to the web view
			// screen; the title "编辑机械" means "Edit machine".
			intent.putExtra("progress", true);
			intent.putExtra("machineParentType", fragment.machineInfo.getFirstTypeId());
			intent.putExtra("machineChildType", fragment.machineInfo.getSecondTypeId());
			intent.putExtra("machineParentName", fragment.machineInfo.getFirstTypeName());
			intent.putExtra("machineChildName", fragment.machineInfo.getSecondTypeName());
			intent.putExtra("id", fragment.machineInfo.getMid());
			intent.putExtra("form", "edit");
			intent.putExtra("toolbar", 0);
			intent.putExtra("title", "编辑机械");


			fragment.startActivity(intent);

		} else {
			ToastUtils.getInstance().showToast(fragment.getActivity(), R.string.forbid, false);
		}
	}
}
