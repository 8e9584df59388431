/*
 * Wraps an already inflated tree whose root is a RelativeLayout. No inflate method is provided, so
 * callers always go through bind and then read the tree through getRoot.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyTipTv,
      @NonNull ImageView img) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The tree must already contain empty_tip_tv and img. Both are verified before the root is
   * wrapped, and the exception names the first id that is absent.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_tip_tv;
      TextView emptyTipTv = rootView.findViewById(R.id.empty_tip_tv);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new EmptyStateBinding((RelativeLayout) rootView, emptyTipTv, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
