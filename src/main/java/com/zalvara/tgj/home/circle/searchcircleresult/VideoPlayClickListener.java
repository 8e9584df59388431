/*
 * Starts the video player for a row when its video view is tapped. The listener keeps the row's
 * adapter and circle, and aspectOnClick applies the shared click throttle from ClickConfig and
 * AspectClickUtils before playVideo launches VideoPlayActivity.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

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

class VideoPlayClickListener implements View.OnClickListener {

    final SearchCircleResultFragment.CircleAdapter adapter;
    /**
     * The circle whose video plays, captured when the row was bound.
     */
    final Circle circle;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Built once by the static block; every click makes its own join point from it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", VideoPlayClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$4", "android.view.View", "v", "", "void"), 608);
    }

    VideoPlayClickListener(SearchCircleResultFragment.CircleAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        // The join point holds v as its single argument, which aspectOnClick reads back as
        // args[0].
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void playVideo(VideoPlayClickListener listener,
                                                    View v, JoinPoint point) {
        // The fragment supplies the context and starts the activity. The video address goes under
        // url inside a nested bundle stored as the bundle extra, the same shape the detail intents
        // in this package use.
        Intent intent = new Intent(listener.adapter.fragment.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", listener.circle.getVideo());
        intent.putExtra("bundle", bundle);
        listener.adapter.fragment.startActivity(intent);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(VideoPlayClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is off, the player starts right away and nothing about the click is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                playVideo(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // A repeated tap on the same view less than getClickCount milliseconds after the
            // stored time is dropped, and the stored time is moved to now. With 500, taps at 0,
            // 300 and 700 start the player once. A tap on another view passes this check.
            if (aspect.getClickedView() != null) {
                if (aspect.getClickedView() == clickedView &&
                        System.currentTimeMillis() - aspect.getLastClickTime() < aspect.getClickCount()) {
                    aspect.setLastClickTime(System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - aspect.getLastClickTime()
                    < aspect.getClickCount()) {
                aspect.setLastClickTime(System.currentTimeMillis());
                return;
            }
            aspect.setClickedView(clickedView);
            aspect.setLastClickTime(System.currentTimeMillis());
            // The window and filter read here govern the next click.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                playVideo(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    playVideo(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Errors are printed and swallowed, so a failed launch never reaches the caller.
            throwable.printStackTrace();
        }

    }

}
