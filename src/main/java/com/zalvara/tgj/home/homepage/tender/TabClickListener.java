/*
 * Handles taps on the two tab layouts of the tender screen. It clears both tab indicators and
 * styles, highlights the tapped tab and asks the activity to show the matching fragment. Taps pass
 * through the same throttle as the search icon: onClick wraps the view in an AspectJ join point,
 * throttleClick checks the last click stored in AspectClickUtils, and only accepted taps reach
 * doClick. doClick reads and writes the activity's binding directly, so it depends on that binding
 * still being set when a tap arrives.
 */
package com.zalvara.tgj.home.homepage.tender;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final TenderListActivity activity;

    static {
        initStaticPart();
    }

    TabClickListener(TenderListActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TenderListActivity.java", TabClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.homepage.tender.TenderListActivity$2", "android.view.View", "v", "", "void"), 115);
    }

    private static final void doClick(TabClickListener listener, View view, JoinPoint joinPoint) {
        // 8 is View.GONE and 0 is View.VISIBLE. Both indicators are hidden before one is shown, so
        // at most one is visible.
        listener.activity.binding.imageStatus1.setVisibility(View.GONE);
        listener.activity.binding.imageStatus2.setVisibility(View.GONE);
        listener.activity.resetTabStyles();

        // layout_status_1 shows the list fragment and layout_status_2 the second-tab fragment. Any
        // other id returns after the reset, which leaves neither tab highlighted.
        switch (view.getId()) {
            case R.id.layout_status_1:
                listener.activity.setSelectedTabStyle(listener.activity.binding.status1);
                listener.activity.binding.imageStatus1.setVisibility(View.VISIBLE);
                listener.activity.showFragment(false);
                return;
            case R.id.layout_status_2:
                listener.activity.setSelectedTabStyle(listener.activity.binding.status2);
                listener.activity.binding.imageStatus2.setVisibility(View.VISIBLE);
                listener.activity.showFragment(true);
                return;
            default:
                return;
        }

    }

    // Drops a click that comes sooner than the configured interval after the previous one
    private static final void throttleClick(TabClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables the throttle, every tab tap switches fragments
            // immediately.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];

            // With an 800 ms interval stored by the last accepted click, tapping the same tab
            // again after 200 ms is dropped and the stored time is reset to now. Tapping the other
            // tab is never dropped here, because the stored view differs.
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Only accepted taps update the stored view, time, interval and filter.
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getIntervalTime());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());

            // A null filter accepts every tap. A non-null filter must accept the clicked view
            // before the tab changes.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                doClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                doClick(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // Exceptions from the throttle or from doClick are printed and not rethrown.
            th.printStackTrace();
        }

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The view is passed both directly and inside the join point, and throttleClick reads it
        // from the join point.
        throttleClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
