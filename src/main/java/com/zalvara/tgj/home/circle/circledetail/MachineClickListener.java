/*
 * Opens the detail screen for the machine shown in a circle post, filtering out repeated taps
 * first. onClick builds an AspectJ join point holding the tapped view and calls handleClick with
 * the shared AspectClickUtils instance. handleClick compares the tap against that instance's
 * stored view, time and interval. It opens the detail screen only when the tap is new enough and
 * the configured filter accepts the view. The stored click state is shared with any other listener
 * using the same instance.
 */
package com.zalvara.tgj.home.circle.circledetail;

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

class MachineClickListener implements View.OnClickListener {

    /**
     * Created once when the class loads and reused for every tap.
     */
    private static JoinPoint.StaticPart onClickPart;

    final CircleDetailFragment fragment;
    final Machine machine;

    static {
        initJoinPoints();
    }

    MachineClickListener(CircleDetailFragment fragment, Machine machine) {
        this.fragment = fragment;
        this.machine = machine;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", MachineClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$9",
                        "android.view.View", "v", "", "void"), 532);
    }

    /**
     * Uses the hosting activity as the context and passes the machine's mid as the top-level "id"
     * extra.
     */
    private void openDetail(View v) {
        Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
        intent.putExtra("id", machine.getMid());
        fragment.startActivity(intent);
    }

    // Drops repeated clicks that come within the configured interval, then asks the filter.
    private void handleClick(View v, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // A disabled config skips both the timing check and the filter.
            if (!ClickConfig.getInstance().isEnabled()) {
                openDetail(v);
                return;
            }
            View clicked = (View) joinPoint.getArgs()[0];
            // Without a stored view, any tap within the interval of the last recorded time is
            // dropped. With one, only a repeat on that same view is dropped. Each dropped tap also
            // moves the recorded time forward, so the window restarts.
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
            // Interval and filter are copied from ClickConfig only on acceptance, so a config
            // change first takes effect on the tap after next.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                openDetail(v);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clicked)) {
                openDetail(v);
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
