/*
 * Opens the video player for a circle post when its view is tapped, unless the tap counts as a
 * repeat. onClick wraps the tapped view in an AspectJ join point and passes it, with the shared
 * AspectClickUtils instance, to handleClick. handleClick reads and updates that instance's last
 * view, last click time, interval and filter. Those values are shared with every other listener
 * that uses the same instance. Only a tap that passes the interval check and the configured filter
 * reaches openVideo.
 */
package com.zalvara.tgj.home.circle.circledetail;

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

    /**
     * Set once by the static initializer; each onClick reuses it to build a fresh join point
     * around the tapped view.
     */
    private static JoinPoint.StaticPart onClickPart;

    final CircleDetailFragment fragment;
    final Circle circle;

    static {
        initJoinPoints();
    }

    VideoClickListener(CircleDetailFragment fragment, Circle circle) {
        this.fragment = fragment;
        this.circle = circle;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", VideoClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$8",
                        "android.view.View", "v", "", "void"), 495);
    }

    /**
     * The URL is stored in a nested Bundle under "bundle", so the receiving activity must read
     * "url" from that bundle rather than from the intent's own extras.
     */
    private void openVideo(View v) {
        Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", circle.getVideo());
        intent.putExtra("bundle", bundle);
        fragment.startActivity(intent);
    }

    // Drops repeated clicks that come within the configured interval, then asks the filter.
    private void handleClick(View v, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the click config disabled, every tap opens the video with no timing check and
            // no filter.
            if (!ClickConfig.getInstance().isEnabled()) {
                openVideo(v);
                return;
            }
            View clicked = (View) joinPoint.getArgs()[0];
            // A repeat tap on the same view inside the interval is dropped; a tap on a different
            // view is never dropped here. Example: interval 500 ms, last tap at 1000. A tap at
            // 1300 is dropped and the time is reset to 1300, so a tap at 1700 is dropped too (400
            // < 500). Steady tapping keeps the window open.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clicked && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clicked);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // Interval and filter are refreshed from ClickConfig only after an accepted tap, so
            // the check above uses the values stored at the previous accepted tap.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // A null filter accepts every tap that got past the timing check.
            if (AspectClickUtils.getFilter(aspect) == null) {
                openVideo(v);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clicked)) {
                openVideo(v);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        handleClick(v, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
