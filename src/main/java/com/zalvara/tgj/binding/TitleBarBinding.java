/*
 * Wraps an app bar that already exists. There is no inflate, so the caller supplies the root view,
 * which must be an AppBarLayout. bind checks for the right_text, title and toolbar children and
 * throws an exception naming the first one that is absent.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView rightText;

  /**
   * The rightText view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvRight;

  /**
   * Built only by bind, once right_text, title and toolbar have all been found.
   */
  private TitleBarBinding(@NonNull AppBarLayout rootView, @NonNull TextView rightText,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.tvRight = rightText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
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

      // The root must be an AppBarLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new TitleBarBinding((AppBarLayout) rootView, rightText, title, toolbar);
    }
    // id holds the ID whose lookup failed; for example, it is R.id.toolbar when only the toolbar
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
