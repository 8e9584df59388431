/*
 * Starts deletion of a row's circle by opening the fragment's confirmation dialog when the delete
 * button is tapped. The listener keeps the adapter, the circle and its bind-time position, and
 * aspectOnClick lets the click through the shared throttle first.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteCircleClickListener implements View.OnClickListener {
    final SearchCircleResultFragment.CircleAdapter adapter;
    final Circle circle;
    /**
     * Row position captured at bind and passed unchanged to the dialog and then to the presenter.
     */
    final int position;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Created once by the static block; each click derives its own join point from it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", DeleteCircleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$6", "android.view.View", "v", "", "void"), 657);
    }

    DeleteCircleClickListener(SearchCircleResultFragment.CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // v is stored as the join point's only argument so aspectOnClick can read it back.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
    private static final void confirmDelete(DeleteCircleClickListener listener,
                                                    View v, JoinPoint point) {
        // Only opens the confirmation; the entry leaves the list after the user confirms and the
        // presenter calls back.
        listener.adapter.fragment.showDeleteDialog(listener.circle.getId(), listener.position);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(DeleteCircleClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // Throttling off in ClickConfig opens the dialog directly, without recording the
            // click.
            if (!ClickConfig.getInstance().isEnabled()) {
                confirmDelete(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // A tap on the same view within getClickCount milliseconds is dropped and becomes the
            // new reference time. With 500, taps at 0, 300 and 700 open one dialog. Taps on other
            // views are not held back.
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
            // Window and filter are refreshed from ClickConfig for the next click.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                confirmDelete(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    confirmDelete(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Exceptions are printed and not rethrown.
            throwable.printStackTrace();
        }

    }

}
