/*
 * Opens the detail screen for one machine when a view is clicked, once the shared click debounce
 * has let the click through. onClick packages the click as a join point and passes it, with the
 * AspectClickUtils instance, to onClickAdvice. That method uses the stored view and last-click
 * time to decide whether to drop the click, records the new state and applies any configured
 * filter. Only then does it call onClickBody, which sends the machine's id to DetailActivity.
 */
package com.zalvara.tgj.home.circle.circleback;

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

class DetailClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    final Machine machine;
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    DetailClickListener(CircleFragment.CircleAdapter adapter, Machine machine) {
        this.adapter = adapter;
        this.machine = machine;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", DetailClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$3", "android.view.View", "v", "", "void"), 679);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(DetailClickListener listener, View v, JoinPoint joinPoint) {
        // Here the Intent's context is the host activity, not the fragment's context.
        Intent intent = new Intent(listener.adapter.fragment.getActivity(), DetailActivity.class);
        // The id is a plain top-level extra named "id"; the type that getMid returns decides which
        // getter the receiver needs.
        intent.putExtra("id", listener.machine.getMid());
        listener.adapter.fragment.startActivity(intent);
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(DetailClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When debouncing is switched off in ClickConfig, the body runs directly and the
            // shared click state is left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // The click state is recorded before the filter is consulted, so a click the filter
            // rejects still starts a new debounce window.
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
            // Any Throwable from the checks or the body ends here once its stack trace is printed,
            // so the user simply loses the click.
            th.printStackTrace();
        }
    }
}
