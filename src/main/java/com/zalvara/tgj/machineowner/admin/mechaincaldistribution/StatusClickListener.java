/*
 * Starts the bind flow from the status text when the selected machine is unbound. After the shared
 * throttle lets a tap through, doClick asks for camera permission. If it is granted,
 * CameraPermissionCallback opens the QR scanner with request code 100, the fragment's
 * onActivityResult shows a confirm dialog, and BindConfirmCallback with BindRunnable sends the
 * code. onClick and throttleClick work as in the other listeners in this package.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.Manifest;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StatusClickListener implements View.OnClickListener {

    final MachineDistributionFragment fragment;

    StatusClickListener(MachineDistributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tapped view becomes the join point's one argument, which throttleClick reads back.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void doClick(StatusClickListener listener, View v, JoinPoint joinPoint) {
        // Only isBind 2 starts the flow; any other value makes the tap do nothing.
        if (listener.fragment.selectedMachine.getIsBind() == 2) {
            PermissionRequester.requestFragmentPermission(listener.fragment, Manifest.permission.CAMERA, new CameraPermissionCallback(listener));
        }
    }

    // Drops repeated clicks that come within the configured interval
    private static final void throttleClick(StatusClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This log runs for every tap, before anything is dropped.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is off, doClick runs and the stored view and time are left
            // untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A recorded view limits the drop to repeat taps on that same view within the
            // interval. With no recorded view, any tap too soon after the last time is dropped.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    // A dropped tap also resets the timer. For example, with a 300 ms interval,
                    // taps at 0, 200 and 400 ms run once.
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
            // Settings read here apply to the next tap; this tap was judged against the stored
            // ones.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // No filter lets the click through; otherwise the filter's canClick decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                doClick(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                doClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Everything thrown, doClick included, is printed and swallowed.
            e.printStackTrace();
        }
    }

    static {
        // This runs before the uninitialized field below, so the assignment made here stands.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("MachineDistributionFragment.java", StatusClickListener.class);
        // Builds the onClick(View v) signature once for all later join points.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionFragment$4", "android.view.View", "v", "", "void"), 187);
    }

}
