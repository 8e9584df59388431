/*
 * A click listener that drops a second click arriving within MIN_CLICK_INTERVAL of the last one
 * it let through, so a double tap does not open a screen or send a request twice.
 */
package com.zalvara.common.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
        onSingleClick(v);
    }

    protected void onSafeClick(View v) {
    }

    protected void onSingleClick(View v) {
    }
}
