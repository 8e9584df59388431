/*
 * Starts the video player for a post when its thumbnail is tapped, after the same click throttle
 * the other row listeners go through. The adapter creates one instance for each bind, holding that
 * row's Circle. onClick builds a join point from the static clickJoinPoint and hands it to
 * throttledClick. That method checks ClickConfig and the timing state read through
 * AspectClickUtils, then calls performClick, which builds the intent.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.videoplay.VideoPlayActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoClickListener implements View.OnClickListener {
  final MyPublishCircleFragment.CircleAdapter adapter;

  /**
   * The post captured at bind time; its video URL is read only when a tap passes.
   */
  final Circle circle;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  VideoClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      Circle circle) {
    this.adapter = adapter;
    this.circle = circle;
  }

  /**
   * Builds the static clickJoinPoint once, when the class loads, from the descriptor strings
   * shown.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", VideoClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$4", "android.view.View", "v", "", "void"), 466);
  }

  private static final void performClick(VideoClickListener listener, View v, JoinPoint joinPoint) {
    // VideoPlayActivity receives the URL under "url" inside a nested Bundle stored as "bundle",
    // the same wrapping the detail screen uses.
    Intent intent = new Intent(listener.adapter.fragment.getContext(), VideoPlayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("url", listener.circle.getVideo());
    intent.putExtra("bundle", bundle);
    listener.adapter.fragment.startActivity(intent);
  }

  private static final void throttledClick(VideoClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // With throttling disabled in ClickConfig the player opens on every tap.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // The tapped view is the first element of joinPoint.a(), cast to View.
      View targetView = (View)joinPoint.getArgs()[0];

      // Repeat taps on the same view are dropped while the time since the last tap is less than
      // the interval stored by setClickCount; a dropped tap still moves the last tap time forward.
      // With 500 ms, taps at 0, 300 and 700 ms open the player once, because each blocked tap
      // restarts the wait.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // With no recorded view, only elapsed time decides.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // A passing tap records its view, time, interval and filter, taking the last two fresh from
      // ClickConfig.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      // A null filter lets the tap through; otherwise the filter must accept the view.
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
