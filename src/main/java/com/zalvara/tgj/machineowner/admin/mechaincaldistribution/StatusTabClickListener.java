/*
 * Switches between the three status tabs and reloads the machine list for the chosen one. A tap
 * first passes the shared throttle in throttleClick. doClick then resets every tab to the plain
 * look, highlights the tapped tab, records selectedTab on the fragment and asks the presenter for
 * that tab's list. The presenter's reply arrives in onMachineList, which redraws the markers.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StatusTabClickListener implements View.OnClickListener {

    final MachineDistributionFragment fragment;

    StatusTabClickListener(MachineDistributionFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // The view stored as the join point argument is the one whose id doClick later switches
        // on.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void doClick(StatusTabClickListener listener, View v, JoinPoint joinPoint) {
        MachineDistributionFragment fragment = listener.fragment;
        int id = v.getId();
        // The detail panel is hidden because switching tabs drops the current selection from view.
        fragment.detail_view.setVisibility(View.GONE);
        fragment.image_status_1.setVisibility(View.GONE);
        fragment.image_status_2.setVisibility(View.GONE);
        fragment.image_status_3.setVisibility(View.GONE);
        // All three tabs first get grey text and a regular sans-serif face. The same variable is
        // then reused for the sans-serif-medium face that only the tapped tab gets.
        Typeface mediumTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        fragment.status_1.setTextColor(fragment.getResources().getColor(R.color.FF8B8B8B));
        fragment.status_2.setTextColor(fragment.getResources().getColor(R.color.FF8B8B8B));
        fragment.status_3.setTextColor(fragment.getResources().getColor(R.color.FF8B8B8B));
        fragment.status_1.setTypeface(mediumTypeface);
        fragment.status_2.setTypeface(mediumTypeface);
        fragment.status_3.setTypeface(mediumTypeface);
        mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        switch (id) {
            case R.id.layout_status_1:
                fragment.image_status_1.setVisibility(View.VISIBLE);
                fragment.status_1.setTextColor(fragment.getResources().getColor(R.color.black_3));
                // Weight 500, not italic, based on the medium family.
                fragment.status_1.setTypeface(Typeface.create(mediumTypeface, 500, false));
                fragment.selectedTab = 1;
                break;
            case R.id.layout_status_2:
                fragment.image_status_2.setVisibility(View.VISIBLE);
                fragment.status_2.setTextColor(fragment.getResources().getColor(R.color.black_3));
                fragment.status_2.setTypeface(Typeface.create(mediumTypeface, 500, false));
                fragment.selectedTab = 2;
                break;
            case R.id.layout_status_3:
                fragment.image_status_3.setVisibility(View.VISIBLE);
                fragment.status_3.setTextColor(fragment.getResources().getColor(R.color.black_3));
                fragment.status_3.setTypeface(Typeface.create(mediumTypeface, 500, false));
                fragment.selectedTab = 3;
                // An id outside the three tabs matches no case: selectedTab keeps its old value,
                // every tab stays plain, and the list is still reloaded for the previous tab.
                break;
        }
        // Clearing pendingMachine means a later flushPendingMachine will not put back a marker
        // from the list that is about to be replaced.
        fragment.pendingMachine = null;
        fragment.presenter.loadMachineList(fragment.selectedTab);
    }

    // Drops repeated clicks that come within the configured interval
    private static final void throttleClick(StatusTabClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This logs before any check, so even taps that get dropped are logged.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables throttling, the tap runs straight away and nothing is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // With a recorded view, only a second tap on the same tab too soon is dropped, so
            // switching to another tab passes. With no recorded view, every tap is timed.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // Dropping a tap resets the last time. For example, with a 500 ms interval,
                    // taps at 0, 300 and 700 ms switch the tab only once.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter refreshed here govern the next tap.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter lets the tab switch through; otherwise canClick decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                doClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed, so a failing switch leaves the tabs partly
            // restyled but raises nothing.
            e.printStackTrace();
        }
    }

    static {
        // This runs before the field declaration below; because the field has no initializer, the
        // value set here is kept.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("MachineDistributionFragment.java", StatusTabClickListener.class);
        // Describes onClick(View v) returning void once for every later join point.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionFragment$5", "android.view.View", "v", "", "void"), 212);
    }

}
