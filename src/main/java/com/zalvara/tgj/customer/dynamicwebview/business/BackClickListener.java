/*
 * Handles taps on the toolbar back icon of BusinessH5WebViewActivity by sending each one through a
 * time-based throttle and then calling the activity's onBackPressed, which steps back in page
 * history or leaves the screen. onClick wraps the tapped view in an AspectJ join point.
 * throttleClick then compares that view with the last clicked view, time and interval kept on the
 * aspect from AspectClickUtils.aspectOf(), and either drops the tap or runs performClick.
 */
package com.zalvara.tgj.customer.dynamicwebview.business;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart staticPart;
  final BusinessH5WebViewActivity activity;

  static {
    initStaticPart();
  }

  BackClickListener(BusinessH5WebViewActivity activity) {
    this.activity = activity;
  }

  private static void initStaticPart() {
    Factory factory;
    // Built once, when the class loads, as the static description of an onClick method execution;
    // every click's join point in onClick reuses it.
    staticPart = (factory = new Factory("BusinessH5WebViewActivity.java", BackClickListener.class))
        .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity$3",
                "android.view.View", "v", "", "void"), 205);
  }

  private static final void performClick(BackClickListener listener, View v, JoinPoint joinPoint) {
    listener.activity.onBackPressed();

  }

  // Drops repeated clicks that arrive within the configured interval
  private static final void throttleClick(BackClickListener listener, View v, JoinPoint joinPoint,
      AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
    LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
    try {
      // With throttling switched off in ClickConfig the action runs at once and no click is
      // recorded.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, proceedingJoinPoint);
        return;
      }
      View clickedView = (View) proceedingJoinPoint.getArgs()[0];
      // Example with a 500 ms interval and a click recorded on this view at t=1000: a tap at
      // t=1300 is dropped and the stored time moves to 1300, so a tap at t=1700 is dropped as
      // well; a tap on another view at t=1300 passes.
      if (AspectClickUtils.getLastClickView(aspect) != null) {
        if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
          AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
          return;
        }
      } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
          < AspectClickUtils.getClickInterval(aspect)) {
        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
        return;
      }
      // An accepted click records its view and time, then reloads interval and filter from
      // ClickConfig, so a changed setting only affects the comparison for the next click.
      AspectClickUtils.setLastClickView(aspect, clickedView);
      AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
      AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
      AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
      if (AspectClickUtils.getClickFilter(aspect) == null) {
        performClick(listener, v, proceedingJoinPoint);
        return;
      }
      if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
        performClick(listener, v, proceedingJoinPoint);
      }
    } catch (Throwable e) {
      // Anything thrown, including by onBackPressed, is printed and swallowed, so the tap just
      // does nothing.
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    // v becomes the join point's single argument, which throttleClick reads back as getArgs()[0].
    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
    throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }
}
