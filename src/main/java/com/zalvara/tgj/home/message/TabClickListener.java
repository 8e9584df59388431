/*
 * Handles taps on MessageFragment's chat and notice tabs, restyling both tabs and swapping the
 * child fragments through the fragment's package-visible fields. onClick wraps each tap in an
 * AspectJ join point and hands it, with the AspectClickUtils aspect instance, to onClickAround.
 * That method decides whether onClickBody runs. The join point's static part is built once in the
 * static initializer and reused for every click.
 */
package com.zalvara.tgj.home.message;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.message.chat.ChatFragment;
import com.zalvara.tgj.home.message.notice.NoticeFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Points to the fragment whose views, manager and child fragments onClickBody edits, so its
     * fields must be bound before any click.
     */
    final MessageFragment messageFragment;

    static {
        initJoinPoints();
    }

    TabClickListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageFragment.java", TabClickListener.class);
        // The signature strings and number are stored on the join point as metadata, and nothing
        // in this class reads them back.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.message.MessageFragment$1", "android.view.View", "v", "",
                "void"), 81);
    }

    private static final void onClickBody(TabClickListener listener, View v, JoinPoint joinPoint) {
        MessageFragment messageFragment = listener.messageFragment;
        FragmentTransaction fragmentTransaction = messageFragment.fragmentManager.beginTransaction();
        // Any id other than chat or notice leaves both tabs grey and commits an empty transaction.
        int id = v.getId();

        messageFragment.chat.setTextColor(messageFragment.getResources().getColor(R.color.FF8B8B8B));
        messageFragment.notice.setTextColor(messageFragment.getResources().getColor(R.color.FF8B8B8B));
        messageFragment.setRegularFont(messageFragment.chat);

        messageFragment.setRegularFont(messageFragment.notice);
        if (id == R.id.chat) {
            messageFragment.chatSelected = true;
            messageFragment.chat.setTextColor(messageFragment.getResources().getColor(R.color.black_3));
            messageFragment.setMediumFont(messageFragment.chat);

            messageFragment.chatBottom.setVisibility(View.VISIBLE);
            messageFragment.noticeBottom.setVisibility(View.GONE);
            if (messageFragment.noticeFragment != null) {
                fragmentTransaction.hide(messageFragment.noticeFragment);
            }

            if (messageFragment.chatFragment == null) {
                messageFragment.chatFragment = new ChatFragment();
                fragmentTransaction.add(R.id.fragment_containers, messageFragment.chatFragment);
            } else {
                fragmentTransaction.show(messageFragment.chatFragment);
            }

        } else if (id == R.id.notice) {
            messageFragment.chatSelected = false;
            messageFragment.notice.setTextColor(messageFragment.getResources().getColor(R.color.black_3));
            messageFragment.setMediumFont(messageFragment.notice);

            messageFragment.chatBottom.setVisibility(View.GONE);
            messageFragment.noticeBottom.setVisibility(View.VISIBLE);
            if (messageFragment.chatFragment != null) {
                fragmentTransaction.hide(messageFragment.chatFragment);
            }

            if (messageFragment.noticeFragment == null) {
                messageFragment.noticeFragment = new NoticeFragment();
                fragmentTransaction.add(R.id.fragment_containers, messageFragment.noticeFragment);
            } else {
                fragmentTransaction.show(messageFragment.noticeFragment);

                // Unlike switchTab, returning to an existing notice tab calls onRefresh on it. A
                // notice tab that was just added is not refreshed here.
                messageFragment.noticeFragment.onRefresh();
            }
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    // Drops repeated clicks that arrive within the configured interval before running the click body.
    private static final void onClickAround(TabClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig has filtering switched off, every tap runs the body directly.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // The tapped view is the join point's first argument, which is the same v that was
            // passed to onClick.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // If a view is remembered, only a repeat tap on that same view inside the interval is
            // dropped, and a tap on another view passes at once. If no view is remembered, any tap
            // within the interval is dropped. Example: with an interval of 500 ms and a last chat
            // tap at 1000, a chat tap at 1300 is dropped and moves the time to 1300. A steady
            // stream of taps therefore keeps being dropped.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted tap records its view and time and reloads the interval and filter from
            // ClickConfig, so a config change takes effect from the next tap.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // No filter means the tap is accepted. Otherwise the filter alone decides, and a
            // rejected tap is silently ignored.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any failure in the check or in the body is printed and swallowed, so a tap never
            // throws out of onClick.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
