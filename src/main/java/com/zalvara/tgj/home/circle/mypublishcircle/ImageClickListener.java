/*
 * Opens the image preview when the single image in a post row is tapped, throttled against rapid
 * repeat taps. The adapter builds one instance for each bind, holding that post's image URL list.
 * onClick builds a join point from the static clickJoinPoint and sends it through throttledClick.
 * Once the tap passes the ClickConfig and AspectClickUtils timing checks, performClick reaches the
 * fragment through the adapter and shows the preview.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageClickListener implements View.OnClickListener {
  /**
   * The adapter gives access to its outer fragment through adapter.fragment.
   */
  final MyPublishCircleFragment.CircleAdapter adapter;

  /**
   * The image URLs captured when the row was bound; the preview shows these, not whatever the row
   * shows later.
   */
  final List images;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  ImageClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      List images) {
    this.adapter = adapter;
    this.images = images;
  }

  /**
   * Runs once when the class loads; all taps share the resulting clickJoinPoint.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", ImageClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$2", "android.view.View", "v", "", "void"), 401);
  }

  private static final void performClick(ImageClickListener listener, View v, JoinPoint joinPoint) {
    // The preview always opens at the first image.
    listener.adapter.fragment.showImagePreview(0, listener.images);
  }

  private static final void throttledClick(ImageClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // When ClickConfig disables throttling, the preview opens on every tap.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      View targetView = (View)joinPoint.getArgs()[0];

      // If the last passing tap was on the same view and came less than the stored interval ago,
      // the tap is dropped and its time is recorded. For example, with 500 ms stored, a tap 300 ms
      // later is dropped, and the next must wait a further 500 ms.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // Before any view is recorded, the time check alone decides.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // A passing tap saves its view, time and the current ClickConfig interval and filter for the
      // next check.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      if (AspectClickUtils.getFilter(clickAspect) == null) {
          performClick(listener, v, joinPoint);
          return;
      }

      // A non-null filter that rejects the view cancels the tap without any feedback.
      if (AspectClickUtils.getFilter(clickAspect).accept(targetView)) {
          performClick(listener, v, joinPoint);
          return;
      }
    } catch(Throwable throwable) {
      throwable.printStackTrace();
    }

  }

  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
    throttledClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
  }
}
