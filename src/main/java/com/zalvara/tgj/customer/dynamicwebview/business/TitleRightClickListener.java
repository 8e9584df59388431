/*
 * Opens a new instance of BusinessH5WebViewActivity when the toolbar's right button is tapped,
 * after a time-based throttle. onClick places the tapped view in an AspectJ join point.
 * throttleClick then compares the view and the current time with the last view, time and interval
 * kept on the aspect from AspectClickUtils.aspectOf(), and records accepted taps. Only taps that
 * pass reach performClick, which builds the intent for the new screen.
 */
package com.zalvara.tgj.customer.dynamicwebview.business;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.circlemodel.UrlProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TitleRightClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart staticPart;
  final BusinessH5WebViewActivity activity;

  static {
    initStaticPart();
  }

  TitleRightClickListener(BusinessH5WebViewActivity activity) {
    this.activity = activity;
  }

  private static void initStaticPart() {
    Factory factory;
    // Made once per class load; it describes an onClick method execution, and onClick reuses it
    // for every tap.
    staticPart = (factory = new Factory("BusinessH5WebViewActivity.java", TitleRightClickListener.class))
        .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity$23",
                "android.view.View", "v", "", "void"), 1080);
  }

  private static final void performClick(TitleRightClickListener listener, View v, JoinPoint joinPoint) {
    // The new screen loads the URL that UrlProvider returns for 18. "progress" true makes loading
    // show a progress bar, and "toolbar" 2 hides both bars in onResume. No "form" extra is set, so
    // the page's getBasicInfo receives the basic payload.
    Intent intent = new Intent(listener.activity, BusinessH5WebViewActivity.class);
    String url = UrlProvider.getInstance().getUrl(18);
    intent.putExtra("progress", true);

    intent.putExtra("url", url);
    intent.putExtra("toolbar", 2);
    listener.activity.startActivity(intent);
  }

  // Drops repeated clicks that arrive within the configured interval
  private static final void throttleClick(TitleRightClickListener listener, View v, JoinPoint joinPoint,
      AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
    LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
    try {
      // With throttling off in ClickConfig, the screen opens at once and no click is recorded.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, proceedingJoinPoint);
        return;
      }
      View clickedView = (View) proceedingJoinPoint.getArgs()[0];
      // Example with a 500 ms interval: after a tap at t=1000, a tap on the same button at t=1400
      // is dropped and moves the stored time to 1400, so quick repeated taps open only one screen.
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
      AspectClickUtils.setLastClickView(aspect, clickedView);
      AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
      // Interval and filter are reloaded only after an accepted tap, so new settings apply to the
      // next tap.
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
      // Exceptions, including any from startActivity, are printed and swallowed.
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    // v goes into the join point as its single argument, which throttleClick reads back as
    // getArgs()[0].
    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
    throttleClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }
}
