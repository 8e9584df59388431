/*
 * Starts the video player screen for one circle post when a view is clicked, provided the shared
 * click debounce accepts the click. A click goes from onClick, which builds a join point with the
 * view as its only argument, to onClickAdvice, which checks and updates the state on the
 * AspectClickUtils instance. It then reaches onClickBody, which builds and launches the Intent.
 * Any exception thrown on that path, including from starting the activity, is caught and printed
 * and never reaches the caller.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.videoplay.VideoPlayActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * The post whose video URL is read when the click happens, not when the listener is built.
     */
    final Circle circle;
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    VideoClickListener(CircleFragment.CircleAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", VideoClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$2", "android.view.View", "v", "", "void"), 643);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(VideoClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.fragment.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", listener.circle.getVideo());
        // The URL is nested: the Intent's extra "bundle" holds a Bundle whose "url" entry is the
        // video address, so the receiver has to unwrap both levels.
        intent.putExtra("bundle", bundle);
        listener.adapter.fragment.startActivity(intent);
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(VideoClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    // A dropped click still moves the last-click time forward, so steady tapping
                    // keeps extending the window. With getClickCount returning 500 and taps on the
                    // same view at 0, 300 and 700 ms, only the first runs, because 300 and then
                    // 400 ms have passed since the last recorded time.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, thisJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
