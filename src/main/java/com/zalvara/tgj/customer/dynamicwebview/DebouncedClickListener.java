/*
 * Wraps a click on the activity's error layout in an AspectJ join point and runs a fast-click
 * check before reloading the activity's WebView. The static initializer prepares the static part
 * of the join point once. After that, each onClick builds a join point and hands it to
 * debounceClick. debounceClick compares the click against the clicked view, the last click time
 * and the interval kept in the shared AspectClickUtils singleton. When ClickConfig is disabled,
 * every click reloads. Otherwise a click reloads only if it passes the timing check and then finds
 * either no filter or a filter that accepts the view.
 */
package com.zalvara.tgj.customer.dynamicwebview;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DebouncedClickListener implements View.OnClickListener {
    private final DynamicH5WebViewActivity activity;

    DebouncedClickListener(DynamicH5WebViewActivity activity) {
        this.activity = activity;
    }

    static {
        initAspect();
    }

    /**
     * This field has no initializer, so the value that the earlier static block assigns is not
     * overwritten. Every onClick reuses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initAspect() {
        Factory factory = new Factory
                ("DynamicH5WebViewActivity.java", DebouncedClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"),
                231);
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument, and debounceClick reads it back as
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void debounceClick(DebouncedClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
        try {
            // 快速点击校验开关
            if (!ClickConfig.getInstance().isEnabled()) {
                reloadWebView(listener, v, proceedingJoinPoint);
                return;
            }

            // 获取 View
            View view = (View) proceedingJoinPoint.getArgs()[0];

            // 判断是否快速点击
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // 判断当前点击的控件和上一次的控件一致才进行拦截
                if (AspectClickUtils.getClickedView(aspectClickUtils) == view) {
                    // 判断快速点击是否满足过滤要求
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        // 这一次点击的时间减去上一次点击的时间小于间隔，就判断为快速点击
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        // A click on the same view within the interval is dropped, and it still
                        // moves the last click time forward. With a 500 ms interval, taps at 0,
                        // 300 and 700 ms let only the first through, because each dropped tap
                        // restarts the window.
                        return;
                    }
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                // 这一次点击的时间减去上一次点击的时间小于间隔，就判断为快速点击
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // When no clicked view is recorded, the interval applies to any click, whatever
                // view was tapped.
                return;
            }

            // 设置当前点击的 View
            AspectClickUtils.setClickedView(aspectClickUtils, view);

            // 设置当前点击时间
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());

            // 设置连续点击时间间隔
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());

            // 设置点击过滤器
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());

            // 判断过滤器为空
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                // A click that gets this far has already stored its view, time, interval and
                // filter. The interval used by the next check comes from ClickConfig now, so a
                // change there takes effect from the following click.
                reloadWebView(listener, v, proceedingJoinPoint);
                return;
            }

            // 判断过滤器是否满足过滤条件
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(view)) {
                // If the filter rejects the view, no reload happens, but the view and time have
                // already been recorded.
                reloadWebView(listener, v, proceedingJoinPoint);
                return;
            }
        } catch (Throwable throwable) {
            // Any Throwable from the check or the reload is printed and swallowed, so it does not
            // propagate out of onClick.
            throwable.printStackTrace();
        }
    }

    private static final void reloadWebView(DebouncedClickListener listener, View v, JoinPoint joinPoint) {
        // This reads the activity's binding, so it relies on initData having inflated it before
        // the first click.
        listener.activity.binding.webView.reload();
    }


}
