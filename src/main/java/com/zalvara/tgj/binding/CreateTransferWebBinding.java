/*
 * Binds activity_create_transfer_web, a RelativeLayout root holding a WebView, a ProgressBar and
 * an error area, to typed fields. Two inflate forms, with and without a parent, both end in bind.
 * bind checks five IDs in order and builds the binding only if all of them exist; otherwise it
 * throws an exception naming the first one missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the activity_create_transfer_web layout.
 */
public final class CreateTransferWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under the ID error_layout_view, not error_layout, and typed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private CreateTransferWebBinding(@NonNull RelativeLayout root, @NonNull TextView emptyTipTv,
      @NonNull RelativeLayout errorLayout, @NonNull ImageView img,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.root = root;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateTransferWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: nothing is attached, and without a parent the inflater cannot turn the
    // root's XML layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTransferWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_transfer_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTransferWebBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the exception after the block can name it.
    int id;
    missingId: {
      // All five lookups are required: a null from any of them, including empty_tip_tv and img,
      // breaks out and ends in the exception.
      id = R.id.empty_tip_tv;
      TextView emptyTipTv = rootView.findViewById(id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.error_layout_view;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The WebView is looked up last, so its ID is reported only when the four earlier views all
      // exist.
      id = R.id.webview;
      WebView newWebView = rootView.findViewById(id);
      if (newWebView == null) {
        break missingId;
      }

      // The cast assumes the activity's root is a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new CreateTransferWebBinding((RelativeLayout) rootView, emptyTipTv, errorLayout, img,
          progressBar, newWebView);
    }
    // Resolves the failed ID to a name such as package:id/webview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
