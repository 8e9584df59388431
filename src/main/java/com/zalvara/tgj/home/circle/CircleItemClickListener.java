/*
 * Opens the share dialog for one circle when its item is clicked, or the login screen when the
 * user is not logged in. Before acting, onClick applies repeat-click rules. Their last view, last
 * click time, interval and filter live in the object returned by ClickAspect.aspectOf(), and the
 * settings come from ClickConfig.getInstance().
 */
package com.zalvara.tgj.home.circle;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Circle;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.ShareHelper;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

class CircleItemClickListener implements View.OnClickListener {

    private final CircleFragment.CircleListAdapter adapter;
    private final Circle circle;

    CircleItemClickListener(CircleFragment.CircleListAdapter adapter, Circle circle) {

        this.adapter = adapter;
        this.circle = circle;
    }

    /**
     * All state comes through the adapter's fragment, including its comment input, its
     * circleTypeManager and its child fragment manager.
     */
    private void handleClick() {
        if (!adapter.fragment.isUserLoggedIn()) {
            adapter.fragment.goToLogin();
        } else {
            KeyboardUtils.hideKeyboard(adapter.fragment.input_text);
            ShareHelper.getInstance().showShareDialog(circle, adapter.fragment.circleTypeManager, adapter.fragment.getContext(), adapter.fragment.getChildFragmentManager());
        }
    }

    @Override
    public void onClick(View v) {
        ClickAspect aspect = ClickAspect.aspectOf();
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick();
                return;
            }
            // Swallow repeated clicks that come within the configured interval
            if (ClickAspect.getLastView(aspect) != null) {
                if (ClickAspect.getLastView(aspect) == v && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            ClickAspect.setLastView(aspect, v);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are refreshed from ClickConfig only after the checks above,
            // so a changed setting applies from the next click.
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (ClickAspect.getFilter(aspect) == null) {
                handleClick();
                return;
            }
            if (ClickAspect.getFilter(aspect).accept(v)) {
                handleClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
