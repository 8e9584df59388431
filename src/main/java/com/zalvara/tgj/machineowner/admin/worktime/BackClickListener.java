/*
 * Back-button listener that closes the hosting activity, gated by a duplicate-click filter.
 * onClick builds a join point for the call and hands it to onClickWithFilter. onClickWithFilter
 * consults ClickConfig and the AspectClickUtils state, then either runs onClickBody or drops the
 * click. The filter state (last clicked view, last click time, the interval value and the filter)
 * lives in the AspectClickUtils instance. That state is therefore shared with any other listener
 * that uses the same instance, such as MouthClickListener.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
   /**
    * Static description of this listener's onClick, built once in initStaticPart and reused for
    * every click's join point.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final WorkTimeFragment fragment;

   static {
      initStaticPart();
   }

   BackClickListener(WorkTimeFragment fragment) {
      this.fragment = fragment;
   }

   private static void initStaticPart() {
      Factory factory = new Factory("WorkTimeFragment.java", BackClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.worktime.WorkTimeFragment$1", "android.view.View", "v", "", "void"), 105);
   }

   private static final void onClickBody(BackClickListener listener, View view, JoinPoint joinPoint) {
      // getActivity returns null once the fragment is detached; a click then throws here, and
      // onClickWithFilter catches and prints the exception.
      listener.fragment.getActivity().finish();
   }

   // Drops repeated clicks that come within the configured interval
   private static final void onClickWithFilter(
      BackClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint
   ) {
      LogUtils.log("ProceedingJoinPoint", "onClick");

      try {
         // With the filter disabled, every click goes straight through and no timing state is
         // recorded.
         if (!ClickConfig.getInstance().isEnabled()) {
            onClickBody(listener, view, proceedingJoinPoint);
            return;
         }

         // The join point's first argument is the view that was passed to onClick.
         View clickedView = (View) proceedingJoinPoint.getArgs()[0];
         // With a view already recorded, only a repeat on that same view inside the interval is
         // dropped, and a different view passes at once. With none recorded, any click inside the
         // interval is dropped. Example: getClickCount returns 500 and the same view was clicked
         // 300 ms ago; 300 < 500, so the click is dropped.
         if (AspectClickUtils.getClickedView(aspect) != null) {
            if (AspectClickUtils.getClickedView(aspect) == clickedView
                  && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
               // A dropped click also refreshes the time, so steady tapping faster than the
               // interval keeps being dropped.
               AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
               return;
            }
         } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            return;
         }

         AspectClickUtils.setClickedView(aspect, clickedView);
         AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
         // The interval and filter are reloaded from ClickConfig on each click that passes, so a
         // config change takes effect from the following check.
         AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
         AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
         if (AspectClickUtils.getFilter(aspect) == null) {
            onClickBody(listener, view, proceedingJoinPoint);
            return;
         }
         if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
            onClickBody(listener, view, proceedingJoinPoint);
         }
      } catch (Throwable e) {
         // Any failure, including one thrown by onClickBody, is printed and swallowed so it never
         // escapes onClick.
         e.printStackTrace();
      }

   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      onClickWithFilter(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
   }
}
