/*
 * Looks up the activity's views by id in the source view and stores them in its fields, then
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type throws while the binding is being built. After unbind clears the fields, a second call
 * throws.
 */
package com.zalvara.tgj.customer.dynamicwebview.business;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class BusinessH5WebViewActivity_ViewBinding implements Unbinder {
  private BusinessH5WebViewActivity target;

  @UiThread
  public BusinessH5WebViewActivity_ViewBinding(BusinessH5WebViewActivity target, View source) {
    this.target = target;

    // The string argument appears in the exception message when this lookup fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // errorLayout and toolbarView are bound as plain View, with no type check.
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout_view, "field 'errorLayout'");
    target.toolbarView = Utils.findRequiredView(source, R.id.toolbarView, "field 'toolbarView'");
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", RelativeLayout.class);
    target.mSuggestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestion_recycler_view, "field 'mSuggestionRecyclerView'", RecyclerView.class);
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchClose = Utils.findRequiredViewAsType(source, R.id.search_close, "field 'searchClose'", ImageView.class);
    target.searchLabel = Utils.findRequiredViewAsType(source, R.id.search_label, "field 'searchLabel'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.web_root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessH5WebViewActivity target = this.target;
    // Target is set to null below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progress = null;
    target.errorLayout = null;
    target.toolbarView = null;
    target.searchTitle = null;
    target.mSuggestionRecyclerView = null;
    target.noAddress = null;
    target.searchEt = null;
    target.back = null;
    target.searchClose = null;
    target.searchLabel = null;
    target.rootView = null;
  }
}
