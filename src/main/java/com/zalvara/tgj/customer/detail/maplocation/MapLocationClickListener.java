/*
 * Handles taps on the show-in-map row by starting navigation from the device's located position to
 * the fragment's argument coordinate. Each click builds an AspectJ join point from a static part
 * that is prepared once in the static initializer. It then runs a throttle that compares the
 * clicked view and the time against shared state held in the AspectClickUtils singleton. Only
 * clicks that pass the throttle and the optional filter reach openMapApp.
 */
package com.zalvara.tgj.customer.detail.maplocation;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.navigation.NavigationLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the navigation for the machine location; clicks pass through the click-throttling aspect.
 */
class MapLocationClickListener implements View.OnClickListener {
    final MapLocationFragment fragment;

    static {
        // Runs once at class load so onClickStaticPart is set before any onClick, and the field's
        // later declaration has no initializer, so it does not reset that value.
        initJoinPoints();
    }

    MapLocationClickListener(MapLocationFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MapLocationFragment.java", MapLocationClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.detail.maplocation.MapLocationFragment$1", "android.view.View", "v", "", "void"), 80);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The same join point is passed both as a JoinPoint and cast to a ProceedingJoinPoint, and
        // onClickAspect reads the clicked view from its arguments.
        onClickAspect(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static final void openMapApp(MapLocationClickListener listener, View view, JoinPoint joinPoint) {

        // Both the device fix and the target coordinate are required, so a tap before the
        // presenter reports a location does nothing.
        if (listener.fragment.location != null && listener.fragment.latLng != null) {
            NavigationLauncher.startNavigation(listener.fragment.getActivity(),
                    listener.fragment.getString(R.string.machine_location),
                    listener.fragment.latLng.latitude,
                    listener.fragment.latLng.longitude,
                    listener.fragment.getString(R.string.my_location),
                    listener.fragment.location.getLatitude(),
                    listener.fragment.location.getLongitude());
        }

    }

    // Drops repeated clicks within the configured interval and applies the optional view filter.
    private static final void onClickAspect(MapLocationClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                openMapApp(listener, view, proceedingJoinPoint);
                return;
            }

            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView) {
                    // getClickCount serves as the time window in milliseconds: with a stored 500,
                    // a second tap on the same view 300 ms later is dropped, and because dropped
                    // taps also refresh the last click time, rapid tapping keeps extending the
                    // block.
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }

            // Accepted clicks record the view and time and reload the count and filter from
            // ClickConfig, so configuration changes take effect from the next click.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                openMapApp(listener, view, proceedingJoinPoint);
                return;
            }

            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                openMapApp(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
