/*
 * Opens DetailActivity for one Machine when a tap passes the shared click throttle, passing the
 * machine's getMid() value under the "id" extra. The fields are fixed at construction, so one
 * instance serves one machine. onClick routes each tap to onClickAround, which consults
 * ClickConfig and the aspect's stored state before it calls onClickBody. The body uses neither the
 * view nor the join point.
 */
package com.zalvara.tgj.home.circle;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Machine;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.detail.DetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.zalvara.tgj.home.circle.CircleFragment.CircleListAdapter;

class DetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleListAdapter adapter;
    /**
     * Held by reference; getMid() is called at tap time.
     */
    final Machine machine;

    static {
        initJoinPoints();
    }

    DetailClickListener(CircleListAdapter adapter, Machine machine) {
        this.adapter = adapter;
        this.machine = machine;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", DetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$CommonAdapter$5",
                        "android.view.View", "v", "", "void"), 992);
    }

    private static final void onClickBody(DetailClickListener listener, View v, JoinPoint joinPoint) {
        // Uses getActivity() as the intent's context, whereas the video and circle-detail
        // listeners use getContext().
        Intent intent = new Intent(listener.adapter.fragment.getActivity(), DetailActivity.class);
        intent.putExtra("id", listener.machine.getMid());
        listener.adapter.fragment.startActivity(intent);
    }

    private static final void onClickAround(DetailClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When the config is disabled, every check is skipped, the filter included, and
            // nothing is recorded. Once it is enabled again, taps are compared against whatever
            // was stored before.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                // For example, with a 1000 ms interval and the last accepted tap at 10000, a tap
                // at 10999 gives 999 < 1000 and is dropped. At 11000 the gap equals the interval,
                // so the tap is accepted.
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
            // From here on the tap counts as accepted: the view and time are stored before the
            // filter is consulted.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // Because config values are copied on each accepted tap, a change to ClickConfig takes
            // effect from the next tap onward.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Catches failures from the config lookup, from the cast of the argument and from
            // starting the activity alike.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
