/*
 * Handles taps on the fragment's submit button by opening BusinessH5WebViewActivity on a web form,
 * after the same repeat-click check used for the empty layout. onClick builds a joinPoint from
 * joinPointFactory. onClickAround then compares the click with the view, time and interval held in
 * AspectClickUtils.getInstance(). That state is shared with every listener that uses the instance,
 * so the view and time stored here are what the next click anywhere is compared against.
 * onClickBody builds the Intent and starts it from the fragment.
 */
package com.zalvara.tgj.home.find.business.manager;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.UrlBuilder;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointFactory;
    /**
     * Supplies the activity, the context, the user id and the user name for the Intent, and starts
     * it.
     */
    final BusinessManagerFragment fragment;

    SubmitClickListener(BusinessManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        onClickAround(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Suppresses repeated clicks within the configured interval before running the click body
    private static final void onClickAround(SubmitClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig disables the check, the web page opens on every tap.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, joinPoint);
            } else {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspect) != null) {
                    // Example with a stored interval of 800: taps at 0 and 600 open the page once,
                    // because the second tap is dropped and moves the last time to 600. A tap at
                    // 1200 would then be dropped too, while a single tap at 1500 opens the page.
                    if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    // With no view stored yet, only the time since the last tap is checked.
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }

                AspectClickUtils.setClickedView(aspect, clickedView);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                // The interval and filter are read from ClickConfig only after a click is
                // accepted, so the first tap is measured against whatever interval the shared
                // instance already holds.
                AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getClickFilter());
                // A missing filter lets the click through; otherwise the filter's accept decides.
                if (AspectClickUtils.getFilter(aspect) == null) {
                    onClickBody(listener, view, joinPoint);
                    return;
                }

                if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                    onClickBody(listener, view, joinPoint);
                }
            }
        } catch (Throwable e) {
            // Errors while building or starting the Intent are printed here and do not leave
            // onClick.
            e.printStackTrace();
        }

    }

    private static final void onClickBody(SubmitClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getActivity(), BusinessH5WebViewActivity.class);
        // The page address comes from UrlProvider and is extended with the user id, user name and
        // the app's version code before it is passed as the "url" extra.
        String url = UrlProvider.getInstance().getUrl(19);
        // The remaining extras passed to BusinessH5WebViewActivity are a progress flag, type
        // "manager", toolbar 0, and fixed title and right-hand text strings.
        intent.putExtra("progress", true);
        intent.putExtra("url", UrlBuilder.buildUrlWithTokenUdidVersion(url, listener.fragment.getUserId(), listener.fragment.getUserName(), String.valueOf(AppUtils.getVersionCode(listener.fragment.requireContext()))));
        intent.putExtra("type", "manager");
        intent.putExtra("toolbar", 0);
        intent.putExtra("title", "填写业务信息单");
        intent.putExtra("right_text", "填表宝典");
        // Launches from the fragment, which must be attached; requireContext above throws if it is
        // not.
        listener.fragment.startActivity(intent);
    }

    private static void onClickDynamicJoinPoint() {
        Factory factory = new Factory("BusinessManagerFragment.java", SubmitClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.manager.BusinessManagerFragment$4", "android.view.View", "v", "", "void"), 222);
    }

    static {
        // Runs once at class load, so joinPointFactory is ready before any click.
        onClickDynamicJoinPoint();
    }
}
