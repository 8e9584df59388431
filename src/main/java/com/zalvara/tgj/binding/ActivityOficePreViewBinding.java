/*
 * Binds R.layout.activity_ofice_pre_view to typed references: an XWebView for the preview, a
 * ProgressBar, and two included sub-layouts wrapped in their own binding classes. bind resolves
 * the four ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XWebView;
import com.zalvara.tgj.R;

public final class ActivityOficePreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the include found under R.id.error_layout_view, so the field name and the looked-up id
   * differ.
   */
  @NonNull
  public final EmptyStateBinding errorLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final XWebView webFilePreview;

  /**
   * The TitleBarBinding built from toolbar_lb is passed in but not assigned to a field, though
   * bind still requires toolbar_lb to exist.
   */
  private ActivityOficePreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding errorLayout, @NonNull ProgressBar progress,
      @NonNull TitleBarBinding toolbar, @NonNull XWebView webFilePreview) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progress = progress;
    this.webFilePreview = webFilePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOficePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOficePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ofice_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOficePreViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_layout_view;
      View errorLayoutView;
      // The assignment inside the condition stores the lookup result and tests it in one step; the
      // included view is then passed to EmptyStateBinding.bind before the next lookup.
      if ((errorLayoutView = rootView.findViewById(id)) == null) {
        break missingId;
      }
      EmptyStateBinding binding_errorLayout = EmptyStateBinding.bind(errorLayoutView);

      id = R.id.progress;
      ProgressBar progress;
      if ((progress = (ProgressBar) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.toolbar_lb;
      View toolbarLb;
      if ((toolbarLb = rootView.findViewById(id)) == null) {
        break missingId;
      }
      // Bound immediately, so any exception from TitleBarBinding.bind arrives before
      // web_file_preview is checked.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbarLb);

      id = R.id.web_file_preview;
      XWebView webFilePreview;
      if ((webFilePreview = (XWebView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      return new ActivityOficePreViewBinding((ConstraintLayout) rootView, binding_errorLayout,
          progress, binding_toolbar, webFilePreview);
    }
    // id still holds the last id tried, which is the one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
