/*
 * Handles a tap on a Circle's praise control once the shared throttle accepts it. A logged-out
 * user is sent to login. Otherwise the fragment's praiseTextView is pointed at this row's
 * praise_text view, and the presenter's deleteComment is called with the Circle id, a flag and the
 * row position. The flag is 1 when getPraise() is 0 and 0 otherwise, so it is always the reverse
 * of that zero test. The holder is kept so that the row's text view can be found at tap time.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;
import android.widget.TextView;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.zalvara.tgj.home.circle.CircleFragment.CircleListAdapter;

class PraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CircleListAdapter adapter;
    /**
     * Kept so the body can fetch this row's praise_text view when the tap is handled; no other
     * code here reads it.
     */
    final CommonViewHolder holder;
    final Circle circle;
    final int position;

    static {
        initJoinPoints();
    }

    PraiseClickListener(CircleListAdapter adapter, CommonViewHolder holder, Circle circle, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.circle = circle;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleFragment.java", PraiseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.CircleFragment$CommonAdapter$7",
                        "android.view.View", "v", "", "void"), 1025);
    }

    private static final void onClickBody(PraiseClickListener listener, View v, JoinPoint joinPoint) {
        // Login is checked after throttling, so a tap from a logged-out user still counts as
        // accepted and starts an interval.
        if (!listener.adapter.fragment.isUserLoggedIn()) {
            listener.adapter.fragment.goToLogin();
            return;
        }
        // Overwrites the fragment's shared praiseTextView with this row's view before the
        // presenter call, so the last accepted tap on any row decides which view it holds.
        listener.adapter.fragment.praiseTextView = (TextView) listener.holder.getView(R.id.praise_text);
        // For example, a Circle whose getPraise() is 0 sends flag 1, and one returning any other
        // value, such as 1 or 3, sends 0. The fragment's presenter has to be a
        // CircleListPresenter, or the cast throws and onClickAround's catch ends the tap.
        if (listener.circle.getPraise() == 0) {
            ((CircleListPresenter) listener.adapter.fragment.presenter).deleteComment(listener.circle.getId(), 1, listener.position);
        } else {
            ((CircleListPresenter) listener.adapter.fragment.presenter).deleteComment(listener.circle.getId(), 0, listener.position);
        }
    }

    private static final void onClickAround(PraiseClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Logs every tap before any check, the dropped ones included.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Drop repeated clicks that come within the click interval
            if (AspectClickUtils.getLastView(aspect) != null) {
                // Both conditions are needed: the same view, and a gap shorter than the interval
                // stored by the last accepted tap.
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
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // Copied from ClickConfig after acceptance, so it governs only the next tap, not this
            // one.
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).canClick(clickedView)) {
                // The body runs only if canClick returns true; otherwise the tap ends here,
                // already recorded as accepted.
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // v is the only argument placed in the join point, and onClickAround reads it back as the
        // tapped view.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
