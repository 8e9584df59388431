/*
 * Opens the city picker dialog when the city field is tapped, behind a repeated-click filter.
 * onClick wraps the view in an AspectJ join point and passes it, together with the object returned
 * by AspectClickUtils.getInstance(), to the advice method, which decides whether the body runs.
 * The address-search and submit listeners use that same call for their timing state. The body
 * shows ChooseCityDialog and wires its loading and selection callbacks back to the fragment
 * through this listener.
 */
package com.zalvara.tgj.customer.address.edit;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.dialog.ChooseCityDialog;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseCityClickListener implements View.OnClickListener {

    final AddressDetailFragment fragment;

    ChooseCityClickListener(AddressDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint,
                AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddressDetailFragment.java", ChooseCityClickListener.class);
        // The signature only describes the advised onClick; the advice reads nothing from the join
        // point but its argument array.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.address.edit.AddressDetailFragment$2",
                        "android.view.View", "v", "", "void"), 128);
    }

    private static final void showCityDialog(
            final ChooseCityClickListener chooseCityClickListener, final View view, final JoinPoint aspectJoinPoint) {
        ChooseCityDialog chooseCityDialog = new ChooseCityDialog();
        chooseCityDialog.show(chooseCityClickListener.fragment.getChildFragmentManager(), null);
        chooseCityDialog.setLoadingListener(new CityDialogLoadingCallback(chooseCityClickListener));
        chooseCityDialog.setCitySelectedListener(new CitySelectedCallback(chooseCityClickListener));
    }

    // Repeated-click filter woven around the click handler body
    private static final void onClickAround(
            ChooseCityClickListener chooseCityClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the body always runs, with no timing check and no
            // state update.
            if (ClickConfig.getInstance().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // The click count is compared with elapsed milliseconds, so it works as a time
                    // window. With a window of 500, a second tap on the same view 300 ms after the
                    // last one is dropped and the timer restarts.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                // Window and filter are reloaded only after the comparison, so a config change
                // takes effect from the next tap.
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    showCityDialog(chooseCityClickListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).test(clickedView)) {
                    showCityDialog(chooseCityClickListener, view, proceedingJoinPoint);
                }
            } else {
                showCityDialog(chooseCityClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
