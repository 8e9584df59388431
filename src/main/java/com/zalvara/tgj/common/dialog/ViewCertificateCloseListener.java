/*
 * Dismisses a ViewCertificateDialog when its close image is tapped, after passing the click
 * through a repeat-click check. onClick builds an AspectJ join point carrying the tapped view and
 * hands it, with the AspectClickUtils object from aspectOf, to dispatchClick. dispatchClick reads
 * and updates that object's last view, last time and interval, consults ClickConfig, and calls
 * handlerClick only for clicks it lets through.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewCertificateCloseListener implements View.OnClickListener {
    final ViewCertificateDialog dialog;

    ViewCertificateCloseListener(ViewCertificateDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Runs once when the class loads. Every join point made in onClick shares this static part,
     * whose signature describes an onClick(View) method on the named type.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("ViewCertificateDialog.java", ViewCertificateCloseListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.ViewCertificateDialog$1", "android.view.View", "v", "", "void"), 114);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        ViewCertificateCloseListener.initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        // The tapped view becomes the join point's only argument, which dispatchClick reads back
        // through getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        dispatchClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Uses dismiss, so a tap after the host has saved its state throws; dispatchClick then catches
     * the exception and prints it.
     */
    private static final void handlerClick(ViewCertificateCloseListener viewCertificateCloseListener,
            View v, JoinPoint joinPoint){
        viewCertificateCloseListener.dialog.dismiss();
    }

    /****************************** 防止连点 *******************************/
    private static final void dispatchClick(ViewCertificateCloseListener viewCertificateCloseListener, View v,
            JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");

        // Any Throwable from the check or from dismiss is printed and not rethrown, so the click
        // simply has no effect.
        try {
            //未启用防连点时直接执行
            if (!ClickConfig.getInstance().isEnabled()) {
                handlerClick(viewCertificateCloseListener, v, proceedingJoinPoint);
                return;
            }

            Object[] args = proceedingJoinPoint.getArgs(); //连接点方法参数，此处为被点击的view
            View clickedView = (View) args[0];
            //判断是否双击操作
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // A tap on a view other than the remembered one skips the gap check and goes on.
                // With 500 stored, a second tap on the close image 200 ms after the first is
                // dropped and the time resets to now.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else {
                //判断是否快速点击
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            }

            // An accepted tap records the view and time, then reloads the gap and filter from
            // ClickConfig for the next check.
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getMaxClicks());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                handlerClick(viewCertificateCloseListener, v, proceedingJoinPoint);
                return;
            }


            // A tap the filter rejects is dropped, although its view and time were already
            // recorded above.
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                handlerClick(viewCertificateCloseListener, v, proceedingJoinPoint);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
