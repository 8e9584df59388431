/*
 * Shared click listener for the related-files row and the phone field. It applies the same
 * repeat-tap filter as OnClickAspect and then dispatches by view id. Accepted taps on the
 * related-files row open OrderRelatedMaterialActivity with the fragment's current orderInfo. Taps
 * on the phone field start the CALL_PHONE permission request. The timing state is the shared
 * AspectClickUtils instance, so a quick tap on the other row passes while a quick second tap on
 * the same row is dropped.
 */
package com.zalvara.tgj.customer.order.detail.cancel;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order.detail.material.OrderRelatedMaterialActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 相关文件和电话的点击处理，带重复点击过滤
 */
class OnActionClickAspect implements View.OnClickListener {
	/**
	 * Built once in the static initializer and reused for every click. Only the per-click
	 * JoinPoint's argument is read later.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
	final LeaseOrderDetailCancelFragment fragment;

	static {
		createJoinPoints();
	}

	OnActionClickAspect(LeaseOrderDetailCancelFragment fragment) {
		this.fragment = fragment;
	}

	private static void createJoinPoints() {
		Factory factory = new Factory("LeaseOrderDetailCancelFragment.java", OnActionClickAspect.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.detail.cancel.LeaseOrderDetailCancelFragment$2", "android.view.View", "v", "", "void"), 243);
	}
	
	/**
	 * Any id other than the two handled here falls into the empty default and triggers nothing.
	 */
	private static final void performAction(OnActionClickAspect listener, View view, JoinPoint joinPoint) {
		switch (view.getId()) {
			case R.id.order_related_file:
				// Passes the whole order object, not just its id, so the material page gets the
				// copy most recently stored by showOrderInfo.
				OrderRelatedMaterialActivity.start(listener.fragment.getContext(), listener.fragment.orderInfo);
				break;
			case R.id.phone:
				// Goes through the permission request so that callPhone runs only after CALL_PHONE
				// is granted.
				listener.fragment.requestCallPermission();
				break;

			default:
		}


	}
	
	// 同一视图在点击间隔内的重复点击被忽略
	private static final void aroundClick(OnActionClickAspect listener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.debug("ProceedingJoinPoint", "onClick");
		try {
			// When ClickConfig is disabled, the action runs at once and the timing state is left
			// unchanged.
			boolean isEnabled = ClickConfig.getInstance().isEnabled();
			if (!isEnabled) {
				performAction(listener, view, proceedingJoinPoint);
				return;
			}
			View v = (View) proceedingJoinPoint.getArgs()[0];
			// A recorded view that differs from v skips the interval check entirely. For example,
			// tapping the phone field 100 ms after the related-files row still runs, while a
			// second tap on the same row 100 ms later is dropped if the interval exceeds 100.
			if (AspectClickUtils.getClickedView(clickUtils) != null) {
				if (AspectClickUtils.getClickedView(clickUtils) == v) {
					boolean isClick = (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils)) < AspectClickUtils.getClickCount(clickUtils);
					if (isClick) {
						// Refreshing the time on a dropped tap means that rapid repeated tapping
						// keeps being ignored until a pause longer than the interval.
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
			// Stores the state the next tap is compared against, and reloads the interval and
			// filter from ClickConfig.
			AspectClickUtils.setClickedView(clickUtils, v);
			AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
			AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickCount());
			AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
			// A null filter accepts every tap that reaches this point. Otherwise the filter's
			// accept result gates the action.
			if (AspectClickUtils.getFilter(clickUtils) == null) {
				performAction(listener, view, proceedingJoinPoint);
				return;
			}
			boolean shouldTrigger = AspectClickUtils.getFilter(clickUtils).accept(v);
			if (shouldTrigger) {
				performAction(listener, view, proceedingJoinPoint);
			}
		} catch (Throwable e) {
			// Errors from the action, such as starting the activity, are printed and swallowed
			// here rather than propagating from onClick.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View view) {
		// Each click builds its own JoinPoint with the view as its single argument. aroundClick
		// reads that argument back as v.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		aroundClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
	}
}
