/*
 * Exit-button listener that shows a confirm dialog and ignores repeated clicks. onClick passes the
 * view, the static joinPoint and AspectClickUtils.aspectOf() to handleClick, which decides whether
 * showExitDialog runs. The static initializer calls buildPointcut once when the class loads, so
 * joinPoint is set before any click. Every path in handleClick catches its errors, so a failing
 * click never reaches the view.
 */
package com.zalvara.tgj.customer.setting;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    ExitClickListener(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private static void buildPointcut() {
        Factory factory = new Factory("SettingFragment.java", ExitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.setting.SettingFragment$1", "android.view.View", "v", "", "void"), 124);
    }
    static {
        // Runs once per class load, before any onClick can read joinPoint.
        buildPointcut();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        handleClick(this, v, point, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Places the dialog on the fragment's child fragment manager. Button texts and content come
     * from string resources, and a confirm is handed to ExitConfirmListener with this listener
     * attached.
     */
    private static final void showExitDialog(ExitClickListener listener, View v, JoinPoint joinPoint) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(listener.fragment.getString(R.string.cancel), listener.fragment.getString(R.string.confirm));
        confirmDialog.setContent(listener.fragment.getString(R.string.confirm_exit_title));
        confirmDialog.setPositiveColor(R.color.FFFF3B30);
        confirmDialog.setConfirmListener(new ExitConfirmListener(listener));
        confirmDialog.show(listener.fragment.getChildFragmentManager(), null);
    }

    // ignores repeated clicks within the configured interval
    private static final void handleClick(ExitClickListener exitClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every click shows the dialog and no timing state is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                showExitDialog(exitClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A click is dropped if it hits the same view as the last accepted one within the
            // interval, or if no view is stored and the time since lastClickTime is under the
            // interval. A dropped click still refreshes lastClickTime. For example, with a 500 ms
            // interval, taps at 0, 400 and 800 ms on one view accept only the first, because 800
            // minus 400 is under 500. A different view is accepted at once.
            if (AspectClickUtils.getLastView(aspectClickUtils) != null) {
                if (AspectClickUtils.getLastView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Stored only for accepted clicks. Interval and filter are reloaded from ClickConfig
            // here, so the next click is judged by the values read now.
            AspectClickUtils.setLastView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspectClickUtils, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());

            // With no filter the dialog always shows. Otherwise isClickable on the clicked view
            // decides.
            if (AspectClickUtils.getClickFilter(aspectClickUtils) == null) {
                showExitDialog(exitClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getClickFilter(aspectClickUtils).isClickable(clickedView)) {
                showExitDialog(exitClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // Any Throwable is printed and swallowed, so a failure shows no dialog and leaves the
            // screen running.
            th.printStackTrace();
        }
    }

    /**
     * Static and assigned once by buildPointcut. Every onClick reads it.
     */
    private static JoinPoint.StaticPart joinPoint;

}
