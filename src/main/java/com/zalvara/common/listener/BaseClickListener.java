/*
 * A click listener that hands on only clicks more than MIN_CLICK_INTERVAL apart to onViewClick.
 */
package com.zalvara.common.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    // Subclasses handle the click here; this base does nothing more.
    protected void onViewClick(View v) {
    }
}
