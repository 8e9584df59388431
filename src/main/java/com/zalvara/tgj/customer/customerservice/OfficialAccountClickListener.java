/*
 * Copies the official-account row's text to the clipboard when tapped, with the copy_wechat_office
 * message as the toast. onClick packs the tap into a join point, and interceptClick applies the
 * throttle kept in the shared AspectClickUtils instance before calling copyOfficialAccount. The
 * join-point static part is created in the static initializer, so it is ready before any tap.
 */
package com.zalvara.tgj.customer.customerservice;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OfficialAccountClickListener implements View.OnClickListener {
    final CustomerServiceActivity activity;

    private static JoinPoint.StaticPart onClickStaticPart;

    OfficialAccountClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    private static final void copyOfficialAccount(OfficialAccountClickListener proxy, View view, JoinPoint joinPoint) {
        // The text is read from the bound TextView on each tap, so it follows the last
        // showCustomService call.
        proxy.activity.copyToClipboard(proxy.activity.officialAccounts.getText().toString(), proxy.activity.getResources().getString(R.string.copy_wechat_office));
    }

    @Override
    public void onClick(View v) {
        // interceptClick identifies the tapped view from args[0] of this join point, which is this
        // v.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        interceptClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks within the configured interval, then applies the optional filter.
    private static final void interceptClick(OfficialAccountClickListener proxy, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtil, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View onClickView = (View) proceedingJoinPoint.getArgs()[0];
                boolean isClick = false;
                // Switching rows is never throttled: if the last accepted view differs, the tap
                // passes at once. Repeating the same row needs a gap of at least getClickCount ms;
                // with 800 and a previous tap at 2000, a tap at 2800 passes since 800 >= 800.
                if (AspectClickUtils.getClickedView(aspectClickUtil) != null) {
                    if (AspectClickUtils.getClickedView(aspectClickUtil) != onClickView) {
                        isClick = true;
                    } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                        isClick = true;
                    }
                } else if ((System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtil)) >= AspectClickUtils.getClickCount(aspectClickUtil)) {
                    isClick = true;
                }
                // An accepted tap records this view and time and refreshes the interval and filter
                // from ClickConfig before the filter is consulted.
                if (isClick) {
                    AspectClickUtils.setClickedView(aspectClickUtil, onClickView);
                    AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                    AspectClickUtils.setClickCount(aspectClickUtil, ClickConfig.getInstance().getClickCount());
                    AspectClickUtils.setFilter(aspectClickUtil, ClickConfig.getInstance().getFilter());
                    // No filter means every accepted tap runs the copy.
                    if (AspectClickUtils.getFilter(aspectClickUtil) == null) {
                        copyOfficialAccount(proxy, view, proceedingJoinPoint);
                        return;
                    } else if (AspectClickUtils.getFilter(aspectClickUtil).accept(onClickView)) {
                        copyOfficialAccount(proxy, view, proceedingJoinPoint);
                        return;
                    } else {
                        return;
                    }

                }
                // Dropped taps also move the last click time forward: with 800 ms, taps at 2000
                // (accepted), 2500 and 3100 are each measured against the tap just before, so the
                // last two are dropped (500 and 600 ms).
                AspectClickUtils.setLastClickTime(aspectClickUtil, System.currentTimeMillis());
                return;
            }
            // When ClickConfig is disabled the copy runs without any check or state update.
            copyOfficialAccount(proxy, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Errors, including any from copyToClipboard, are printed instead of thrown.
            throwable.printStackTrace();
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomerServiceActivity.java", OfficialAccountClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.customerservice.CustomerServiceActivity$2", "android.view.View", "v", "", "void"), 86);
    }

    static {
        initStaticPart();
    }
}
