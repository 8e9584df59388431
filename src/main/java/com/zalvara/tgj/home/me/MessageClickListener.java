/*
 * Opens MessageActivity when the message icon is tapped, after first passing the tap through a
 * debounce check and an optional filter taken from ClickConfig. onClick wraps the view in a join
 * point built from the static part that is created when the class loads, and handleClick then
 * decides whether openMessage runs. The debounce state (the last view, the last time and the
 * window) lives in the object that AspectClickUtils.getInstance returns, and it is updated on
 * every accepted tap.
 */
package com.zalvara.tgj.home.me;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.message.MessageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageClickListener implements View.OnClickListener {
    final MeFragment fragment;

    MessageClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block. clickJoinPoint must be set before any onClick, because
     * makeJP reads it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MeFragment.java", MessageClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.home.me.MeFragment$1",
                "android.view.View", "v", "", "void"), 157);
    }

    private static final void openMessage(MessageClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getContext(), MessageActivity.class);
        listener.fragment.startActivity(intent);
    }

    private static final void handleClick(MessageClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectOfClick, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the screen opens at once and no debounce state is read
            // or written.
            if (!ClickConfig.getInstance().isEnabled()) {
                openMessage(listener, v, proceedingJoinPoint);
                return;
            }

            // Ignore a click that comes too soon after the previous one
            View multipleView = (View) proceedingJoinPoint.getArgs()[0];
            // A tap is dropped when the stored view is null or is this same view, and the tap
            // arrives within the window read through getClickCount, in milliseconds. Each dropped
            // tap moves the last time forward. With a 500 window, taps on one view at 0, 300 and
            // 700 ms run only the first, because 700 is 400 after the dropped tap at 300. A tap on
            // a different stored view always passes.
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
            // For an accepted tap, the window and filter are reloaded from ClickConfig, so a
            // configuration change takes effect from the next tap.
            AspectClickUtils.setClickedView(aspectOfClick, multipleView);
            AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectOfClick, ClickConfig.getInstance().getClickCountLimit());
            AspectClickUtils.setFilter(aspectOfClick, ClickConfig.getInstance().getFilter());

            if (AspectClickUtils.getFilter(aspectOfClick) == null) {
                openMessage(listener, v, proceedingJoinPoint);
                return;
            }

            if (AspectClickUtils.getFilter(aspectOfClick).accept(multipleView)) {
                openMessage(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any Throwable, including one thrown while starting the activity, is printed and
            // swallowed, so a failed tap has no visible effect.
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
