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

    private static JoinPoint.StaticPart joinPointFactory;

    private static void initAspect() {
        Factory bVar = new Factory
                ("DynamicH5WebViewActivity.java", DebouncedClickListener.class);
        joinPointFactory = bVar.makeSJP("method-execution",
                bVar.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"),
                231);
    }

    @Override
    public void onClick(View v) {
        JoinPoint m = Factory.makeJP(joinPointFactory, this, this, v);
        debounceClick(this, v, m, AspectClickUtils.getInstance(), (ProceedingJoinPoint) m);
    }

    private static final void debounceClick(DebouncedClickListener listener, View v, JoinPoint m, AspectClickUtils aspectClickUtils, ProceedingJoinPoint jp) {
        LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
        try {
            // 快速点击校验开关
            if (!ClickConfig.getInstance().isEnabled()) {
                reloadWebView(listener, v, jp);
                return;
            }

            // 获取 View
            View view = (View) jp.getArgs()[0];

            // 判断是否快速点击
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // 判断当前点击的控件和上一次的控件一致才进行拦截
                if (AspectClickUtils.getClickedView(aspectClickUtils) == view) {
                    // 判断快速点击是否满足过滤要求
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        // 这一次点击的时间减去上一次点击的时间小于间隔，就判断为快速点击
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                // 这一次点击的时间减去上一次点击的时间小于间隔，就判断为快速点击
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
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
                reloadWebView(listener, v, jp);
                return;
            }

            // 判断过滤器是否满足过滤条件
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(view)) {
                reloadWebView(listener, v, jp);
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static final void reloadWebView(DebouncedClickListener listener, View v, JoinPoint m) {
        listener.activity.binding.webView.reload();
    }


}
