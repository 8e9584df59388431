/*
 * Toggles the praise state of a row's circle when its praise button is tapped. The listener keeps
 * the adapter, the row holder, the circle and its bind-time position. After the shared throttle in
 * aspectOnClick accepts the click, togglePraise points the fragment at the row's label and asks
 * the presenter for the opposite state; the presenter's answer lands in the fragment's
 * showDeleteSuccess.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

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

class PraiseClickListener implements View.OnClickListener {

    final SearchCircleResultFragment.CircleAdapter adapter;
    /**
     * The row's holder, used at click time to find this row's praise_text view.
     */
    final CommonViewHolder holder;
    final Circle circle;
    final int position;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Built once by the static block; clicks reuse it and create their own join point.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", PraiseClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$7", "android.view.View", "v", "", "void"), 678);
    }

    PraiseClickListener(SearchCircleResultFragment.CircleAdapter adapter, CommonViewHolder holder,
                        Circle circle, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.circle = circle;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // v is the join point's single argument, read back in aspectOnClick.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void togglePraise(PraiseClickListener listener,
                                                    View v, JoinPoint point) {
        // The label is recorded before the request so showDeleteSuccess can repaint this row when
        // the result arrives.
        listener.adapter.fragment.praiseText = (TextView) listener.holder.getView(R.id.praise_text);
        // Sends the target state: 1 when the circle is not praised yet, 0 when it is, together
        // with the id and the row position.
        if (listener.circle.getPraise() == 0) {
            listener.adapter.fragment.presenter.deleteCircleItem(listener.circle.getId(), 1, listener.position);
        }else {
            listener.adapter.fragment.presenter.deleteCircleItem(listener.circle.getId(), 0, listener.position);
        }
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(PraiseClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is off, the toggle request goes out immediately and the click is not
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                togglePraise(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // A same-view tap within getClickCount milliseconds is dropped and resets the timer.
            // With 500, taps at 0, 300 and 700 send one request. If no view is recorded yet, the
            // window blocks taps on any view.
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
            // The next click is checked against the window and filter loaded here.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                togglePraise(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    togglePraise(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Errors from the check or the request are printed, never rethrown.
            throwable.printStackTrace();
        }

    }

}
