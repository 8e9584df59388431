/*
 * Reloads the `PrivacyDialog` WebView when its error layout is clicked, but only after a throttle
 * check. `onClick` wraps the clicked view in an AspectJ join point built from a static part that
 * is made once per class. It then passes the join point and the `AspectClickUtils` singleton to
 * `aroundReloadClick`, which decides whether `reloadWebView` runs. The throttle state is the last
 * view, last time, interval and filter. It lives in that singleton, so clicks on the dialog's
 * buttons share it.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    static {
        // Runs at class initialisation. `joinPoint` has no initializer of its own, so the value
        // assigned here is not overwritten by the later field declaration.
        initReloadJoinPoint();
    }

    private static JoinPoint.StaticPart joinPoint;
    final PrivacyDialog dialog;

    ReloadClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    private static void initReloadJoinPoint() {
        Factory factory = new Factory("PrivacyDialog.java", ReloadClickListener.class);
        // Built once per class and reused as the static part of every join point that `onClick`
        // creates.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.dialog.PrivacyDialog$1", "android.view.View", "v", "", "void"), 87);
    }

    private static final void reloadWebView(ReloadClickListener reloadClickListener, View view, JoinPoint point) {
        // `reload` repeats the WebView's current load. The client in `PrivacyDialog` then decides
        // whether the page or the error layout shows.
        reloadClickListener.dialog.webView.reload();
    }

    // Skips clicks repeated within the configured interval
    private static final void aroundReloadClick(ReloadClickListener reloadClickListener, View view, JoinPoint point, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingPoint) {
        LogUtil.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is disabled, the reload runs at once and the shared throttle state
            // is not updated.
            if (!ClickConfig.getInstance().isEnabled()) {
                reloadWebView(reloadClickListener, view, proceedingPoint);
            } else {
                View clickedView = (View) proceedingPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // A repeat click on the same view within the interval is dropped, but its time
                    // is recorded. Example with a 500 ms interval: clicks at 0, 300 and 700 ms run
                    // only the first, because 700 is compared against 300.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // The interval is stored here after the comparison, so a change in `ClickConfig`
                // only affects the click after the next accepted one.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                // A null filter lets every click that passes the time check through. A click the
                // filter rejects has still updated the view and time above.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    reloadWebView(reloadClickListener, view, proceedingPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                    reloadWebView(reloadClickListener, view, proceedingPoint);
                }
            }
        } catch (Throwable throwable) {
            // Any throwable from the check or the reload is printed and swallowed, so it never
            // reaches the view's click dispatch.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        aroundReloadClick(this, view, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
}
