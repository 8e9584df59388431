/*
 * Opens the detail screen for a post, ready to comment, when the row's comment button is tapped,
 * after the shared click throttle. The adapter creates one instance for each bind, holding only
 * the row position. The post id is read from the fragment's list when the tap passes, not when the
 * row is bound. onClick sends the click through throttledClick, which applies the ClickConfig
 * switch, the timing check on the state read through AspectClickUtils, and the optional filter,
 * and then calls performClick.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener {
  final MyPublishCircleFragment.CircleAdapter adapter;

  /**
   * The row index from the bind, used to look the post up in the fragment's list when the tap
   * passes; it must still be a valid index in that list.
   */
  final int position;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  CommentClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Builds clickJoinPoint once, as the class loads.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", CommentClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$8", "android.view.View", "v", "", "void"), 546);
  }

  private static final void performClick(CommentClickListener listener, View v, JoinPoint joinPoint) {
    Intent intent = new Intent(listener.adapter.fragment.getContext(), CircleDetailActivity.class);
    Bundle bundle = new Bundle();
    // Carries the same circleId and position keys the row tap sends, plus comment = true, which
    // sets this launch apart from a plain row tap.
    bundle.putString("circleId", listener.adapter.fragment.list.get(listener.position).getId());
    bundle.putInt("position", listener.position);
    bundle.putBoolean("comment", true);
    intent.putExtra("bundle", bundle);
    listener.adapter.fragment.startActivity(intent);
  }

  private static final void throttledClick(CommentClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // With throttling off in ClickConfig, every tap opens the screen.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // Reads the tapped view from the first element of joinPoint.a().
      View targetView = (View)joinPoint.getArgs()[0];

      // A tap on the same view less than the stored interval after the last tap is dropped, and
      // the last tap time moves to now. With 500 ms, taps at 0 and 400 ms open one screen, and a
      // tap at 800 ms is still dropped.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // If nothing is recorded yet, timing alone decides.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // Passing taps refresh the recorded view, the time, and the interval and filter from
      // ClickConfig.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      if (AspectClickUtils.getFilter(clickAspect) == null) {
          performClick(listener, v, joinPoint);
          return;
      }

      // A set filter must accept the view for the screen to open.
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
