/*
 * Starts the delete flow for a post when its delete button is tapped, after the shared click
 * throttle. The adapter creates one instance for each bind, holding that row's Circle and
 * position. A tap goes from onClick to throttledClick. That method drops rapid repeats using the
 * state read through AspectClickUtils and honours ClickConfig's switch and filter. A tap that
 * passes goes to performClick, which asks the fragment to show its confirmation dialog.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {
  final MyPublishCircleFragment.CircleAdapter adapter;

  final Circle circle;

  /**
   * The row index from the bind; once confirmed it reaches the presenter and later
   * onCircleDeleted, which removes list at that index.
   */
  final int position;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  DeleteClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      Circle circle, int position) {
    this.adapter = adapter;
    this.circle = circle;
    this.position = position;
  }

  /**
   * Builds the static clickJoinPoint a single time, when the class loads.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", DeleteClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$6", "android.view.View", "v", "", "void"), 511);
  }

  private static final void performClick(DeleteClickListener listener, View v, JoinPoint joinPoint) {
    // Only opens the confirm dialog; nothing is deleted until the user confirms it.
    listener.adapter.fragment.showDeleteConfirm(listener.circle.getId(), listener.position);
  }

  private static final void throttledClick(DeleteClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // A disabled ClickConfig skips every check below.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // The first element of joinPoint.a() is the view compared against the recorded one.
      View targetView = (View)joinPoint.getArgs()[0];

      // A second tap on the same delete button within the stored interval is ignored and pushes
      // the last tap time forward, so a fast double tap opens only one dialog.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // When no view is recorded yet, the interval check applies to any view.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // A passing tap becomes the new reference: its view, its time, and ClickConfig's current
      // interval and filter.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      // A null filter accepts everything; a set filter can still turn the tap down.
      if (AspectClickUtils.getFilter(clickAspect) == null) {
          performClick(listener, v, joinPoint);
          return;
      }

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
