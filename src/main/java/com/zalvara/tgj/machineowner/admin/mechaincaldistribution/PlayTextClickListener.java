/*
 * Starts the video for the selected machine, or shows a notice when that machine is not bound.
 * Taps first pass through the shared throttle: onClick turns the view into a JoinPoint, and
 * throttleClick decides whether doClick runs. doClick asks the presenter for video info, which
 * returns through the fragment's onVideoInfo and opens the player.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayTextClickListener implements View.OnClickListener {

    final MachineDistributionFragment fragment;

    PlayTextClickListener(MachineDistributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The view passed here is what getArgs()[0] returns inside throttleClick.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void doClick(PlayTextClickListener listener, View v, JoinPoint joinPoint) {
        // Only isBind 2 is refused with the no_bind_string toast; every other value, 1 included,
        // goes on to load the video.
        if (listener.fragment.selectedMachine.getIsBind() == 2) {
            ToastUtils.getInstance().showToast(listener.fragment.getContext(), R.string.no_bind_string, false);
            return;
        }
        // The result comes back through onVideoInfo, and a null video info ends the flow there.
        listener.fragment.presenter.loadVideo(listener.fragment.selectedMachine);
    }

    // Drops repeated clicks that come within the configured interval
    private static final void throttleClick(PlayTextClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This is logged before throttling, so it appears for dropped taps as well.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig skips every check and records nothing.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // When a last view exists, only that same view is held back inside the interval; other
            // views pass. When none exists, any tap inside the interval is held back.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // Each drop pushes the last time forward. For example, with a 500 ms interval,
                    // taps at 0, 400 and 800 ms leave only the first one running.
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
            // These values are refreshed only after a tap passes, so a ClickConfig change applies
            // from the following tap.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // A null filter lets the click run; otherwise canClick on the tapped view decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                doClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable is printed and dropped here, including one raised inside doClick.
            e.printStackTrace();
        }
    }

    static {
        // This runs ahead of the field declaration below, which has no initializer, so the
        // assigned value survives class initialization.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("MachineDistributionFragment.java", PlayTextClickListener.class);
        // Fixes the signature of onClick(View v) returning void for the join points made on each
        // tap.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionFragment$3", "android.view.View", "v", "", "void"), 168);
    }

}
