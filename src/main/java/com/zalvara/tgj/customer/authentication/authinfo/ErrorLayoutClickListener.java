/*
 * Click listener for the error layout that reloads the authentication info while filtering out
 * rapid repeat taps. onClick builds a join point from the static descriptor and passes it to
 * aroundClick, which consults ClickConfig and the click state from AspectClickUtils.getInstance()
 * to decide whether performClick runs. The descriptor is created once, in the static initializer,
 * and shared by every instance.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorLayoutClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint;


	
	final AuthInfoFragment fragment;


	static {
		initJoinPoint();
	}

	ErrorLayoutClickListener(AuthInfoFragment fragment) {
		this.fragment = fragment;
	}

	private static void initJoinPoint() {

		Factory factory=new Factory("AuthInfoFragment.java",ErrorLayoutClickListener.class);
		clickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.authinfo.AuthInfoFragment$1", "android.view.View", "v", "", "void"),101);
	}


	private static final void performClick(ErrorLayoutClickListener aspectOf, View v, JoinPoint joinPoint){
		// Reloads through the fragment's presenter, which answers via showAuthInfo or one of the
		// error callbacks.
		aspectOf.fragment.presenter.loadAuthInfo();
	}

	private static final void aroundClick(ErrorLayoutClickListener aspectOf, View v, JoinPoint joinPoint, AspectClickUtils aspect,  ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.log("ProceedingJoinPoint","onClick");
		try {
			// With filtering disabled every click reloads immediately and no click state is
			// recorded.
			if (!ClickConfig.getInstance().isEnabled()) {
				performClick(aspectOf,v,proceedingJoinPoint);
				return;
			}
			View currentView = (View)proceedingJoinPoint.getArgs()[0];

			if (AspectClickUtils.getClickedView(aspect) != null) {
				// The same view clicked again within getClickCount milliseconds is ignored, and
				// the time is refreshed so that steady tapping keeps extending the window: with
				// 500, clicks at 0, 300 and 700 ms reload only once.
				if (AspectClickUtils.getClickedView(aspect) == currentView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
					AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
					return;//如果点击时间间隔小于规定间隔，不触发方法
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
				// With no view recorded yet, any click inside the window is ignored, whichever
				// view it came from.
				AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
				return;//如果点击时间间隔小于规定间隔，不触发方法
			}

			// A different view always gets past the checks above, so its click is recorded here
			// and runs instead of being throttled.
			AspectClickUtils.setClickedView(aspect, currentView);//记录点击的view
			AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());//记录点击的时间
			AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getCount());//记录时间
			AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());//记录过滤器

			// Without a filter the reload runs; otherwise the filter decides for this view.
			if (AspectClickUtils.getFilter(aspect) == null) {
				performClick(aspectOf,v,proceedingJoinPoint);
			} else if (AspectClickUtils.getFilter(aspect).accept(currentView)) {
				performClick(aspectOf,v,proceedingJoinPoint);
			}
		} catch (Throwable throwable) {
			// Any Throwable, including one thrown by the reload, is printed and not rethrown.
			throwable.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint= Factory.makeJP(clickJoinPoint, this, this, v);
		aroundClick(this,v,joinPoint, AspectClickUtils.getInstance(),(ProceedingJoinPoint)joinPoint);
	}
}
