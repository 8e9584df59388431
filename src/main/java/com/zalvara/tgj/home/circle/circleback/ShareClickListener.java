/*
 * Shows the share dialog for one circle post when a view is clicked, after sending signed-out
 * users to login and hiding the soft keyboard, and only once the shared debounce accepts the
 * click. onClick turns the click into a join point that carries the view and gives it, with the
 * AspectClickUtils instance, to onClickAdvice. That method uses the last recorded view and time to
 * decide whether the click goes on to onClickBody. All listeners in this package share that
 * recorded state.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.ShareHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    final Circle circle;
    final CircleFragment.CircleAdapter adapter;

    static {
        initJoinPoint();
    }

    ShareClickListener(CircleFragment.CircleAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CircleFragment.java", ShareClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circleback.CircleFragment$CommonAdapter$7", "android.view.View", "v", "", "void"), 724);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onClickBody(ShareClickListener listener, View v, JoinPoint joinPoint) {
        if (!listener.adapter.fragment.isUserLoggedIn()) {
            listener.adapter.fragment.goToLogin();
            // Returning here leaves the keyboard and the dialog untouched for signed-out users.
            return;
        }
        // The keyboard is hidden first, from the fragment's input_text field, so it is out of the
        // way before the dialog opens.
        KeyboardUtils.hideKeyboard(listener.adapter.fragment.input_text);
        ShareHelper.getInstance().showShareDialog(listener.circle, listener.adapter.fragment.circleTypeManager, listener.adapter.fragment.getContext(), listener.adapter.fragment.getChildFragmentManager());
    }

    // Drops repeated clicks that come within the configured interval.
    private static final void onClickAdvice(ShareClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint thisJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            View clickedView = (View) thisJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                // A tap on another view passes even inside the limit: a share tap 100 ms after a
                // praise tap is not dropped, because the recorded view differs.
                if (AspectClickUtils.getClickedView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getClickInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, thisJoinPoint);
                return;
            }
            // The filter sees the clicked view; if it returns false the body is skipped, but the
            // click has already been recorded for the next debounce window.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, thisJoinPoint);
            }
        } catch (Throwable th) {
            // Printing the trace is the only handling, so the user sees no message if the dialog
            // fails to open.
            th.printStackTrace();
        }
    }
}
