/*
 * Binds a small RelativeLayout-rooted layout with a shown picture, a close image and a text label.
 * inflate builds it and bind resolves the three ids in order. A NullPointerException names the
 * first id that is missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class UploadFourImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClosePicture;

  @NonNull
  public final AppCompatImageView imgShowPicture;

  @NonNull
  public final TextView tvVehiclesFont;

  /**
   * imgClosePicture and imgShowPicture have the same type, so swapping these arguments would
   * compile and bind the wrong images.
   */
  private UploadFourImgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClosePicture, @NonNull AppCompatImageView imgShowPicture,
      @NonNull TextView tvVehiclesFont) {
    this.rootView = rootView;
    this.imgClosePicture = imgClosePicture;
    this.imgShowPicture = imgShowPicture;
    this.tvVehiclesFont = tvVehiclesFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFourImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView. The parent otherwise only supplies
    // layout params.
    View root = inflater.inflate(R.layout.inc_upload_four_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFourImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id still set, for example R.id.img_show_picture
    // when only the close image was found.
    missingId: {
      id = R.id.img_close_picture;
      AppCompatImageView imgClosePicture = rootView.findViewById(id);
      if (imgClosePicture == null) {
        break missingId;
      }

      id = R.id.img_show_picture;
      AppCompatImageView imgShowPicture = rootView.findViewById(id);
      if (imgShowPicture == null) {
        break missingId;
      }

      id = R.id.tv_vehicles_font;
      TextView tvVehiclesFont = rootView.findViewById(id);
      if (tvVehiclesFont == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UploadFourImgBinding((RelativeLayout) rootView, imgClosePicture, imgShowPicture,
          tvVehiclesFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
