/*
 * Clears the drawn signature when the clear button is tapped, but first puts each tap through a
 * debounce check. onClick wraps the tapped view in an AspectJ join point. debounceClick then
 * compares it with the AspectClickUtils singleton and ClickConfig, and only a tap that counts
 * reaches clearSignature, which empties the fragment's path view. The click state is shared with
 * every listener that uses the same singleton.
 */
package com.zalvara.tgj.customer.electronsign;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final ElectronSignFragment fragment;

    ClearClickListener(ElectronSignFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // The static part that describes onClick is built once, when the class loads, and reused
        // for every tap.
        initStaticPart();
    }
    private static void initStaticPart() {
        Factory factory = new Factory("ElectronSignFragment.java", ClearClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.electronsign.ElectronSignFragment$1", "android.view.View", "v", "", "void"), 85);
    }
    private static final void clearSignature(ClearClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.pathView.clear();
    }

    @Override
    public void onClick(View view) {
        // The join point's only argument is the tapped view, which debounceClick reads back from
        // args[0].
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        debounceClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    private static final void debounceClick(ClearClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.debug("ProceedingJoinPoint", "onClick");

        try {
            if (!ClickConfig.getInstance().isDeBounceEnabled()) {
                clearSignature(listener, view, proceedingJoinPoint);
            } else {
                Object[] args = proceedingJoinPoint.getArgs();
                View clickedView = (View) args[0];
                // a repeated click within the configured interval is dropped
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // Example with a stored interval of 500: a tap accepted at 1000 is followed by
                    // one at 1300. Since 300 < 500, it is dropped and the time moves to 1300. A
                    // tap at 1700 is then only 400 later and is dropped too, so steady tapping
                    // stays blocked.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }

                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                // The next tap is compared against the interval stored here, so a change in
                // ClickConfig takes effect only after one more accepted tap.
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    clearSignature(listener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    clearSignature(listener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the check or from clearing is printed and then swallowed.
            e.printStackTrace();
        }

    }
}
