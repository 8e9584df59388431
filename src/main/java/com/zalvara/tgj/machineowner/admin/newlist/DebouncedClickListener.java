/*
 * Handles taps on the four tab layouts of NewMachineListFragment. Each accepted tap sets the
 * fragment's listType and underline views, then calls its reloadList. onClick builds an AspectJ
 * join point from a static part prepared once, and passes it to onClickAround together with
 * AspectClickUtils.aspectOf(). The last view, last click time, interval and filter used to decide
 * whether onClickBody runs are all read from and written to that aspect.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DebouncedClickListener implements
        View.OnClickListener{
    private static JoinPoint.StaticPart onClickStaticPart;
    final NewMachineListFragment fragment;

    static {
        initStaticParts();
    }

    DebouncedClickListener(NewMachineListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds the join-point description once, from the static initializer; every click reuses it.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("NewMachineListFragment.java", DebouncedClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.newlist.NewMachineListFragment$1",
                        "android.view.View", "v", "", "void"), 242);
    }

    /**
     * Hides all four underlines, then shows the one for the tapped layout and sets listType to 1–4
     * to match. Any other id leaves every underline hidden and listType unchanged, but the list
     * still reloads.
     */
    private static final void onClickBody(DebouncedClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.view1.setVisibility(View.GONE);
        listener.fragment.view2.setVisibility(View.GONE);
        listener.fragment.view3.setVisibility(View.GONE);
        listener.fragment.view4.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.layout_1:
                listener.fragment.listType = 1;
                listener.fragment.view1.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_2:
                listener.fragment.listType = 2;
                listener.fragment.view2.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_3:
                listener.fragment.listType = 3;
                listener.fragment.view3.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_4:
                listener.fragment.listType = 4;
                listener.fragment.view4.setVisibility(View.VISIBLE);
                break;
        }
        listener.fragment.reloadList();
    }

    // Ignores repeated clicks that come within the configured interval
    private static final void onClickAround(DebouncedClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig has debouncing switched off, every tap runs at once and no click
            // state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a remembered view, only a repeat tap on that same view within the interval is
            // dropped. Without one, any tap within the interval is dropped. A dropped tap still
            // updates the click time; for example, with interval 500 and layout_1 last tapped at
            // 1000, a tap on it at 1300 is dropped and the stored time becomes 1300.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // Records this tap, then reloads the interval and filter from ClickConfig, so a config
            // change applies from the next tap on.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter, every tap that passes runs; otherwise the filter decides per view.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any exception, including one from onClickBody or reloadList, is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The view becomes the join point's argument, which onClickAround reads back as the
        // clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
