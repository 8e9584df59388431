/*
 * Opens NewAdminMachineActivity for the machine shown in the fragment's detail panel. Each tap
 * first goes through the same throttle the other listeners here use. onClick packs the view into a
 * JoinPoint and passes it with the shared aspect to throttleClick, and only a tap that passes
 * reaches doClick. The join point's static part is made once in the static block.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailViewClickListener implements View.OnClickListener {

    final MachineDistributionFragment fragment;

    DetailViewClickListener(MachineDistributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener is both this and target, and the view is the single argument that
        // throttleClick later pulls out.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void doClick(DetailViewClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getActivity(), NewAdminMachineActivity.class);
        Bundle bundle = new Bundle();
        // selectedMachine is whatever onMachineInfo stored last; it goes inside a nested Bundle
        // under "info", and that Bundle goes under "bundle".
        bundle.putSerializable("info", listener.fragment.selectedMachine);
        intent.putExtra("bundle", bundle);
        listener.fragment.startActivity(intent);
    }

    // Drops repeated clicks that come within the configured interval
    private static final void throttleClick(DetailViewClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This log line runs before any check, so dropped taps are logged too.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled in ClickConfig, doClick runs directly and the recorded view
            // and time stay as they were.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A recorded view makes the test per-view: only the same view tapped again too soon is
            // dropped. Without a recorded view, every tap is timed against the last time.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // A drop also resets the last time. For example, with a 400 ms interval, taps
                    // at 0, 300 and 600 ms run only once, because 600 − 300 is still under 400.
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
            // The interval and filter stored here govern the next tap, not this one, which was
            // already judged against the old values.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A missing filter lets the click through; otherwise canClick decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                doClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Exceptions, including any thrown inside doClick, stop here after being printed, so
            // the tap has no effect.
            e.printStackTrace();
        }
    }

    static {
        // Runs in text order before the field declaration below, which has no initializer and so
        // keeps the value set here.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("MachineDistributionFragment.java", DetailViewClickListener.class);
        // Builds the method-execution signature for onClick(View v) once; each tap then pairs it
        // with its own listener and view.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionFragment$2", "android.view.View", "v", "", "void"), 155);
    }

}
