/*
 * Retry handler for the collection screen's empty or error layout. A click that passes the shared
 * debounce check restarts loading at page 1 through the fragment's presenter. The check, its state
 * in AspectClickUtils and the ClickConfig settings work the same as in the back-arrow handler.
 */
package com.zalvara.tgj.machineowner.collection;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;


class RetryClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;
	final CollectionListFragment fragment;

	static {
		Factory factory = new Factory("CollectionListFragment.java", RetryClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.CollectionListFragment$2", "android.view.View", "v", "", "void"), 171);
	}

	RetryClickListener(CollectionListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Sets the fragment's pageNum to 1 before the request, so a later load-more continues from
	 * page 2.
	 */
	private static final void reloadList(RetryClickListener retryClickListener, View view, JoinPoint thisJoinPoint) {
		CollectionListFragment collectionListFragment = retryClickListener.fragment;
		collectionListFragment.pageNum = 1;
		collectionListFragment.presenter.loadSettlement(retryClickListener.fragment.pageNum, retryClickListener.fragment.pageSize);
	}

	/**
	 * With config disabled, the list reloads at once. Otherwise a click is ignored when it comes
	 * less than the stored click count in milliseconds after the last one, either on the same view
	 * or while no view is recorded, and each ignored click restarts that timer.
	 */
	private static final void onClickWithDebounce(RetryClickListener retryClickListener, View v, JoinPoint thisJoinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		String tag = "ProceedingJoinPoint";
		LogUtils.log(tag, "onClick");
		try {
			if (!ClickConfig.getInstance().isEnabled()) {
				reloadList(retryClickListener, v, proceedingJoinPoint);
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
			// New interval and filter values take effect from the next click, because they are
			// stored after this click's checks.
			AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
			AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
			if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
				reloadList(retryClickListener, v, proceedingJoinPoint);
				return;
			}
			if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
				reloadList(retryClickListener, v, proceedingJoinPoint);
			}
		} catch (Throwable th) {
			// Any exception, including one thrown by the reload itself, is printed and the click
			// is dropped.
			th.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
		onClickWithDebounce(this, v, thisJoinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
	}

}
