/*
 * Routes clicks on the authentication screen to AuthenticationFragment through a repeat-click
 * filter. onClick wraps each click in a join point and hands it to the advice method. That method
 * checks ClickConfig and the shared AspectClickUtils state (last view, last time, interval,
 * filter) before running the ID switch in onViewClicked. Each view's handler previews a
 * sample image, starts a photo pick, shares a URL or submits the form.
 */
package com.zalvara.tgj.customer.authentication;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.utils.WechatShareHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewClickListener implements View.OnClickListener {

    /**
     * The fragment's package-private fields and methods are reached through this reference, so
     * both classes must stay in the same package.
     */
    final AuthenticationFragment fragment;

    ViewClickListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Built from onClickStaticPart, which the static block sets before any instance exists.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClicked(ViewClickListener viewClickListener, View view, JoinPoint joinPoint) {
        // IDs not listed here do nothing.
        switch (view.getId()) {
            // A sample tap previews one URL: key 11 for the certificate sample and 10 for the
            // license sample, matching loadSampleImages.
            case R.id.auth_simple:
                viewClickListener.fragment.selectedPaths.clear();
                viewClickListener.fragment.selectedPaths.add(UrlProvider.getInstance().getUrl(11));
                viewClickListener.fragment.openPreview(0, viewClickListener.fragment.selectedPaths);
                break;
            case R.id.authorization:
                // The keyboard is hidden before the permission check and the pick start.
                viewClickListener.fragment.hideKeyboard();
                viewClickListener.fragment.checkPermissionAndPick(false);
                break;
            case R.id.business_license:
                viewClickListener.fragment.hideKeyboard();
                viewClickListener.fragment.checkPermissionAndPick(true);
                break;
            case R.id.business_license_simple:
                viewClickListener.fragment.selectedPaths.clear();
                viewClickListener.fragment.selectedPaths.add(UrlProvider.getInstance().getUrl(10));
                viewClickListener.fragment.openPreview(0, viewClickListener.fragment.selectedPaths);
                break;
            case R.id.share_auth:
                // Shares the URL stored under key 12, using the fragment's context.
                WechatShareHelper.getInstance().shareAuthorizationLetter(UrlProvider.getInstance().getUrl(12), viewClickListener.fragment.getContext());
                break;
            case R.id.submit:
                viewClickListener.fragment.submitAuth();
                break;
        }
    }

    // Drops a click that repeats within the configured interval; otherwise records it and runs the handler.
    private static final void onClickAround(ViewClickListener viewClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the filter disabled, every click runs the handler directly.
            if (ClickConfig.getInstance().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                // Same view within the interval: the click is dropped and the clock moves to now,
                // so repeated taps keep extending the wait. With a 500 ms interval, taps at 0, 300
                // and 700 ms run only the first, because 700 - 300 < 500.
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null && AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                } else if (AspectClickUtils.getClickedView(aspectClickUtils) == null && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                } else {
                    // An accepted click records this view and the time, and reloads the interval
                    // and filter from ClickConfig, so config changes apply from the next click.
                    AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickInterval());
                    AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                    // A null filter accepts everything; otherwise accept decides.
                    if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                        onViewClicked(viewClickListener, view, proceedingJoinPoint);
                    } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        onViewClicked(viewClickListener, view, proceedingJoinPoint);
                    }
                }
            } else {
                onViewClicked(viewClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    static {
        // This runs before onClickStaticPart's declaration, but that field has no initializer, so
        // the value assigned here stays.
        initPointcuts();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initPointcuts() {
        Factory factory = new Factory("AuthenticationFragment.java", ViewClickListener.class);
        // Records the onClick signature (a View parameter named v, void return) for the join
        // points onClick creates.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.authentication.AuthenticationFragment$1", "android.view.View", "v", "", "void"), 281);
    }
}
