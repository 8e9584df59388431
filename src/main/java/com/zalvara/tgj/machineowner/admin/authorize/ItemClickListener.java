/*
 * Handles a tap on one authorization row. It holds the adapter and the row's position, and a tap
 * opens the remove dialog for the user at that position. onClick wraps the tap in a join point and
 * passes it through onClickWithFilter. That method drops repeated clicks using timing state kept
 * in the shared AspectClickUtils instance, and only then runs onClickBody.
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
    private static JoinPoint.StaticPart onClickStaticPart;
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
        // Runs once when the class loads, so onClickStaticPart is set before any click can arrive.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AuthorizeActivity.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.authorize.AuthorizeActivity$1$1", "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(ItemClickListener itemClickListener, View v, JoinPoint joinPoint) {
        AuthorizeAdapter adapter = itemClickListener.adapter;
        // users is read at click time, so if the list has shrunk below position since binding, get
        // throws and onClickWithFilter catches the exception.
        adapter.activity.showRemoveDialog(adapter.users.get(itemClickListener.position));
    }

    // Drops repeated clicks on the same view within the configured interval before running the click body.
    private static final void onClickWithFilter(ItemClickListener itemClickListener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When click filtering is disabled, every click runs the body and no timing state is
            // touched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(itemClickListener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // getClickCount holds the interval, which is stored from getClickInterval below. When
            // a view was recorded, only a repeat on that same view inside the interval is dropped,
            // and a different view passes at once. When no view is recorded, any click inside the
            // interval is dropped. Example: with a 500 ms interval, a last click at 1000 and a new
            // click at 1300, 300 is less than 500, so the click is dropped and the stored time
            // moves to 1300; a steady burst of clicks keeps being dropped.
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
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // The time and view are recorded before filtering, so a click the filter rejects still
            // starts a new interval. When there is no filter, every click that reaches this point
            // runs.
            if (AspectClickUtils.getFilter(aspect) == null) {
                onClickBody(itemClickListener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                onClickBody(itemClickListener, v, proceedingJoinPoint);
            }
        } catch(Throwable th) {
            // Any throwable, including one from the click body, is printed here and not passed on
            // to the caller.
            th.printStackTrace();
        }
    }
}
