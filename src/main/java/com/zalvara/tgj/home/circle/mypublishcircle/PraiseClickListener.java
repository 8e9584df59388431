/*
 * Toggles the current user's praise on a post when the praise button is tapped, after the shared
 * click throttle. The adapter builds one instance for each bind, holding the row's holder, Circle
 * and position. A tap goes from onClick to throttledClick, which applies the ClickConfig and
 * AspectClickUtils timing rules before calling performClick. performClick first saves the row's
 * praise_text view in the fragment's praiseText field, so onCommentDeleted can repaint it, and
 * then sends the opposite of the current praise state to the presenter.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.view.View;
import android.widget.TextView;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PraiseClickListener implements View.OnClickListener {
  final MyPublishCircleFragment.CircleAdapter adapter;

  /**
   * Kept so the tapped row's praise_text view can be found when the tap passes.
   */
  final CommonViewHolder holder;

  final Circle circle;

  final int position;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  PraiseClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      CommonViewHolder holder, Circle circle, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.circle = circle;
    this.position = position;
  }

  /**
   * Prepares clickJoinPoint once, when the class loads; later taps reuse it.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", PraiseClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$7", "android.view.View", "v", "", "void"), 534);
  }

  private static final void performClick(PraiseClickListener listener, View v, JoinPoint joinPoint) {
    // Set before the request, so the fragment knows which text view to repaint when the result
    // comes back.
    listener.adapter.fragment.praiseText = (TextView) listener.holder.getView(R.id.praise_text);
    // The new state is the opposite of the old one: getPraise() 0 sends 1 (like), anything else
    // sends 0 (unlike).
    if (listener.circle.getPraise() == 0) {
      ((MyPublishCirclePresenter) listener.adapter.fragment.presenter)
          .deleteComment(listener.circle.getId(), 1, listener.position);
    } else {
      ((MyPublishCirclePresenter) listener.adapter.fragment.presenter)
          .deleteComment(listener.circle.getId(), 0, listener.position);
    }
  }

  private static final void throttledClick(PraiseClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // When ClickConfig turns throttling off, every tap sends a request.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // The tapped view is the first element of joinPoint.a().
      View targetView = (View)joinPoint.getArgs()[0];

      // Repeat taps on the same praise button within the stored interval are dropped and reset the
      // last tap time. This stops a burst of taps from sending several toggles built from the same
      // bind-time state.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // Without a recorded view, any tap inside the interval is dropped.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // A passing tap stores its view, time and ClickConfig's current interval and filter.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      if (AspectClickUtils.getFilter(clickAspect) == null) {
          performClick(listener, v, joinPoint);
          return;
      }

      // If a filter is present it must accept the view, otherwise the toggle is not sent.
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
