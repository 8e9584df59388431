/*
 * Opens the fragment's image preview at index 0 over the images list passed to the constructor.
 * onClick builds a join point from the static part made once in the static initializer and passes
 * it to onClickWithThrottle, which drops repeat taps within the configured gap, so a quick double
 * tap opens the preview once.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShowAllRepliesListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The list is kept as given and read at click time, so changes to it before a tap show in the
     * preview.
     */
    final List images;

    final CircleDetailFragment fragment;

    static {
        initJoinPoints();
    }

    ShowAllRepliesListener(CircleDetailFragment fragment, List images) {
        this.fragment = fragment;
        this.images = images;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", ShowAllRepliesListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$6", "android.view.View", "v", "", "void"), 428);
    }

    private static final void onClickBody(ShowAllRepliesListener listener, View v, JoinPoint joinPoint) {
        // The start index is always 0, whichever image was tapped.
        listener.fragment.showImagePreview(0, listener.images);
    }

    // 防重复点击：间隔内的重复点击被忽略，其余点击经过滤器后执行
    private static final void onClickWithThrottle(ShowAllRepliesListener showAllRepliesListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig off every tap opens the preview.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(showAllRepliesListener, view, proceedingJoinPoint);
            } else {
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // A repeat on the same view inside the gap is dropped and refreshes the last
                    // time: with a gap of 500, taps at 0 and 450 ms open one preview, and a third
                    // at 900 ms is also dropped.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // When no view is recorded, elapsed time alone decides.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, targetView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // The gap and filter come from ClickConfig only once a tap is accepted.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    onClickBody(showAllRepliesListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                    onClickBody(showAllRepliesListener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable th) {
            // A Throwable from showImagePreview is printed and not rethrown.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithThrottle(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
