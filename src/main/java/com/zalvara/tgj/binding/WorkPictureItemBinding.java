/*
 * Binds item_work_picture_layout, a ConstraintLayout holding a picture image and a close icon, to
 * two typed fields. inflate builds the item and passes it to bind. bind requires both IDs and
 * throws an exception naming the first one that is missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the item_work_picture_layout layout.
 */
public final class WorkPictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closePicture;

  @NonNull
  public final AppCompatImageView showPicture;

  private WorkPictureItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closePicture, @NonNull AppCompatImageView showPicture) {
    this.root = root;
    this.closePicture = closePicture;
    this.showPicture = showPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorkPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach by the inflater, so bind gets the item itself. When attachToParent is set the item
    // is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_work_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPictureItemBinding bind(@NonNull View rootView) {
    // The ID under lookup; after a break it names the image that was not found.
    int id;
    missingId: {
      // The close icon is checked first, so an item missing both images reports img_close_picture.
      id = R.id.img_close_picture;
      AppCompatImageView closePicture = rootView.findViewById(id);
      if (closePicture == null) {
        break missingId;
      }

      id = R.id.img_show_picture;
      AppCompatImageView showPicture = rootView.findViewById(id);
      if (showPicture == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws a ClassCastException here.
      return new WorkPictureItemBinding((ConstraintLayout) rootView, closePicture, showPicture);
    }
    // For example package:id/img_show_picture when only the picture view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
