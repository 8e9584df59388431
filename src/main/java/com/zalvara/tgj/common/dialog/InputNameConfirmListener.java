/*
 * Handles the confirm button of InputNameDialog: it hides the keyboard, dismisses the dialog and
 * passes the trimmed input to the dialog's callback. First, though, each click goes through a
 * repeat-click check. onClick builds an AspectJ join point carrying the clicked view and passes
 * it, with the AspectClickUtils object from aspectOf, to dispatchClick. dispatchClick reads and
 * updates that object's last clicked view, last click time and interval, consults ClickConfig, and
 * decides whether handlerClick runs.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InputNameConfirmListener implements View.OnClickListener {
    final InputNameDialog dialog;

    InputNameConfirmListener(InputNameDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Builds the static part once when the class loads. Each per-click join point in onClick is
     * made from it, and its signature describes an onClick(View) method on the named type.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("InputNameDialog.java", InputNameConfirmListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.InputNameDialog$2", "android.view.View", "v", "", "void"), 117);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        InputNameConfirmListener.initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes into the join point's arguments, which dispatchClick reads back
        // through getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        dispatchClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The dialog is dismissed before the callback runs, and the text is still read from inputField
     * afterward. trim turns "  Li  " into "Li". When no callback is set, the input is simply
     * dropped.
     */
    private static final void handlerClick(InputNameConfirmListener inputNameConfirmListener,
                                           View v, JoinPoint joinPoint) {
        KeyboardUtils.hideKeyboard(inputNameConfirmListener.dialog.inputField);
        inputNameConfirmListener.dialog.dismissAllowingStateLoss();
        if (inputNameConfirmListener.dialog.callback != null) {
            inputNameConfirmListener.dialog.callback.onInputConfirmed(inputNameConfirmListener.dialog.inputField.getText().toString().trim());
        }
    }

    /****************************** 防止连点 *******************************/
    private static final void dispatchClick(InputNameConfirmListener inputNameConfirmListener, View v,
                                            JoinPoint joinPoint, AspectClickUtils aspectClickUtils,
                                            ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");

        // Any Throwable from the check or from handlerClick, including one thrown by the callback,
        // is printed and not rethrown.
        try {
            //未启用防连点时直接执行
            if (!ClickConfig.getInstance().isEnabled()) {
                handlerClick(inputNameConfirmListener, v, proceedingJoinPoint);
                return;
            }

            Object[] args = proceedingJoinPoint.getArgs(); //连接点方法参数，此处为被点击的view
            View clickedView = (View) args[0];
            //判断是否双击操作
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // getClickCount's value is compared with elapsed milliseconds, so it acts as a
                // minimum gap. With 500 stored, a second click on the same view 300 ms later is
                // dropped and the time moves to now, so steady fast tapping keeps being dropped.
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

            // An accepted click records the view and time and reloads the gap and filter from
            // ClickConfig, so ClickConfig changes apply from the next click on.
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getMaxClicks());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());
            // With no filter, every click that passed the timing check runs. With a filter, a
            // rejected view is dropped even though its time was already recorded.
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                handlerClick(inputNameConfirmListener, v, proceedingJoinPoint);
                return;
            }

            if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                handlerClick(inputNameConfirmListener, v, proceedingJoinPoint);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
