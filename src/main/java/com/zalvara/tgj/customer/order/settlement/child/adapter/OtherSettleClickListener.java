/*
 * Handles a click on an other-cost row button by debouncing it, then calling the adapter's
 * OnSubmitListener with the stored position and record. onClick wraps the View in an AspectJ
 * JoinPoint built from a static part that the static initializer prepares once. onClickAspect then
 * checks ClickConfig and the timing state on AspectClickUtils.getInstance() to decide whether
 * notifySubmit runs. Any Throwable from the check or from the listener is caught and printed, so a
 * failing submit never propagates out of onClick.
 */
package com.zalvara.tgj.customer.order.settlement.child.adapter;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OtherSettleClickListener implements View.OnClickListener {
   /**
    * Built once when the class loads and shared by every instance; it describes onClick taking a
    * View and returning void.
    */
   private static JoinPoint.StaticPart joinPointStaticPart;
   final OtherSettleAdapter adapter;
   /**
    * Fixed when the row is bound and never refreshed, even if the row later moves in the list.
    */
   final int position;
   final SettleOtherList item;

   static {
      initJoinPoints();
   }

   OtherSettleClickListener(OtherSettleAdapter adapter, int position, SettleOtherList item) {
      this.adapter = adapter;
      this.position = position;
      this.item = item;
   }

   /**
    * Fills joinPointStaticPart. The debounce logic below reads only the join point's arguments,
    * never these signature strings.
    */
   private static void initJoinPoints() {
      Factory factory = new Factory("OtherSettleAdapter.java", OtherSettleClickListener.class);
      joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.settlement.child.adapter.OtherSettleAdapter$1", "android.view.View", "v", "", "void"), 113);
   }

   private static final void notifySubmit(OtherSettleClickListener clickListener, View v, JoinPoint joinPoint) {
      // Read when the click is handled, so whichever listener is on the adapter at that moment is
      // called.
      OtherSettleAdapter.OnSubmitListener listener = clickListener.adapter.listener;
      if (listener != null) {
         listener.onSubmit(clickListener.position, clickListener.item);
      }
   }

   // 点击防抖：间隔内对同一控件的重复点击被忽略
   private static final void onClickAspect(OtherSettleClickListener clickListener, View v, JoinPoint joinPoint, AspectClickUtils aspectClick, ProceedingJoinPoint proceedingJoinPoint) {
      LogUtils.log("ProceedingJoinPoint", "onClick");

      try {
         // When debouncing is switched off in ClickConfig, every click goes straight to
         // notifySubmit and the timing state is not touched.
         if (!ClickConfig.getInstance().isEnabled()) {
            notifySubmit(clickListener, v, proceedingJoinPoint);
            return;
         }

         View clickedView = (View)proceedingJoinPoint.getArgs()[0];
         // If a view is remembered, a click is dropped only when it is the same view and falls
         // inside the getClickCount window since the last recorded time; a different view passes.
         // If no view is remembered, any click inside the window is dropped. A dropped click still
         // moves the last time forward. With a 500 ms window and an accepted click at 1000 ms,
         // clicks at 1300 and 1700 ms are both dropped.
         if (AspectClickUtils.getClickedView(aspectClick) != null) {
            if (AspectClickUtils.getClickedView(aspectClick) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClick) < AspectClickUtils.getClickCount(aspectClick)) {
               AspectClickUtils.setLastClickTime(aspectClick, System.currentTimeMillis());
               return;
            }
         } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClick) < AspectClickUtils.getClickCount(aspectClick)) {
            AspectClickUtils.setLastClickTime(aspectClick, System.currentTimeMillis());
            return;
         }

         // An accepted click records the view and the time, then reloads the window and filter
         // from ClickConfig. A changed window therefore applies only from the next click on.
         AspectClickUtils.setClickedView(aspectClick, clickedView);
         AspectClickUtils.setLastClickTime(aspectClick, System.currentTimeMillis());
         AspectClickUtils.setClickCount(aspectClick, ClickConfig.getInstance().getClickCount());
         AspectClickUtils.setFilter(aspectClick, ClickConfig.getInstance().getFilter());
         // No filter means the click is accepted. Otherwise the filter's accept decides, and a
         // rejected click is dropped even though its time was already recorded.
         if (AspectClickUtils.getFilter(aspectClick) == null) {
            notifySubmit(clickListener, v, proceedingJoinPoint);
            return;
         }

         if (AspectClickUtils.getFilter(aspectClick).accept(clickedView)) {
            notifySubmit(clickListener, v, proceedingJoinPoint);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onClick(View v) {
      // v is the join point's single argument, which onClickAspect reads back as getArgs()[0].
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
      onClickAspect(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint)joinPoint);
   }
}
