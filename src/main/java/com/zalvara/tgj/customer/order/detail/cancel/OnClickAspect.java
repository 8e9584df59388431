/*
 * Click listener for the error layout. It reloads the order by id through the fragment's presenter
 * and filters out repeated taps by time. onClick wraps each event in an AspectJ JoinPoint built
 * from a static part that is prepared once per class. aroundClick then decides whether the reload
 * runs. The timing state lives in the AspectClickUtils.getInstance() object, which
 * OnActionClickAspect also uses.
 */
package com.zalvara.tgj.customer.order.detail.cancel;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 网络异常页点击重新加载订单，带重复点击过滤
 */
class OnClickAspect implements View.OnClickListener {
	/**
	 * Built once in the static initializer and reused for every click. None of the click logic
	 * reads its signature metadata.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
	final LeaseOrderDetailCancelFragment fragment;

	static {
		createJoinPoints();
	}

	OnClickAspect(LeaseOrderDetailCancelFragment fragment) {
		this.fragment = fragment;
	}

	private static void createJoinPoints() {
		Factory factory = new Factory("LeaseOrderDetailCancelFragment.java", OnClickAspect.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.detail.cancel.LeaseOrderDetailCancelFragment$1", "android.view.View", "v", "", "void"), 234);
	}
	
	private static final void retryOnClick(OnClickAspect listener, View v, JoinPoint joinPoint) {
		// Dereferences fragment.orderInfo, so a tap while it is null throws. aroundClick catches
		// that and prints the stack trace.
		listener.fragment.presenter.loadOrder(listener.fragment.orderInfo.getId());
	}
	
	// 同一视图在点击间隔内的重复点击被忽略
	private static final void aroundClick(OnClickAspect listener, View v, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.debug("ProceedingJoinPoint", "onClick");
		try {
			// When ClickConfig is disabled, every tap reloads immediately and no timing state is
			// touched.
			boolean enableClick = ClickConfig.getInstance().isEnabled();
			if (!enableClick) {
				retryOnClick(listener, v, proceedingJoinPoint);
				return;
			}
			// The join point's first argument is the same View that onClick received.
			View aspectView = (View) proceedingJoinPoint.getArgs()[0];
			// Only a tap on the last recorded view, or any tap while no view is recorded, is
			// checked against the interval. A dropped tap still refreshes the timestamp. For
			// example, with an interval of 500, taps at 0, 400 and 800 ms go like this: the tap at
			// 400 is dropped and moves the clock to 400, so the tap at 800 is dropped as well.
			if (AspectClickUtils.getClickedView(clickUtils) != null) {
				if (AspectClickUtils.getClickedView(clickUtils) == aspectView) {
					boolean isClick = (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils);
					if (isClick) {
						AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
						return;
					}
				}
			} else {
				boolean isClick = (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils);
				if (isClick) {
					AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
					return;
				}
			}
			// An accepted tap records this view and the current time. It also refreshes the
			// interval and filter from ClickConfig, so config changes take effect from the next
			// check.
			AspectClickUtils.setClickedView(clickUtils, aspectView);
			AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
			AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
			AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
			// With no filter the tap is accepted. Otherwise the filter's accept decides whether
			// the reload runs.
			if (AspectClickUtils.getFilter(clickUtils) == null) {
				retryOnClick(listener, v, proceedingJoinPoint);
				return;
			}
			boolean shouldTrigger = AspectClickUtils.getFilter(clickUtils).accept(aspectView);
			if (shouldTrigger) {
				retryOnClick(listener, v, proceedingJoinPoint);
			}
		} catch (Throwable e) {
			// Any throwable, including one from the reload, is printed and swallowed, so it never
			// leaves onClick.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// A new JoinPoint is made for each click. It carries this listener as both this and
		// target, and the view as its only argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		aroundClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
	}
}
