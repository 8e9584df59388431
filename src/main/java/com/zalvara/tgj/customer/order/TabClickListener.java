/*
 * Handles taps on the four status tabs of OrderListFragment, passing each tap through a
 * repeat-click throttle before the tab switches. onClick wraps the tapped view in an AspectJ join
 * point and hands it to aspectClick. aspectClick checks ClickConfig and the shared
 * AspectClickUtils state to decide whether handleTabClick runs. handleTabClick writes straight
 * into the fragment's package-visible fields (binding, orderType and the scroll state) and then
 * calls reloadOrders, so it needs the fragment's view to exist.
 */
package com.zalvara.tgj.customer.order;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabClickListener implements View.OnClickListener {

    final OrderListFragment fragment;

    TabClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets all four indicators and labels, then selects the tab that matches the tapped layout.
     * It sets orderType to 1–4 and clears the scroll tracking so the go-to-top logic starts fresh.
     * An unknown id selects nothing but still reloads with the previous orderType. The go-to-top
     * button is hidden because the reload starts again from page 1.
     */
    private static void handleTabClick(TabClickListener listener, View view, JoinPoint pjp) {
        listener.fragment.binding.searchTable.tabIndicator1.setVisibility(View.GONE);
        listener.fragment.binding.searchTable.tabIndicator2.setVisibility(View.GONE);
        listener.fragment.binding.searchTable.tabIndicator3.setVisibility(View.GONE);
        listener.fragment.binding.searchTable.tabIndicator4.setVisibility(View.GONE);
        listener.fragment.resetTabColors();
        switch (view.getId()) {
            case R.id.layout_1:
                listener.fragment.orderType = 1;
                listener.fragment.selectTab(listener.fragment.binding.searchTable.tabText1);
                listener.fragment.binding.searchTable.tabIndicator1.setVisibility(View.VISIBLE);
                listener.fragment.firstVisibleItem = 0;
                listener.fragment.scrollState = -1;
                listener.fragment.listTouchState = -1;
                break;
            case R.id.layout_2:
                listener.fragment.selectTab(listener.fragment.binding.searchTable.tabText2);
                listener.fragment.orderType = 2;
                listener.fragment.binding.searchTable.tabIndicator2.setVisibility(View.VISIBLE);
                listener.fragment.firstVisibleItem = 0;
                listener.fragment.scrollState = -1;
                listener.fragment.listTouchState = -1;
                break;
            case R.id.layout_3:
                listener.fragment.selectTab(listener.fragment.binding.searchTable.tabText3);
                listener.fragment.orderType = 3;
                listener.fragment.binding.searchTable.tabIndicator3.setVisibility(View.VISIBLE);
                listener.fragment.firstVisibleItem = 0;
                listener.fragment.scrollState = -1;
                listener.fragment.listTouchState = -1;
                break;
            case R.id.layout_4:
                listener.fragment.selectTab(listener.fragment.binding.searchTable.tabText4);
                listener.fragment.orderType = 4;
                listener.fragment.binding.searchTable.tabIndicator4.setVisibility(View.VISIBLE);
                listener.fragment.firstVisibleItem = 0;
                listener.fragment.scrollState = -1;
                listener.fragment.listTouchState = -1;
                break;
        }
        listener.fragment.binding.gotoTopButton.setVisibility(View.GONE);
        listener.fragment.reloadOrders();
    }

    /**
     * When throttling is off, every tap runs. When it is on, a tap is dropped if it comes sooner
     * than the stored interval after the last recorded tap: on the same view, or on any view when
     * none is recorded. A dropped tap also moves the last-click time forward, so steady tapping
     * keeps being dropped. Example: with a 500 ms interval, a tap at 1000 runs; the same tab at
     * 1300 is dropped and the time becomes 1300; a tap at 1900 runs.
     */
    private static final void aspectClick(TabClickListener tabClickListener, View view, JoinPoint jp, AspectClickUtils aspectClickUtils, ProceedingJoinPoint pjp) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            //未开启防重复点击时直接执行
            if (!ClickConfig.getInstance().isThrottleEnabled()) {
                handleTabClick(tabClickListener, view, pjp);
                return;
            } else {
                //获取目标方法参数
                View v = (View) pjp.getArgs()[0];
                //检查上次触发的方法是否在指定时间内
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == v && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        //阻止本次点击触发的方法
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        //阻止本次点击触发的方法
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                }
                // The view, time, interval and filter are only stored for an accepted tap, so the
                // check above uses the interval saved at the previous accepted tap. A null filter
                // lets the tap run; otherwise it runs only if the filter accepts the view.
                AspectClickUtils.setClickedView(aspectClickUtils, v);
                //记录本次方法触发时间
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                //获取指定的时间
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                //获取过滤器
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    handleTabClick(tabClickListener, view, pjp);
                    return;
                }
                if (AspectClickUtils.getFilter(aspectClickUtils).accept(v)) {
                    //触发方法
                    handleTabClick(tabClickListener, view, pjp);
                    return;
                } else {
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, including one thrown by handleTabClick, is printed and swallowed, so
            // a failing tab switch does not crash the click.
            throwable.printStackTrace();
        }
    }

    /**
     * Static description of the intercepted onClick execution. It is built once when the class
     * loads and shared by every join point this listener creates.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OrderListFragment.java", TabClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.OrderListFragment$1", "android.view.View", "v", "", "void"), 375);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, and the tapped view as its
        // only argument; aspectClick reads the view back through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        aspectClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
