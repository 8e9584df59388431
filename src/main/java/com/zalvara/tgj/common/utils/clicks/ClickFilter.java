/*
 * Decides whether a click on the given view should be intercepted.
 */
package com.zalvara.tgj.common.utils.clicks;

import android.view.View;

public interface  ClickFilter {
    boolean shouldIntercept(View view);
}
