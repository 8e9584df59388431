/*
 * Opens the share dialog for a row's circle when its share button is tapped. The listener keeps
 * the adapter and the row's circle. aspectOnClick runs the shared throttle from ClickConfig and
 * AspectClickUtils, then shareCircle hides the keyboard and hands the circle to ShareHelper.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.ShareHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {

    final SearchCircleResultFragment.CircleAdapter adapter;
    /**
     * The circle to share, captured when the row was bound.
     */
    final Circle circle;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Created once by the static block; each click makes its own join point from it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", ShareClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$9", "android.view.View", "v", "", "void"), 702);
    }

    ShareClickListener(SearchCircleResultFragment.CircleAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the join point's single argument, which aspectOnClick reads back.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
    private static final void shareCircle(ShareClickListener listener,
                                                    View v, JoinPoint point) {
        // The keyboard is hidden from the fragment's input field before the dialog opens.
        KeyboardUtils.hideKeyboard(listener.adapter.fragment.input_text);
        // The dialog gets the circle, the fragment's filterRepository, its context and its child
        // fragment manager.
        ShareHelper.getInstance().showShareDialog(listener.circle,
                listener.adapter.fragment.filterRepository, listener.adapter.fragment.getContext(),
                listener.adapter.fragment.getChildFragmentManager());
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(ShareClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // If ClickConfig turns throttling off, the dialog opens immediately with no click
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                shareCircle(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // The same view tapped again within getClickCount milliseconds is ignored, and its
            // time is stored, so rapid taps keep being ignored. With 500, taps at 0, 300 and 700
            // open one dialog. Taps on other views pass.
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
            // These freshly read values apply to the next click only.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                shareCircle(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    shareCircle(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Failures are printed and swallowed, so onClick always returns normally.
            throwable.printStackTrace();
        }

    }

}
