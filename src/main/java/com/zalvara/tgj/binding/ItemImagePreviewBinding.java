/*
 * Wraps the inflated image preview item layout. Either inflate or bind looks up the one required
 * ImageView under a ConstraintLayout root and keeps it, with the root, in a final object. A
 * missing view ends in a NullPointerException naming its resource id rather than leaving a null
 * field.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShow;

  private ItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShow) {
    this.rootView = rootView;
    this.imgShow = imgShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_image_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_show;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      return new ItemImagePreviewBinding((ConstraintLayout) rootView, imgShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
