/*
 * Opens the detail screen for the machine linked to a post when the machine card is tapped,
 * throttled the same way as the other row listeners. The adapter attaches one instance to the card
 * on every bind, holding that post's Machine even when the card is hidden. A tap goes from
 * onClick, which builds a join point, to throttledClick, which applies the ClickConfig and
 * AspectClickUtils timing rules. Only a tap that passes reaches performClick.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Machine;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.detail.DetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MachineClickListener implements View.OnClickListener {
  final MyPublishCircleFragment.CircleAdapter adapter;

  /**
   * May be null when the post has no machine; the adapter still attaches this listener to the
   * hidden card.
   */
  final Machine machine;

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    createJoinPoint();
  }

  MachineClickListener(MyPublishCircleFragment.CircleAdapter adapter,
      Machine machine) {
    this.adapter = adapter;
    this.machine = machine;
  }

  /**
   * Runs once, at class load, to prepare the clickJoinPoint that every tap reuses.
   */
  private static void createJoinPoint() {
    Factory factory = new Factory("MyPublishCircleFragment.java", MachineClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment$CommonAdapter$5", "android.view.View", "v", "", "void"), 501);
  }

  private static final void performClick(MachineClickListener listener, View v, JoinPoint joinPoint) {
    // DetailActivity receives the machine's mid as a plain "id" extra; a null machine throws here,
    // and the try below catches it.
    Intent intent = new Intent(listener.adapter.fragment.getActivity(), DetailActivity.class);
    intent.putExtra("id", listener.machine.getMid());
    listener.adapter.fragment.startActivity(intent);
  }

  private static final void throttledClick(MachineClickListener listener, View v, JoinPoint rawJoinPoint,
      AspectClickUtils clickAspect, ProceedingJoinPoint joinPoint) {
    LogUtils.log("ProceedingJoinPoint", "onClick");
    try {
      // If ClickConfig has throttling turned off, the tap goes straight through.
      if (!ClickConfig.getInstance().isEnabled()) {
        performClick(listener, v, joinPoint);
        return;
      }

      // The tapped view is taken from the first element of joinPoint.a().
      View targetView = (View)joinPoint.getArgs()[0];

      // Once a view has been recorded, only a repeat on that same view within the stored interval
      // is dropped; the dropped tap also resets the last tap time.
      if (AspectClickUtils.getClickedView(clickAspect) != null) {
          if (AspectClickUtils.getClickedView(clickAspect) == targetView && (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      } else {
          // Before any view has been recorded, any tap within the interval of the last recorded
          // time is dropped.
          if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickAspect)) < AspectClickUtils.getClickCount(clickAspect)) {
              AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
              return;
          }
      }

      // Each passing tap saves its view and time and loads a fresh interval and filter from
      // ClickConfig.
      AspectClickUtils.setClickedView(clickAspect, targetView);
      AspectClickUtils.setLastClickTime(clickAspect, System.currentTimeMillis());
      AspectClickUtils.setClickCount(clickAspect, ClickConfig.getInstance().getInterval());
      AspectClickUtils.setFilter(clickAspect, ClickConfig.getInstance().getFilter());

      if (AspectClickUtils.getFilter(clickAspect) == null) {
          performClick(listener, v, joinPoint);
          return;
      }

      // When a filter is set, it decides whether the passing tap opens the screen.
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
