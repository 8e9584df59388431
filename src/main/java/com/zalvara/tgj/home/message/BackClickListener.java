/*
 * Finishes the host activity when MessageFragment's back arrow is tapped. onClick builds a join
 * point and sends it through the same repeated-tap check as TabClickListener, against the same
 * AspectClickUtils state. So a back tap right after a tab tap still passes, because the view
 * differs, while a quick second back tap is dropped.
 */
package com.zalvara.tgj.home.message;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Kept so that the static onClickBody can reach the fragment's activity.
     */
    final MessageFragment messageFragment;

    static {
        initJoinPoints();
    }

    BackClickListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageFragment.java", BackClickListener.class);
        // Built once when the class loads and shared by the clicks of every instance.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.message.MessageFragment$2", "android.view.View", "v", "",
                "void"), 142);
    }

    private static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        // getActivity is read at tap time, so the fragment must still be attached.
        listener.messageFragment.getActivity().finish();
    }

    // Drops repeated clicks that arrive within the configured interval before running the click body.
    private static final void onClickAround(BackClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // Example: with an interval of 500 ms, if back is tapped at 2000 and again at 2200,
            // the second tap is dropped and the stored time becomes 2200.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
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
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are reloaded from ClickConfig only after an accepted tap, so
            // the check above uses the values saved by the previous accepted tap.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Errors, including any thrown by finish, are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
