// Stand-in for XRefreshView's XWebView (com.huxq17.xrefreshview:xrefreshview, not served): the
// platform WebView, which the pull-to-refresh layout wraps.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWebView extends WebView {
    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
