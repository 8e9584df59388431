/*
 * Closes the LongPicActivity on click, but only after a shared click throttle lets the click
 * through. onClick builds an AspectJ join point and hands it to aroundClick. aroundClick checks
 * ClickConfig and the state kept in the AspectClickUtils instance (last view, last time and
 * interval), and only then calls proceedClick, which finishes the activity.
 */
package com.zalvara.tgj.customer.detail.longpic;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {
	/**
	 * The activity to finish; held for as long as the listener lives.
	 */
	final LongPicActivity activity;

	ExitClickListener(LongPicActivity longPicActivity) {
		this.activity = longPicActivity;
	}

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("LongPicActivity.java", ExitClickListener.class);
		// Describes onClick for the join point; it is built once when the class loads and shared
		// by every click.
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.detail.longpic.LongPicActivity$1", "android.view.View", "v", "", "void"), 67);
	}

	private static final void proceedClick(ExitClickListener exitClickListener, View view, JoinPoint joinPoint) {
		// The click body itself; it does not use the view or the join point.
		exitClickListener.activity.finish();
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		aroundClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

	// Drops repeated clicks that come within the configured interval before running the click body.
	private static final void aroundClick(ExitClickListener exitClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			if (!ClickConfig.getInstance().isEnabled()) {
				proceedClick(exitClickListener, view, proceedingJoinPoint);
				return;
			}
			// The clicked view is taken from the join point arguments, so it is the same view that
			// onClick received.
			View clickedView = (View)proceedingJoinPoint.getArgs()[0];
			if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
				// Example: with a stored interval of 500, a repeat click on the same view 300 ms
				// after the last recorded time is dropped, since 300 < 500. The time is still
				// refreshed, so taps kept closer together than the interval keep being dropped. A
				// click on a different view skips this check.
				if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
					AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
				AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
				return;
			}
			AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
			AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
			// The interval that the next click is checked against is read from ClickConfig only
			// now, after this click passed.
			AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
			AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
			// With no filter, every click that passed the interval check runs; with a filter, only
			// views it accepts.
			if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
				proceedClick(exitClickListener, view, proceedingJoinPoint);
				return;
			}
			if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
				proceedClick(exitClickListener, view, proceedingJoinPoint);
			}
		}
		catch (Throwable throwable) {
			// Any failure, including one from finish, is printed and not passed on to the caller.
			throwable.printStackTrace();
		}
	}

	/**
	 * The field has no initializer, so the value set by the static block above is kept.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
}
