/*
 * Handles taps on ChatFragment's two tab layouts and drops taps that arrive too soon after an
 * earlier one. onClick builds a join point from the static clickFactory, takes the ClickAspect
 * instance and calls debounceClick. debounceClick compares the tap with the last click recorded in
 * ClickAspect and the settings in ClickConfig, then either returns early or calls handleClick.
 * handleClick restyles the tabs, switches the visible child fragment and refreshes it, writing
 * straight into ChatFragment's package-private fields.
 */
package com.zalvara.tgj.home.message.chat;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabClickListener implements View.OnClickListener {
    /**
     * The fragment whose views, child fragments and fragmentManager each handled tap updates; its
     * onCreateView must already have run.
     */
    final ChatFragment chatFragment;

    TabClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    private static JoinPoint.StaticPart clickFactory;

    /**
     * Runs once from the static block, so clickFactory is set before any instance's onClick uses
     * it.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("ChatFragment.java", TabClickListener.class);
        clickFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.message.chat.ChatFragment$1", "android.view.View", "v", "", "void"), 81);

    }

    /**
     * 处理防抖动点击事件的源码
     */
    private static final void handleClick(TabClickListener listener, View view,
                                          JoinPoint joinPoint) {

        // Both tabs are first reset to the unselected look, as in ChatFragment.selectTab, and then
        // only the tapped one is highlighted. Any other view id leaves both tabs unselected and
        // commits an empty transaction.
        FragmentTransaction transaction = listener.chatFragment.fragmentManager.beginTransaction();
        int id = view.getId();
        listener.chatFragment.sponsor.setTextColor(listener.chatFragment.getResources().getColor(R.color.FF8B8B8B));
        listener.chatFragment.receive.setTextColor(listener.chatFragment.getResources().getColor(R.color.FF8B8B8B));
        listener.chatFragment.sponsorLayout.setBackgroundResource(R.color.transparent);
        listener.chatFragment.receiveLayout.setBackgroundResource(R.color.transparent);
        listener.chatFragment.setRegularFont(listener.chatFragment.sponsor);
        listener.chatFragment.setRegularFont(listener.chatFragment.receive);
        switch (id) {
            case R.id.receive_layout:
                // Keeps ChatFragment's record of the current tab in step with what is shown.
                listener.chatFragment.sponsorSelected = false;
                listener.chatFragment.receive.setTextColor(listener.chatFragment.getResources().getColor(R.color.FFFFAE05));
                listener.chatFragment.setMediumFont(listener.chatFragment.receive);
                listener.chatFragment.sponsorLayout.setBackgroundResource(R.color.transparent);
                listener.chatFragment.receiveLayout.setBackgroundResource(R.drawable.chat_bg);
                transaction.show(listener.chatFragment.receiveFragment);
                transaction.hide(listener.chatFragment.sponsorFragment);
                // A tap, unlike ChatFragment.selectTab, also asks the fragment being shown to
                // reload.
                listener.chatFragment.receiveFragment.onRefresh();
                break;
            case R.id.sponsor_layout:
                listener.chatFragment.sponsorSelected = true;
                listener.chatFragment.sponsor.setTextColor(listener.chatFragment.getResources().getColor(R.color.FFFFAE05));
                listener.chatFragment.setMediumFont(listener.chatFragment.sponsor);
                listener.chatFragment.sponsorLayout.setBackgroundResource(R.drawable.chat_bg);
                listener.chatFragment.receiveLayout.setBackgroundResource(R.color.transparent);
                transaction.show(listener.chatFragment.sponsorFragment);
                transaction.hide(listener.chatFragment.receiveFragment);
                listener.chatFragment.sponsorFragment.onRefresh();
                break;
            default:
                break;
        }
        // Show and hide are committed together, so after a tab tap one fragment is visible and the
        // other is hidden.
        transaction.commitAllowingStateLoss();

    }

    /**
     * 利用AOP，在执行源码之前，检查是否已经执行，如果执行过，则不在进行下一步操作
     */
    private static final void debounceClick(TabClickListener listener, View view, JoinPoint
            joinPoint,
                                            ClickAspect aspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        // Any Throwable, including one from handleClick, is caught and printed, so a failed tap
        // never propagates out of onClick.
        try {
            //未开启防抖时直接执行点击
            if (!ClickConfig.getInstance().isEnabled()) {
                // With throttling disabled every tap runs at once, and nothing is recorded in
                // ClickAspect.
                handleClick(listener, view, proceedingJoinPoint);
                return;
            }

            //获取点击方法的参数-即点击的view
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];

            // When a view is remembered, only repeat taps on that same view are dropped, so a tap
            // on a different view passes even inside the interval; with no remembered view, any
            // tap within the interval is dropped. Each dropped tap moves the last click time
            // forward, so steady tapping keeps being dropped. With a 500 ms interval, taps at 0,
            // 300, 700 and 1300 ms run at 0, are dropped at 300 and 700 (700-300 < 500) and run
            // again at 1300.
            if (ClickAspect.getClickedView(aspect) != null) {
                //同一控件在间隔时间内重复点击-只记录最新一次点击时间
                if (ClickAspect.getClickedView(aspect) == clickedView
                        && System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect) < ClickAspect.getClickCount(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getClickCount(aspect)) {
                //点击时间间隔未超过给定时间-记录最新一次点击时间
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }

            //记录本次点击的控件和时间
            ClickAspect.setClickedView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval is stored after the comparison, so the checks above use the value saved
            // by the previous accepted tap, and a changed ClickConfig interval applies only from
            // the next accepted tap onward.
            ClickAspect.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            //添加过滤条件
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // With no filter, every tap that passed the interval check is handled. A tap the
            // filter rejects is dropped but still counts as the last click, since view and time
            // were already recorded.
            if (ClickAspect.getFilter(aspect) == null) {
                handleClick(listener, view, proceedingJoinPoint);
                return;
            }
            //若没有被过滤
            if (ClickAspect.getFilter(aspect).accept(clickedView)) {
                handleClick(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is passed twice ahead of the tapped view; the result is handed to
        // debounceClick both as is and cast to ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(clickFactory, this, this, view);
        debounceClick(this, view, joinPoint, ClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initPointcuts();
    }
}
