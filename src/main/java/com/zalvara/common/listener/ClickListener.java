/*
 * A click listener that tells a click let through from one that comes within MIN_CLICK_INTERVAL
 * of the last one let through. Subclasses override the pair they need: onSingleClick,
 * onValidClick, onEffectiveClick or onViewClick for the first, onRepeatClick, onDoubleClick,
 * onFastClick, onInvalidClick or onIgnoredClick for the second.
 */
package com.zalvara.common.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class ClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            onRepeatClick(v);
            onDoubleClick(v);
            onFastClick(v);
            onInvalidClick(v);
            onIgnoredClick(v);
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
        onValidClick(v);
        onEffectiveClick(v);
        onViewClick(v);
    }

    protected void onSingleClick(View v) {
    }

    protected void onValidClick(View v) {
    }

    protected void onEffectiveClick(View v) {
    }

    protected void onViewClick(View v) {
    }

    protected void onRepeatClick(View v) {
    }

    protected void onDoubleClick(View v) {
    }

    protected void onFastClick(View v) {
    }

    protected void onInvalidClick(View v) {
    }

    protected void onIgnoredClick(View v) {
    }
}
