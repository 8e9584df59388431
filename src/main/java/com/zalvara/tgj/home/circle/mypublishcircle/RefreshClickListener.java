/*
 * Handles taps on the fragment's empty/error layout by calling onRefresh on the fragment, but only
 * once a click throttle lets the tap through. onClick wraps the click in a join point built from
 * the static clickJoinPoint and passes it to throttledClick. throttledClick checks ClickConfig and
 * the timing state held through AspectClickUtils, and then calls performClick or ignores the tap.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {
  /**
   * The fragment to reload; it is set once in the constructor.
   */
  final MyPublishCircleFragment fragment;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  RefreshClickListener(MyPublishCircleFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Builds clickJoinPoint once, when the class loads, from the descriptor strings shown here;
   * every onClick reuses it.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", RefreshClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$2", "android.view.View", "v", "", "void"), 192);
  }

  private static final void performClick(RefreshClickListener listener, View v, JoinPoint joinPoint) {
    listener.fragment.onRefresh();
  }

  private static final void throttledClick(RefreshClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // When throttling is turned off in ClickConfig, every tap reloads at once.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // The first element returned by joinPoint.a() is treated as the tapped view.
      View targetView = (View)joinPoint.getArgs()[0];

      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          // A repeat tap on the same view blocks when the time since the last recorded tap is less
          // than the value stored by setClickCount. A blocked tap also moves the last tap time
          // forward: with 500 ms stored, taps at 0 and 300 ms mean the next tap passes only at 800
          // ms or later.
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // Before any view has been recorded, any tap that comes too soon is blocked.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // A tap that passes records its view, the time and a fresh interval and filter from
      // ClickConfig; the next tap is checked against these.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      // With no filter every tap that passes runs; with a filter, runs only if the filter accepts
      // the view, and a rejected tap does nothing.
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
