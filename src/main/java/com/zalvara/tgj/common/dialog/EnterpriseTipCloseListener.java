/*
 * Handles taps on the root layout of EnterpriseTipDialog. It uses the same fast-click filter and
 * shared AspectClickUtils state as the OK button, but it only dismisses the dialog and never calls
 * confirmListener. Because the last clicked view is shared, a root tap right after an OK tap is
 * not dropped, since the remembered view differs.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EnterpriseTipCloseListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    EnterpriseTipCloseListener(EnterpriseTipDialog dialog) {
        this.dialog = dialog;
    }

    final EnterpriseTipDialog dialog;

    private static void initStaticParts() {
        // Creates the static join-point description once, at class load; each click builds its
        // join point from it.
        Factory factory = new Factory("EnterpriseIdentiferTipDialog.java", EnterpriseTipCloseListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.EnterpriseIdentiferTipDialog$2",
                        "android.view.View", "v", "", "void"), 98);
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
                // Only a repeat tap on the remembered view within the stored interval is dropped.
                // If nothing is remembered yet, the time check alone decides.
                if(AspectClickUtils.getClickedView(aspect) != null){
                    if (AspectClickUtils.getClickedView(aspect) == view &&
                            System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        // Dropped taps refresh the timestamp, so the interval restarts from each
                        // rejected tap rather than from the last accepted one.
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
                // Stores the current interval and filter for the next click's checks; this click
                // was judged with the previous values.
                AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
                // A null filter accepts everything. A non-null filter decides per view whether the
                // tap dismisses the dialog.
                if (null == AspectClickUtils.getFilter(aspect)) {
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
            // Errors are printed and swallowed, so a failing tap leaves the dialog open.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        aroundClick(AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
