/*
 * Binds the activity_photo_preview layout, whose root must be a LinearLayout, to its single
 * PhotoView. bind throws a NullPointerException naming preview_photo when that view is absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.shinichi.library.view.photoview.PhotoView;

import com.zalvara.tgj.R;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView previewPhoto;

  private PhotoPreviewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView previewPhoto) {
    this.rootView = rootView;
    this.previewPhoto = previewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching, if requested, happens next and needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.preview_photo;
      // This is the only lookup, so on failure id always names preview_photo.
      PhotoView previewPhoto = rootView.findViewById(id);
      if (previewPhoto == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new PhotoPreviewBinding((LinearLayout) rootView, previewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
