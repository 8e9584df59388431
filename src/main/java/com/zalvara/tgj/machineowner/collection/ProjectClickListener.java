/*
 * Row click handler for the project list: after the shared debounce check, it opens
 * ProjectDetailsActivity with the clicked project's id and name. It holds the adapter and the row
 * position captured at bind time, and reads the row from the adapter's items only when the click
 * is accepted.
 */
package com.zalvara.tgj.machineowner.collection;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.collection.projectdetails.ProjectDetailsActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;


class ProjectClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;
	final CollectionListFragment.ProjectAdapter adapter;
	/**
	 * Fixed at bind time; the row is fetched by this index only on click.
	 */
	final int position;

	static {
		Factory factory = new Factory("CollectionListFragment.java", ProjectClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.CollectionListFragment$RvAdapter$1", "android.view.View", "v", "", "void"), 341);
	}

	ProjectClickListener(CollectionListFragment.ProjectAdapter projectAdapter, int i) {
		this.adapter = projectAdapter;
		this.position = i;
	}

	/**
	 * If items has shrunk since binding so that position is past its end, items.get throws.
	 * onClickWithDebounce catches and prints the exception, so nothing opens.
	 */
	private static final void openProjectDetail(ProjectClickListener projectClickListener, View view, JoinPoint thisJoinPoint) {
		ProjectDetailsActivity.start(projectClickListener.adapter.getContext(), projectClickListener.adapter.items.get(projectClickListener.position).getProjectId(), projectClickListener.adapter.items.get(projectClickListener.position).getProjectName());
	}

	/**
	 * Same debounce as the other collection listeners. With a stored click count of 500, a second
	 * tap on the same row within 500 ms is ignored and pushes the window forward, so tapping
	 * faster than that opens the screen only once.
	 */
	private static final void onClickWithDebounce(ProjectClickListener projectClickListener, View v, JoinPoint thisJoinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		String tag = "ProceedingJoinPoint";
		LogUtils.log(tag, "onClick");
		try {
			if (!ClickConfig.getInstance().isEnabled()) {
				openProjectDetail(projectClickListener, v, proceedingJoinPoint);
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
			AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
			// When a filter is present, it has the final say; a rejected tap is still recorded as
			// the last click.
			AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
			if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
				openProjectDetail(projectClickListener, v, proceedingJoinPoint);
				return;
			}
			if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
				openProjectDetail(projectClickListener, v, proceedingJoinPoint);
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
