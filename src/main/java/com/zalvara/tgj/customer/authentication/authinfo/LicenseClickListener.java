/*
 * Click listener for the license image that opens a preview of the license URL from the AuthInfo
 * it was built with, skipping rapid repeat taps. onClick builds a join point from a descriptor
 * created once when the class loads and hands it, with the state from
 * AspectClickUtils.getInstance(), to aroundClick, which decides whether openLicense runs.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import android.text.TextUtils;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LicenseClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint;


	/**
	 * The AuthInfo from the showAuthInfo call that created this listener; a later load installs a
	 * new listener rather than updating this one.
	 */
	final AuthInfo info;

	final AuthInfoFragment fragment;


	static {
		initJoinPoint();
	}

	LicenseClickListener(AuthInfoFragment fragment,AuthInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	private static void initJoinPoint() {

		Factory factory=new Factory("AuthInfoFragment.java",LicenseClickListener.class);
		clickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.authinfo.AuthInfoFragment$2", "android.view.View", "v", "", "void"),123);
	}


	private static final void openLicense(LicenseClickListener aspectOf, View v, JoinPoint joinPoint){
		// An empty or null license URL makes the click do nothing.
		if (!TextUtils.isEmpty(aspectOf.info.getLicense())) {
			ImageLoader.previewImage(aspectOf.fragment.getContext(), aspectOf.info.getLicense());
		}
	}

	private static final void aroundClick(LicenseClickListener aspectOf, View v, JoinPoint joinPoint, AspectClickUtils aspect,  ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.log("ProceedingJoinPoint","onClick");
		try {
			// Filtering switched off in ClickConfig means every tap opens the preview and nothing
			// is recorded.
			if (!ClickConfig.getInstance().isEnabled()) {
				openLicense(aspectOf,v,proceedingJoinPoint);
				return;
			}
			// A non-View first element would throw ClassCastException, which the catch below
			// swallows.
			View currentView = (View)proceedingJoinPoint.getArgs()[0];

			if (AspectClickUtils.getClickedView(aspect) != null) {
				// A repeat tap on the same view inside the interval is dropped and restarts the
				// interval: with 400, taps at 0, 250 and 600 ms open the preview once, since 600 -
				// 250 = 350 is still under 400.
				if (AspectClickUtils.getClickedView(aspect) == currentView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;//如果点击时间间隔小于规定间隔，不触发方法
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
				// Before any view has been recorded, every tap inside the interval is dropped.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;//如果点击时间间隔小于规定间隔，不触发方法
			}

			// The interval and filter are re-read from ClickConfig on each accepted tap, so a
			// change there takes effect from the next tap on.
			AspectClickUtils.setClickedView(aspect, currentView);//记录点击的view
			AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());//记录点击的时间
			AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getCount());//记录时间
			AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());//记录过滤器

			// A missing filter lets the preview open; otherwise it opens only if the filter
			// accepts this view.
			if (AspectClickUtils.getFilter(aspect) == null) {
				openLicense(aspectOf,v,proceedingJoinPoint);
			} else if (AspectClickUtils.getFilter(aspect).accept(currentView)) {
				openLicense(aspectOf,v,proceedingJoinPoint);
			}
		} catch (Throwable throwable) {
			// Failures, including one from the preview, are only printed.
			throwable.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint= Factory.makeJP(clickJoinPoint, this, this, v);
		aroundClick(this,v,joinPoint, AspectClickUtils.getInstance(),(ProceedingJoinPoint)joinPoint);
	}
}
