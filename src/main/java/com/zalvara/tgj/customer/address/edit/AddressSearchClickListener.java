/*
 * Starts the address suggestion search when the address field is tapped. It passes the fragment's
 * current cityCode and applies the same repeated-click filter as the city listener. The search is
 * launched from the fragment with request code 200, so the picked item returns to
 * AddressDetailFragment.onActivityResult, which stores it as selectedPoi and shows its full
 * address.
 */
package com.zalvara.tgj.customer.address.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressSearchClickListener implements View.OnClickListener {

    final AddressDetailFragment fragment;

    AddressSearchClickListener(AddressDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // The static part is built once at class load; onClick only pairs it with this listener
        // and the tapped view.
        initStaticPart();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint,
                AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddressDetailFragment.java", AddressSearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.address.edit.AddressDetailFragment$3",
                        "android.view.View", "v", "", "void"), 162);
    }

    private static final void openSuggestion(AddressSearchClickListener addressSearchClickListener, View view, JoinPoint joinPoint) {
        // The values go into a Bundle stored under the "bundle" extra, not directly on the intent.
        Intent intent = new Intent(addressSearchClickListener.fragment.getActivity(), SuggestionActivity.class);
        Bundle bundle = new Bundle();
        // This is the stored area until a city is picked, then the code set by
        // CitySelectedCallback.
        bundle.putString("city", addressSearchClickListener.fragment.cityCode);
        bundle.putBoolean("is_limit", false);
        intent.putExtra("bundle", bundle);
        // Calling startActivityForResult on the fragment sends the result to the fragment; 200
        // must stay equal to the code checked there.
        addressSearchClickListener.fragment.startActivityForResult(intent, 200);
    }

    // Repeated-click filter woven around the click handler body
    private static final void onClickAround(AddressSearchClickListener addressSearchClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (ClickConfig.getInstance().isEnabled()) {
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // Tapping the city field and then this field within the window passes, because
                    // the recorded view differs; only a repeat tap on the same view inside the
                    // window is dropped.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // These writes run only for taps that passed the time check, so the recorded view
                // is always the last tap that got through.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    openSuggestion(addressSearchClickListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).test(clickedView)) {
                    openSuggestion(addressSearchClickListener, view, proceedingJoinPoint);
                }
            } else {
                // With filtering disabled, the search starts directly and all bookkeeping is
                // skipped.
                openSuggestion(addressSearchClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
