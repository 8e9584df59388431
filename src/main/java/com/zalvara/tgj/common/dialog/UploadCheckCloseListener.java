/*
 * Handles taps on the root layout of UploadCheckListDialog. It passes each tap through the shared
 * fast-click filter and, if the tap survives, only dismisses the dialog; resultListener is never
 * called here. The throttle state is shared with the positive button's listener through
 * AspectClickUtils.aspectOf().
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UploadCheckCloseListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    UploadCheckCloseListener(UploadCheckListDialog dialog) {
        this.dialog = dialog;
    }

    final UploadCheckListDialog dialog;

    private static void initStaticParts() {
        // Creates the static join-point description once, when the class loads.
        Factory factory = new Factory("UploadCheckListDialog.java", UploadCheckCloseListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.UploadCheckListDialog$2",
                        "android.view.View", "v", "", "void"), 90);
    }

    /**
     * 快速点击拦截
     */
    private void aroundClick(AspectClickUtils aspect, final ProceedingJoinPoint joinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // 未开启拦截时直接执行点击
            if (ClickConfig.getInstance().isEnabled()){

                View view = (View) joinPoint.getArgs()[0];
                // A repeat tap on the same remembered view inside the interval is dropped, while a
                // tap on another view passes. With no remembered view, the time check alone
                // decides.
                if(AspectClickUtils.getClickedView(aspect) != null){
                    if (AspectClickUtils.getClickedView(aspect) == view &&
                            System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        // The timestamp moves even for dropped taps, so continuous tapping stays
                        // blocked until a full interval of quiet passes.
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
                AspectClickUtils.setClickedView(aspect, view);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                // The newly read interval applies from the next click onward.
                AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
                // A null filter lets every surviving tap dismiss. A non-null filter decides per
                // view.
                if (null == AspectClickUtils.getFilter(aspect)) {
                    // Unlike the positive button, this path uses a plain dismiss, which throws if
                    // the host has already saved its state; the catch below swallows that.
                    dialog.dismiss();
                    return;
                }
                if (AspectClickUtils.getFilter(aspect).accept(view)) {
                    dialog.dismiss();
                }
            }else {
                dialog.dismiss();
            }

        } catch (Throwable e) {
            // Any failure is printed and swallowed, leaving the dialog open.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
