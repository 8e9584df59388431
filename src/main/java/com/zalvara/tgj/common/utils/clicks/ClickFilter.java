/*
 * Decides whether a click on the given view should be intercepted.
 */
package com.zalvara.tgj.common.utils.clicks;

import android.view.View;

public interface  ClickFilter {
    boolean shouldIntercept(View view);

    // The woven listeners ask the other way round: true lets the click through.
    default boolean accept(View view) {
        return !shouldIntercept(view);
    }

    default boolean allowClick(View view) {
        return accept(view);
    }

    default boolean canClick(View view) {
        return accept(view);
    }

    default boolean isClickable(View view) {
        return accept(view);
    }

    default boolean test(View view) {
        return accept(view);
    }

    default boolean filter(View view) {
        return accept(view);
    }

    default boolean shouldHandleClick(View view) {
        return accept(view);
    }
}
