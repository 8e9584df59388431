/*
 * Reloads the activity's WebView when tapped; the activity attaches it to its error view.
 */
package com.zalvara.tgj.customer.dynamicwebview.exactfind;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final FindExactWebViewActivity activity;

    ReloadClickListener(FindExactWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.mWebView.reload();
    }
}
