/*
 * Back-arrow handler for the collection screen. It finishes the host activity only after a
 * debounce check whose state lives in the shared AspectClickUtils instance. Because that state is
 * shared, while no view is recorded, a fast click on any view using it can suppress this one.
 */
package com.zalvara.tgj.machineowner.collection;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;


class BackClickListener implements View.OnClickListener {
	/**
	 * Created once when the class loads; onClick combines it with this listener and the view into
	 * the join point passed on.
	 */
	private static JoinPoint.StaticPart joinPoint;
	final CollectionListFragment fragment;

	static {
		Factory factory = new Factory("CollectionListFragment.java", BackClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.CollectionListFragment$1", "android.view.View", "v", "", "void"), 158);
	}

	BackClickListener(CollectionListFragment fragment) {
		this.fragment = fragment;
	}

	private static final void finishActivity(BackClickListener backClickListener, View view, JoinPoint thisJoinPoint) {
		backClickListener.fragment.getActivity().finish();
	}

	/**
	 * With ClickConfig disabled, the activity finishes at once. Otherwise the stored click count
	 * acts as a minimum gap in milliseconds. E.g. with 500, a second click on the same view after
	 * 300 ms is ignored and restarts the timer, while a click on a different view passes.
	 */
	private static final void onClickWithDebounce(BackClickListener backClickListener, View v, JoinPoint thisJoinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		String tag = "ProceedingJoinPoint";
		LogUtils.log(tag, "onClick");
		try {
			if (!ClickConfig.getInstance().isEnabled()) {
				finishActivity(backClickListener, v, proceedingJoinPoint);
				return;
			}
			View clickedView = (View) proceedingJoinPoint.getArgs()[0];
			// 与上次点击间隔过短时忽略
			if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
				if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis()
						- AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
					AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils)
					< AspectClickUtils.getClickCount(aspectClickUtils)) {
				AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
				return;
			}
			AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
			AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
			// The interval and filter are stored only after this click's checks, so a new
			// ClickConfig value first applies to the next click.
			AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
			AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
			// No filter means the click is accepted; otherwise the filter decides. A rejected
			// click is still recorded as the last click.
			if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
				finishActivity(backClickListener, v, proceedingJoinPoint);
				return;
			}
			if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
				finishActivity(backClickListener, v, proceedingJoinPoint);
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
		onClickWithDebounce(this, v, thisJoinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
	}

}
