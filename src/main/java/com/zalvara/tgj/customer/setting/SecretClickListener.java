/*
 * Secret-row listener that opens a non-dismissible PrivacyDialog, with repeated clicks suppressed.
 * onClick passes the view, the static joinPoint and AspectClickUtils.aspectOf() to handleClick,
 * which drops clicks on the same view inside the configured interval before calling
 * showSecretDialog. joinPoint is set once by the static initializer.
 */
package com.zalvara.tgj.customer.setting;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.dialog.PrivacyDialog;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecretClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    SecretClickListener(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private static void buildPointcut() {
        Factory factory = new Factory("SettingFragment.java", SecretClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.setting.SettingFragment$4", "android.view.View", "v", "", "void"), 186);
    }
    static {
        // Runs when the class loads, so joinPoint is ready for the first click.
        buildPointcut();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        handleClick(this, v, point, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void showSecretDialog(SecretClickListener listener, View v, JoinPoint joinPoint) {
        PrivacyDialog privacyDialog = new PrivacyDialog();
        // setDismissible(false) is called before show, so the dialog opens non-dismissible. It is
        // attached to the fragment's child fragment manager.
        privacyDialog.setDismissible(false);
        privacyDialog.show(listener.fragment.getChildFragmentManager(), null);
    }

    // ignores repeated clicks within the configured interval
    private static final void handleClick(SecretClickListener secretClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the dialog opens on every click without touching the
            // timing state.
            if (!ClickConfig.getInstance().isEnabled()) {
                showSecretDialog(secretClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // If the stored view is null, any click within the interval is dropped. Otherwise only
            // a click on the same view within the interval is dropped. Either way a dropped click
            // refreshes lastClickTime.
            if (AspectClickUtils.getLastView(aspectClickUtils) != null) {
                if (AspectClickUtils.getLastView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getInterval(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Accepted clicks save the clicked view and current time, and reload interval and
            // filter from ClickConfig for the next comparison.
            AspectClickUtils.setLastView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspectClickUtils, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspectClickUtils, ClickConfig.getInstance().getClickFilter());

            // With no filter the dialog shows. Otherwise isClickable on the clicked view must
            // return true.
            if (AspectClickUtils.getClickFilter(aspectClickUtils) == null) {
                showSecretDialog(secretClickListener, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getClickFilter(aspectClickUtils).isClickable(clickedView)) {
                showSecretDialog(secretClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // Any Throwable is printed and not rethrown, so the click ends without a dialog.
            th.printStackTrace();
        }
    }

    /**
     * Static, set once by buildPointcut and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint;


}
