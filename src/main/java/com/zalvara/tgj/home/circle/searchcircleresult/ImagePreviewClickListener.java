/*
 * Opens the full-screen image preview when a row's single image is tapped. Each listener keeps the
 * row's adapter and image list, and aspectOnClick lets the click through the shared throttle
 * before previewImages forwards to the fragment.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImagePreviewClickListener implements View.OnClickListener {
    final SearchCircleResultFragment.CircleAdapter adapter;
    /**
     * The row's image list as captured when the row was bound.
     */
    final List images;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Runs once at class load; clicks reuse it and create only their own join point.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", ImagePreviewClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$2", "android.view.View", "v", "", "void"), 543);
    }

    ImagePreviewClickListener(SearchCircleResultFragment.CircleAdapter adapter, List images) {
        this.adapter = adapter;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        // v is packed as the join point's only argument so aspectOnClick can identify the clicked
        // view.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void previewImages(ImagePreviewClickListener listener,
                                                    View v, JoinPoint point) {
        // Starts the preview at index 0, the only image for a single-image row.
        listener.adapter.fragment.previewImages(0, listener.images);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(ImagePreviewClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled, the preview opens immediately and no click state is
            // stored.
            if (!ClickConfig.getInstance().isEnabled()) {
                previewImages(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // getClickCount is used as a window in milliseconds. A repeat on the same view inside
            // it is dropped and restarts the window; for example, with 500, taps at 0, 300 and 700
            // open the preview once. Other views pass, and before any view is recorded the window
            // applies to all.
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
            // Reloading from ClickConfig here affects only the following clicks.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                previewImages(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    previewImages(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Exceptions are printed and not rethrown, so a failing preview only loses that click.
            throwable.printStackTrace();
        }

    }

}
