/*
 * Handles a tap on one authorization row. It holds the adapter and the row's position, and a tap
 * opens the remove dialog for the user at that position. onClick wraps the tap in a join point and
 * passes it through onClick_aroundBody2. That method drops repeated clicks using timing state kept
 * in the shared AspectClickUtils instance, and only then runs onClick_aroundBody0.
 */
package com.zalvara.tgj.machineowner.admin.authorize;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;


class ItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AuthorizeAdapter adapter;
    /**
     * Fixed when the row is bound, not recomputed when the row is clicked.
     */
    final int position;

    ItemClickListener(AuthorizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any click can arrive.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AuthorizeActivity.java", ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.authorize.AuthorizeActivity$1$1", "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody2(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClick_aroundBody0(ItemClickListener itemClickListener, View v, JoinPoint joinPoint) {
        AuthorizeAdapter adapter = itemClickListener.adapter;
        // users is read at click time, so if the list has shrunk below position since binding, get
        // throws and onClick_aroundBody2 catches the exception.
        adapter.activity.showRemoveDialog(adapter.users.get(itemClickListener.position));
    }

    // Drops repeated clicks on the same view within the configured interval before running the click body.
    private static final void onClick_aroundBody2(ItemClickListener itemClickListener, View v, JoinPoint ajc$tjp_02, AspectClickUtils aspectCommonClickAspect, ProceedingJoinPoint ajc$aroundClickAnno) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When click filtering is disabled, every click runs the body and no timing state is
            // touched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClick_aroundBody0(itemClickListener, v, ajc$aroundClickAnno);
                return;
            }
            View view2 = (View) ajc$aroundClickAnno.getArgs()[0];
            // getClickCount holds the interval, which is stored from getClickInterval below. When
            // a view was recorded, only a repeat on that same view inside the interval is dropped,
            // and a different view passes at once. When no view is recorded, any click inside the
            // interval is dropped. Example: with a 500 ms interval, a last click at 1000 and a new
            // click at 1300, 300 is less than 500, so the click is dropped and the stored time
            // moves to 1300; a steady burst of clicks keeps being dropped.
            if (AspectClickUtils.getClickedView(aspectCommonClickAspect) != null) {
                if (AspectClickUtils.getClickedView(aspectCommonClickAspect) == view2 && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspectCommonClickAspect) < AspectClickUtils.getClickCount(aspectCommonClickAspect)) {
                    AspectClickUtils.setLastClickTime(aspectCommonClickAspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectCommonClickAspect)
                    < AspectClickUtils.getClickCount(aspectCommonClickAspect)) {
                AspectClickUtils.setLastClickTime(aspectCommonClickAspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectCommonClickAspect, view2);
            AspectClickUtils.setLastClickTime(aspectCommonClickAspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectCommonClickAspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setFilter(aspectCommonClickAspect, ClickConfig.getInstance().getFilter());
            // The time and view are recorded before filtering, so a click the filter rejects still
            // starts a new interval. When there is no filter, every click that reaches this point
            // runs.
            if (AspectClickUtils.getFilter(aspectCommonClickAspect) == null) {
                onClick_aroundBody0(itemClickListener, v, ajc$aroundClickAnno);
                return;
            }
            if (AspectClickUtils.getFilter(aspectCommonClickAspect).accept(view2)) {
                onClick_aroundBody0(itemClickListener, v, ajc$aroundClickAnno);
            }
        } catch(Throwable th) {
            // Any throwable, including one from the click body, is printed here and not passed on
            // to the caller.
            th.printStackTrace();
        }
    }
}
