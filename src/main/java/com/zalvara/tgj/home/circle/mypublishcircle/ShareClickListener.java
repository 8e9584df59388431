/*
 * Opens the share dialog for a post when the row's share button is tapped, after the shared click
 * throttle. The adapter builds one instance for each bind, holding that row's Circle. onClick
 * passes the click through throttledClick, which checks ClickConfig, the timing state read through
 * AspectClickUtils and the optional filter. A passing tap reaches performClick, which hides the
 * keyboard and then asks ShareHelper to show its dialog using the fragment's context, type lookup
 * and child fragment manager.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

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
  final MyPublishCircleFragment.CircleAdapter adapter;

  /**
   * The post captured at bind time is the one that gets shared.
   */
  final Circle circle;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  ShareClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      Circle circle) {
    this.adapter = adapter;
    this.circle = circle;
  }

  /**
   * Creates the static clickJoinPoint once, when the class loads.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", ShareClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$9", "android.view.View", "v", "", "void"), 558);
  }

  private static final void performClick(ShareClickListener listener, View v, JoinPoint joinPoint) {
    // The keyboard is hidden first so it does not cover the share dialog; when it hides, the
    // fragment's watcher also clears the comment input.
    KeyboardUtils.hideKeyboard(listener.adapter.fragment.input_text);
    // The fragment's circleTypeHelper is passed along so the share dialog can look up the post
    // type's label.
    ShareHelper.getInstance()
        .showShareDialog(listener.circle, listener.adapter.fragment.circleTypeHelper, listener.adapter.fragment.getContext(),
            listener.adapter.fragment.getChildFragmentManager());
  }

  private static final void throttledClick(ShareClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // Disabled throttling in ClickConfig lets every tap open the dialog.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // Takes the tapped view from the first element of joinPoint.a().
      View targetView = (View)joinPoint.getArgs()[0];

      // A repeat tap on the same share button within the stored interval is dropped and still
      // resets the last tap time, so repeated taps cannot stack several dialogs.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // With no view recorded, any tap inside the interval is dropped.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // A passing tap saves its view and time along with ClickConfig's current interval and
      // filter.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      if (AspectClickUtils.getFilter(clickAspect) == null) {
          performClick(listener, v, joinPoint);
          return;
      }

      // When a filter is configured, only views it accepts open the dialog.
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
