/*
 * Binds the views of R.layout.activity_webview_no_actionbar: a toolbar area with a back image,
 * three title texts and a progress bar, a WebView, and an error area wrapped in EmptyStateBinding.
 * The inflate overloads build the tree and call bind, which resolves ids in a fixed order and then
 * constructs the binding. A missing id aborts with a NullPointerException naming it. The web
 * layout argument is the root itself rather than a looked-up child, so it never triggers the
 * missing-view path.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class WebviewNoActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View errorLayout;

  @NonNull
  public final WebView webView;

  /**
   * errorLayoutView is a nested binding over the error_layout_view subtree, so its children are
   * reached through it rather than by id here.
   */
  @NonNull
  public final EmptyStateBinding errorLayoutView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView titleRight;

  /**
   * The titleRight view under the name some callers read it by.
   */
  @NonNull
  public final TextView rightTitleView;

  /**
   * toolbarView is typed as the Material AppBarLayout found under the toolbarView id. A different
   * class in the layout makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppBarLayout toolbarView;

  @NonNull
  public final WebView webview;

  private WebviewNoActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateBinding errorLayoutView, @NonNull ImageView imgBack,
      @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView titleRight, @NonNull RelativeLayout toolbar,
      @NonNull LinearLayout toolbarLayout, @NonNull AppBarLayout toolbarView,
      @NonNull RelativeLayout webLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.subtitleView = rootView.findViewById(R.id.subtitle_view);
    this.titleView = rootView.findViewById(R.id.title_view);
    this.backButton = rootView.findViewById(R.id.back_button);
    this.progressBar = rootView.findViewById(R.id.progress_bar);
    this.errorLayout = rootView.findViewById(R.id.error_layout);
    this.webView = rootView.findViewById(R.id.web_view);
    this.errorLayoutView = errorLayoutView;
    this.imgBack = imgBack;
    this.progress = progress;
    this.title = title;
    this.title2 = title2;
    this.titleRight = titleRight;
    this.rightTitleView = titleRight;
    this.toolbarView = toolbarView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNoActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNoActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by addView so the returned view
    // stays the layout root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_webview_no_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNoActionbarBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named.
    int id;
    // On any failed check, break leaves this block with id still set to the id that failed, which
    // the code below turns into the error message.
    missingId: {
      id = R.id.error_layout_view;
      View errorLayoutView = rootView.findViewById(id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // The error state binding is built immediately, so an exception from it appears before
      // img_back and the later ids are looked up.
      EmptyStateBinding binding_errorLayoutView = EmptyStateBinding.bind(errorLayoutView);

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // Three toolbar-related ids, toolbar, toolbar_layout and toolbarView, are checked one after
      // another, each with its own type, and all must exist for bind to succeed.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      AppBarLayout toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.title_view;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.back_button;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.error_layout;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.web_view;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      // webLayout is the root cast to RelativeLayout rather than a lookup, so it needs no null
      // check. The cast throws ClassCastException if the root is any other type.
      RelativeLayout webLayout = (RelativeLayout) rootView;

      // The WebView is looked up last, so when several views are missing it is reported only if
      // every earlier id was found.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // rootView and webLayout passed here are the same object.
      return new WebviewNoActionbarBinding((RelativeLayout) rootView, binding_errorLayoutView,
          imgBack, progress, title, title2, titleRight, toolbar, toolbarLayout, toolbarView,
          webLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
