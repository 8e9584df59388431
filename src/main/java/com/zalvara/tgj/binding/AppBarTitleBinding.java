/*
 * Binds an app bar block whose root is an AppBarLayout, exposing its right-side ImageView. It is
 * built only through bind, which other bindings such as TenderDetailBinding call on an included
 * app bar view. bind requires right_image, title and toolbar to be present.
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

public final class AppBarTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView rightImage;

  /**
   * The rightImage view under the name some callers read it by.
   */
  @NonNull
  public final ImageView ivRight;

  private AppBarTitleBinding(@NonNull AppBarLayout rootView, @NonNull ImageView rightImage,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.ivRight = rightImage;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Searches in the order right_image, title, toolbar; the first one absent stops the walk and is
   * named in the thrown NullPointerException.
   */
  @NonNull
  public static AppBarTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the view given to bind is not an AppBarLayout.
      return new AppBarTitleBinding((AppBarLayout) rootView, rightImage, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
