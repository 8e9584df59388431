/*
 * Checks that an AppBarLayout root holds title and toolbar views, and wraps that root. Only bind
 * is offered, so the caller must already have the view tree.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class AppBarToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * title and toolbar are accepted only so that bind requires them; getRoot is the sole accessor,
   * and no field keeps them.
   */
  private AppBarToolbarBinding(@NonNull AppBarLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivRight = rootView.findViewById(R.id.iv_right);
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not an AppBarLayout throws ClassCastException
      // after both lookups succeed.
      return new AppBarToolbarBinding((AppBarLayout) rootView, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
