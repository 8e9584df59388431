/*
 * Click listener for the authorization image that previews the certificate URL from the AuthInfo
 * given at construction, while dropping taps that come too quickly. onClick creates a join point
 * from a class-wide descriptor set up in the static block and passes it to aroundClick together
 * with the state from AspectClickUtils.getInstance(), the same call the other listeners here make;
 * aroundClick then decides whether openCertificate runs.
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

class CertificateClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint;


	/**
	 * Captured when showAuthInfo attached this listener, so the preview always uses the URL from
	 * that particular load.
	 */
	final AuthInfo info;

	final AuthInfoFragment fragment;


	static {
		initJoinPoint();
	}

	CertificateClickListener(AuthInfoFragment fragment,AuthInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	private static void initJoinPoint() {

		Factory factory=new Factory("AuthInfoFragment.java",CertificateClickListener.class);
		clickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.authinfo.AuthInfoFragment$3", "android.view.View", "v", "", "void"),130);
	}


	private static final void openCertificate(CertificateClickListener aspectOf, View v, JoinPoint joinPoint){
		// Nothing happens for an empty or null certificate URL.
		if (!TextUtils.isEmpty(aspectOf.info.getAuthCertificate())) {
			ImageLoader.previewImage(aspectOf.fragment.getContext(), aspectOf.info.getAuthCertificate());
		}
	}

	private static final void aroundClick(CertificateClickListener aspectOf, View v, JoinPoint joinPoint, AspectClickUtils aspect,  ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.log("ProceedingJoinPoint","onClick");
		try {
			// When ClickConfig reports filtering disabled, the preview opens on every tap and no
			// state is stored.
			if (!ClickConfig.getInstance().isEnabled()) {
				openCertificate(aspectOf,v,proceedingJoinPoint);
				return;
			}
			// If the first element is not a View, the resulting ClassCastException ends up in the
			// catch below.
			View currentView = (View)proceedingJoinPoint.getArgs()[0];

			if (AspectClickUtils.getClickedView(aspect) != null) {
				// A tap on the recorded view within the stored interval is discarded and moves the
				// last-click time forward: with an interval of 300, taps at 0, 200 and 450 ms give
				// one preview, because 450 - 200 = 250 is under 300.
				if (AspectClickUtils.getClickedView(aspect) == currentView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;//如果点击时间间隔小于规定间隔，不触发方法
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
				// When no view is recorded, a tap within the interval is discarded regardless of
				// its view.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;//如果点击时间间隔小于规定间隔，不触发方法
			}

			// Taps on a view other than the recorded one fall through to here and are recorded and
			// handled normally.
			AspectClickUtils.setClickedView(aspect, currentView);//记录点击的view
			AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());//记录点击的时间
			AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getCount());//记录时间
			AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());//记录过滤器

			// The preview opens when there is no filter, or when the filter accepts the tapped
			// view.
			if (AspectClickUtils.getFilter(aspect) == null) {
				openCertificate(aspectOf,v,proceedingJoinPoint);
			} else if (AspectClickUtils.getFilter(aspect).accept(currentView)) {
				openCertificate(aspectOf,v,proceedingJoinPoint);
			}
		} catch (Throwable throwable) {
			// Exceptions from the checks or the preview are printed and otherwise ignored.
			throwable.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint= Factory.makeJP(clickJoinPoint, this, this, v);
		aroundClick(this,v,joinPoint, AspectClickUtils.getInstance(),(ProceedingJoinPoint)joinPoint);
	}
}
