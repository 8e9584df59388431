/*
 * Opens the enterprise certification screen when the not-certified button is tapped, but only
 * after a time-window debounce and an optional ClickConfig filter. onClick builds a join point
 * whose first argument is the tapped view and hands it to handleClick, which reads and updates the
 * last view and time kept in the object that AspectClickUtils.getInstance returns.
 * openCertification itself only calls EnterpriseCertificationActivity.start with the fragment's
 * context.
 */
package com.zalvara.tgj.home.me;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.me.lessee.cer.EnterpriseCertificationActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CertificationClickListener implements View.OnClickListener {
    final MeFragment fragment;

    CertificationClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    /**
     * Called from the static block, so clickJoinPoint exists before the first onClick needs it for
     * makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MeFragment.java", CertificationClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.home.me.MeFragment$2",
                "android.view.View", "v", "", "void"), 164);
    }

    private static final void openCertification(CertificationClickListener listener, View v, JoinPoint joinPoint) {
        EnterpriseCertificationActivity.start(listener.fragment.getContext());
    }

    private static final void handleClick(CertificationClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectOfClick, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled ClickConfig bypasses both the debounce and the filter and leaves the
            // stored state as it was.
            if (!ClickConfig.getInstance().isEnabled()) {
                openCertification(listener, v, proceedingJoinPoint);
                return;
            }

            // Ignore a click that comes too soon after the previous one
            View multipleView = (View) proceedingJoinPoint.getArgs()[0];
            // This checks the same rule as the message listener. The tap is ignored if it comes
            // within getClickCount milliseconds of the last one, either on the same view or while
            // no view has been stored yet, and every ignored tap restarts the window. With a 400
            // window, taps at 0 and 350 ms open the screen once, and a third tap at 600 is still
            // ignored.
            if (AspectClickUtils.getClickedView(aspectOfClick) != null) {
                if (AspectClickUtils.getClickedView(aspectOfClick) == multipleView) {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfClick) < AspectClickUtils.getClickCount(aspectOfClick)) {
                        AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfClick) < AspectClickUtils.getClickCount(aspectOfClick)) {
                    AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
                    return;
                }
            }
            // Only accepted taps reach this point. They store this view and time and pull a fresh
            // window and filter from ClickConfig.
            AspectClickUtils.setClickedView(aspectOfClick, multipleView);
            AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectOfClick, ClickConfig.getInstance().getClickCountLimit());
            AspectClickUtils.setFilter(aspectOfClick, ClickConfig.getInstance().getFilter());

            if (AspectClickUtils.getFilter(aspectOfClick) == null) {
                openCertification(listener, v, proceedingJoinPoint);
                return;
            }

            // A filter that rejects the view ends the tap silently, although the time has already
            // been recorded.
            if (AspectClickUtils.getFilter(aspectOfClick).accept(multipleView)) {
                openCertification(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Throwables are printed and swallowed, so a crash inside the start call does nothing
            // visible.
            throwable.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
