/*
 * Handles clicks on AuthResultFragment's action views and filters out repeated taps. onClick
 * builds a join point from the static part and hands it, with the shared AspectClickUtils
 * instance, to debounceClick, which decides whether the tap passes and then calls handleClick.
 * handleClick picks the target activity by view id, reads bankType, sets shouldFinish on the
 * fragment and starts the activity. The static part is built once in the static initializer, before
 * any onClick can run.
 */
package com.zalvara.tgj.customer.authentication.authresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.authentication.authinfo.AuthInfoActivity;
import com.zalvara.tgj.customer.authentication.financeinfo.FinanceInfoActivity;
import com.zalvara.tgj.machineowner.lease.LeaseSettledActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of {@link AuthResultFragment} with the debounce click aspect woven in.
 */
class ClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final AuthResultFragment fragment;

    static {
        createJoinPoints();
    }

    ClickListener(AuthResultFragment f) {
        fragment = f;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("AuthResultFragment.java", ClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.authresult.AuthResultFragment$1", "android.view.View", "v", "", "void"), 104);
    }

    private static final void handleClick(final ClickListener clickListener, View v, JoinPoint joinPoint) {
        Intent intent = null;
        // Ids other than the three handled leave intent null, so such a click does nothing.
        switch (v.getId()) {
            case R.id.auth_info:
                clickListener.fragment.shouldFinish = false;
                intent = new Intent(clickListener.fragment.getActivity(), AuthInfoActivity.class);
                break;
            case R.id.gathering_account:
                clickListener.fragment.shouldFinish = false;
                intent = new Intent(clickListener.fragment.getActivity(), FinanceInfoActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", clickListener.fragment.bankType);
                intent.putExtra("bundle", bundle2);
                break;
            case R.id.reauth:
                intent = new Intent(clickListener.fragment.getActivity(), LeaseSettledActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                intent.putExtra("bundle", bundle);
                clickListener.fragment.shouldFinish = true;
                // All activities tracked by ActivityStack2 are finished before the new screen
                // starts; the host is also finished below because shouldFinish is true.
                ActivityStack2.getInstance().finishAll();
                break;
        }
        if (intent != null) {
            clickListener.fragment.startActivity(intent);
            if (clickListener.fragment.shouldFinish) {
                clickListener.fragment.requireActivity().finish();
            }
        }
    }

    private static final void debounceClick(ClickListener clickListener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With debouncing switched off in ClickConfig, every click is handled and no click
            // time or view is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(clickListener, v, proceedingJoinPoint);
                return;
            }
            // The view compared with the last click comes from the join point rather than from v.
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastClickView(aspectClickUtils) != null) {
                // A repeat on the same view inside the interval is dropped and also pushes the
                // last click time forward. With a 500 ms interval, taps at 1000, 1300 and 1700 ms
                // give one accepted click and two dropped ones, since each comes less than 500 ms
                // after the one before. A tap on a different view always passes this check.
                if (AspectClickUtils.getLastClickView(aspectClickUtils) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                    //刷新点击时间
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    //重复点击 do nothing
                    return;
                }
            } else {
                // When no view has been recorded yet, only the time since the last recorded click
                // is checked.
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                    //刷新点击时间
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    //重复点击 do nothing
                    return;
                }
            }
            AspectClickUtils.setLastClickView(aspectClickUtils, view);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            // Interval and filter are reloaded from ClickConfig only after a click passes, so the
            // check above uses the values stored at the previous accepted click.
            AspectClickUtils.setInterval(aspectClickUtils, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspectClickUtils) == null) {
                handleClick(clickListener, v, proceedingJoinPoint);
                return;
            }
            //不是重复点击 true为放行 否则不放行 可以根据view做一些过滤
            if (AspectClickUtils.getClickFilter(aspectClickUtils).accept(view)) {
                handleClick(clickListener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
