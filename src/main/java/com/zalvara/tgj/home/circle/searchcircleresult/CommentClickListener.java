/*
 * Opens CircleDetailActivity in comment mode when a row's comment button is tapped. The listener
 * keeps the adapter and the row's bind-time position, and aspectOnClick applies the shared
 * throttle before openComments builds the intent.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener {

    final SearchCircleResultFragment.CircleAdapter adapter;
    /**
     * Position captured at bind, used both to look up the circle and as the position extra.
     */
    final int position;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Runs once at class load; each click makes only its own join point.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", CommentClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$8", "android.view.View", "v", "", "void"), 690);
    }

    CommentClickListener(SearchCircleResultFragment.CircleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // v travels as the join point's only argument to aspectOnClick.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
    private static final void openComments(CommentClickListener listener,
                                                    View v, JoinPoint point) {
        Intent intent = new Intent(listener.adapter.fragment.getContext(), CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        // The id is read from fragment.circles at click time using the bind-time index, so it is
        // whatever entry holds that index now.
        bundle.putString("circleId", listener.adapter.fragment.circles.get(listener.position).getId());
        bundle.putInt("position", listener.position);
        // The comment flag is the only extra beyond the circleId and position that a plain row tap
        // sends.
        bundle.putBoolean("comment", true);
        intent.putExtra("bundle",bundle);
        listener.adapter.fragment.startActivity(intent);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(CommentClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling off, the detail screen opens straight away and the click is not
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                openComments(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // A repeat on the same view within getClickCount milliseconds is skipped, and its time
            // becomes the new reference. With 500, taps at 0, 300 and 700 open the screen once.
            // Other views are let through.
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
            // The following click is judged against the window and filter stored here.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                openComments(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    openComments(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // A thrown error, such as from the list lookup, is printed and the click is lost.
            throwable.printStackTrace();
        }

    }

}
