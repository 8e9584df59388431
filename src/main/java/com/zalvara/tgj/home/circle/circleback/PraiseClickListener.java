/*
 * Toggles the praise state of one circle post when a view is clicked, sending the user to login
 * first if they are not signed in, and only after the shared click debounce accepts the click.
 * onClick wraps the click in a join point for onClickAdvice, which filters out rapid repeats using
 * state on the AspectClickUtils instance and then runs onClickBody. The body reads the post's
 * current praise value and asks the presenter for the opposite.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PraiseClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    final Circle circle;
    final int position;
    /**
     * The adapter is the route to the fragment, its login check and its presenter.
     */
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    PraiseClickListener(CircleFragment.CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", PraiseClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$5", "android.view.View", "v", "", "void"), 700);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * The flag sent is the inverse of getPraise: a value of 0 sends 1, and any other value,
     * negatives included, sends 0, together with the post id and the position fixed at
     * construction.
     */
    private static final void onClickBody(PraiseClickListener listener, View v, JoinPoint joinPoint) {
        // Login is checked before the praise value, so a signed-out user never reaches the
        // presenter.
        if (!listener.adapter.fragment.isUserLoggedIn()) {
            listener.adapter.fragment.goToLogin();
        } else if (listener.circle.getPraise() == 0) {
            ((CirclePresenter) listener.adapter.fragment.presenter).deleteComment(listener.circle.getId(), 1, listener.position);
        } else {
            ((CirclePresenter) listener.adapter.fragment.presenter).deleteComment(listener.circle.getId(), 0, listener.position);
        }
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(PraiseClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                // This is an identity comparison: the same View instance, not merely an equal one,
                // must be seen again for this branch to drop the click.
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
            // This also catches a ClassCastException from the presenter cast in onClickBody, so a
            // presenter of another type only prints a trace.
            th.printStackTrace();
        }
    }
}
