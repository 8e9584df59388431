/*
 * Opens CircleDetailActivity for the Circle at this listener's row once the shared throttle
 * accepts a tap, sending a logged-out user to login instead. Other listeners hold their Circle,
 * but this one keeps only the position and looks the Circle up in the fragment's circles at tap
 * time. The activity gets a Bundle under "bundle" that holds the Circle id under "circleId", the
 * position under "position" and "comment" set to true.
 */
package com.zalvara.tgj.home.circle;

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
import com.zalvara.tgj.home.circle.CircleFragment.CircleListAdapter;

class CircleDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleListAdapter adapter;
    /**
     * Looked up in the fragment's circles when the tap is handled, so that list decides which
     * Circle it names. For example, if an item above it has been removed, index 2 then picks what
     * was the fourth item.
     */
    final int position;

    static {
        initJoinPoints();
    }

    CircleDetailClickListener(CircleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", CircleDetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$CommonAdapter$8",
                        "android.view.View", "v", "", "void"), 1040);
    }

    private static final void onClickBody(CircleDetailClickListener listener, View v, JoinPoint joinPoint) {
        // The login check runs inside the body, after the tap has already been recorded as
        // accepted.
        if (!listener.adapter.fragment.isUserLoggedIn()) {
            listener.adapter.fragment.goToLogin();
            return;
        }
        Intent intent = new Intent(listener.adapter.fragment.getContext(), CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        // The same position is used to find the id and is also sent on its own, so both refer to
        // the same index.
        bundle.putString("circleId", listener.adapter.fragment.circles.get(listener.position).getId());
        bundle.putInt("position", listener.position);
        // This listener always sends true for "comment".
        bundle.putBoolean("comment", true);
        intent.putExtra("bundle", bundle);
        listener.adapter.fragment.startActivity(intent);
    }

    private static final void onClickAround(CircleDetailClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled, the login check and the activity start run on every tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                // For example, with a 300 ms interval and a last accepted tap at 7000 on this
                // view, a tap at 7250 gives 250 < 300 and is dropped, and the stored time moves to
                // 7250.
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
            // The view, time, interval and filter are stored together, so the next tap on any
            // listener that uses this aspect compares against this one.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // If the filter rejects the view, neither the login prompt nor the activity happens.
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Covers a failed circles lookup and a failed activity start alike; both are printed
            // and the tap ends.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a new join point on each tap from the shared static part, with this listener as
        // both this and target.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
