/*
 * Starts VideoPlayActivity for one Circle's video when its view is tapped and the shared throttle
 * allows it. The Circle and adapter are captured at construction, but the video URL is read from
 * the Circle at tap time. The activity receives a Bundle nested under the "bundle" extra that
 * holds the URL under "url", so the receiving side has to unwrap that Bundle first.
 */
package com.zalvara.tgj.home.circle;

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
import com.zalvara.tgj.home.circle.CircleFragment.CircleListAdapter;

class VideoPlayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleListAdapter adapter;
    /**
     * Held by reference, and getVideo() is called only when a tap is accepted.
     */
    final Circle circle;

    static {
        initJoinPoints();
    }

    VideoPlayClickListener(CircleListAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", VideoPlayClickListener.class);
        // One static part is shared by all instances; each tap makes its own JoinPoint from it in
        // onClick.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$CommonAdapter$4",
                        "android.view.View", "v", "", "void"), 956);
    }

    private static final void onClickBody(VideoPlayClickListener listener, View v, JoinPoint joinPoint) {
        // The URL goes into an inner Bundle, and that Bundle is put on the intent under "bundle"
        // instead of as a flat extra.
        Intent intent = new Intent(listener.adapter.fragment.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", listener.circle.getVideo());
        intent.putExtra("bundle", bundle);
        listener.adapter.fragment.startActivity(intent);
    }

    private static final void onClickAround(VideoPlayClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                // In this branch only a repeat on the same view is dropped. A tap on another view
                // passes even within the interval. For example, with a 600 ms interval and a last
                // tap on view A at 5000, a tap on view B at 5200 is accepted and B becomes the
                // last view.
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // canClick gets the view from the join point arguments, the same view that was just
            // stored as the last view.
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a fresh JoinPoint whose this and target are both this listener and
        // whose only argument is v. onClickAround casts it to ProceedingJoinPoint and reads that
        // argument back.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
