/*
 * Dismisses a ViewCertificateDialog when its root layout is tapped, after passing the tap through
 * a repeat-click check. Taps on children that handle clicks themselves, such as the close image,
 * do not reach this listener. onClick wraps the tapped view in an AspectJ join point and passes
 * it, with the AspectClickUtils object from aspectOf, to dispatchClick. dispatchClick updates that
 * object's last view, time and interval from ClickConfig and calls handlerClick only for taps it
 * allows.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewCertificateRootListener implements View.OnClickListener {
    final ViewCertificateDialog dialog;

    ViewCertificateRootListener(ViewCertificateDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Runs once when the class loads. The static part it stores is the template for every join
     * point onClick creates.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("ViewCertificateDialog.java", ViewCertificateRootListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.ViewCertificateDialog$2", "android.view.View", "v", "", "void"), 120);

    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        ViewCertificateRootListener.initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        // The tapped view becomes the join point's only argument, which dispatchClick reads back
        // through getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        dispatchClick(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void handlerClick(ViewCertificateRootListener viewCertificateRootListener,
            View v, JoinPoint joinPoint){
        // dismiss after the host has saved its state throws; dispatchClick catches and prints that
        // exception.
        viewCertificateRootListener.dialog.dismiss();
    }

    /****************************** 防止连点 *******************************/
    private static final void dispatchClick(ViewCertificateRootListener viewCertificateRootListener, View v,
            JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");

        // Whatever the check or dismiss throws is printed and swallowed, leaving the dialog open
        // in that case.
        try {
            //未启用防连点时直接执行
            if (!ClickConfig.getInstance().isEnabled()) {
                handlerClick(viewCertificateRootListener, v, proceedingJoinPoint);
                return;
            }

            Object[] args = proceedingJoinPoint.getArgs(); //连接点方法参数，此处为被点击的view
            View clickedView = (View) args[0];
            //判断是否双击操作
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // Only a repeat tap on the remembered view within the gap is dropped. For example,
                // with 400 stored, a tap 150 ms after the last one is ignored and the time moves
                // to now.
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

            // Recording happens before the filter runs, so even a tap the filter later rejects
            // starts a new gap.
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getMaxClicks());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());
            // With no filter, every tap that got past the timing check dismisses the dialog.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                handlerClick(viewCertificateRootListener, v, proceedingJoinPoint);
                return;
            }

            if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                handlerClick(viewCertificateRootListener, v, proceedingJoinPoint);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
