/*
 * The settings the click listeners read before each click: whether repeat clicks are dropped,
 * the interval in milliseconds within which a repeat on the same view is dropped, and an optional
 * filter (none by default, so every click that passes the interval runs).
 */
package com.zalvara.tgj.common.utils.clicks;

public class ClickConfig {
    private static final ClickConfig INSTANCE = new ClickConfig();

    private boolean enabled = true;
    private int interval = 500;
    private ClickFilter filter;

    public static ClickConfig getInstance() {
        return INSTANCE;
    }

    public static ClickConfig getConfig() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public ClickFilter getFilter() {
        return filter;
    }

    public void setFilter(ClickFilter filter) {
        this.filter = filter;
    }

    // The same settings under the names the listeners read them by.
    public boolean isDeBounceEnabled() {
        return enabled;
    }

    public boolean isThrottleEnabled() {
        return enabled;
    }

    public boolean isFilterEnabled() {
        return enabled;
    }

    public boolean getClickState() {
        return enabled;
    }

    public int getClickCount() {
        return interval;
    }

    public int getClickInterval() {
        return interval;
    }

    public int getIntervalTime() {
        return interval;
    }

    public int getCount() {
        return interval;
    }

    public int getMaxClicks() {
        return interval;
    }

    public int getMaxCount() {
        return interval;
    }

    public int getClickCountLimit() {
        return interval;
    }

    public ClickFilter getClickFilter() {
        return filter;
    }

    public ClickFilter getChecker() {
        return filter;
    }

    public ClickFilter getClickChecker() {
        return filter;
    }

    public ClickFilter getClickCallback() {
        return filter;
    }
}
