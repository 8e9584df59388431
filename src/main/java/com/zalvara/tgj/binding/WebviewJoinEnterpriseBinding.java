/*
 * Binds the activity_webview_join_enterprise layout. inflate builds the tree, and bind looks up
 * the error layout, the progress bar and the web view by id, throwing a NullPointerException that
 * names the first one missing. The root must be a LinearLayout; it serves as both rootView and
 * rootLayout, so getRoot returns the very view that bind received.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class WebviewJoinEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final EmptyOrErrorLayout errorLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  /**
   * rootLayout is the same object as rootView; only the three child views become public fields.
   */
  private WebviewJoinEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyOrErrorLayout errorLayout, @NonNull ProgressBar progress,
      @NonNull LinearLayout rootLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progress;
    this.webView = webview;
    this.errorLayout = errorLayout;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_join_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewJoinEnterpriseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.error_layout;
      EmptyOrErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is taken as is rather than looked up, so no id check guards it. A root of any
      // other type fails here with a ClassCastException before webview is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewJoinEnterpriseBinding((LinearLayout) rootView, errorLayout, progress,
          rootLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
