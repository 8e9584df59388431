/*
 * Listener for the fragment's mouthBtn that opens MouthActivity for the current work time id,
 * gated by the same duplicate-click filter as the back button. onClick wraps the call in a join
 * point and passes it to onClickWithFilter. That method reads ClickConfig and the AspectClickUtils
 * state to decide whether onClickBody runs. The timing state sits in the AspectClickUtils instance
 * rather than in this listener. A tap here shortly after a tap on another view that uses the same
 * instance is therefore judged against that other view.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.admin.worktime.mouth.MouthActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MouthClickListener implements View.OnClickListener {
   /**
    * Built once in initStaticPart when the class loads and shared by every join point made in
    * onClick.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final WorkTimeFragment fragment;

   static {
      initStaticPart();
   }

   MouthClickListener(WorkTimeFragment fragment) {
      this.fragment = fragment;
   }

   private static void initStaticPart() {
      Factory factory = new Factory("WorkTimeFragment.java", MouthClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.admin.worktime.WorkTimeFragment$2", "android.view.View", "v", "", "void"), 111);
   }

   private static final void onClickBody(MouthClickListener listener, View view, JoinPoint joinPoint) {
      Intent intent = new Intent(listener.fragment.getActivity(), MouthActivity.class);
      // The id is read at click time from the fragment field, so it is whatever onCreate stored,
      // possibly null.
      intent.putExtra("id", listener.fragment.workTimeId);
      // Uses the fragment's startActivity, which needs the fragment to be attached; a failure here
      // is caught in onClickWithFilter.
      listener.fragment.startActivity(intent);
   }

   // Drops repeated clicks that come within the configured interval
   private static final void onClickWithFilter(
      MouthClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint
   ) {
      LogUtils.log("ProceedingJoinPoint", "onClick");

      try {
         // A disabled config bypasses all timing and filtering and leaves the stored state
         // untouched.
         if (!ClickConfig.getInstance().isEnabled()) {
            onClickBody(listener, view, proceedingJoinPoint);
            return;
         }

         View clickedView = (View) proceedingJoinPoint.getArgs()[0];
         // Repeat detection compares the recorded view by identity with this one. Example:
         // getClickCount returns 500, the recorded view is mouthBtn, and mouthBtn is tapped 200 ms
         // after the last stored time; 200 < 500, so the tap is dropped. A tap on backBtn at that
         // moment would pass.
         if (AspectClickUtils.getClickedView(aspect) != null) {
            if (AspectClickUtils.getClickedView(aspect) == clickedView
                  && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
               // Refreshing the time on a drop means the interval always counts from the latest
               // tap, accepted or not.
               AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
               return;
            }
         } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            return;
         }

         // Only an accepted click records this view and time and reloads the interval and filter
         // from ClickConfig.
         AspectClickUtils.setClickedView(aspect, clickedView);
         AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
         AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
         AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
         if (AspectClickUtils.getFilter(aspect) == null) {
            onClickBody(listener, view, proceedingJoinPoint);
            return;
         }
         // A filter that rejects the view still leaves this click recorded above, so it starts a
         // new interval even though the body never ran.
         if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
            onClickBody(listener, view, proceedingJoinPoint);
         }
      } catch (Throwable e) {
         // Exceptions are printed and not rethrown, so a failing click has no visible effect.
         e.printStackTrace();
      }

   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      onClickWithFilter(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
   }
}
