/*
 * Binds the attendance camera fragment layout, whose root is a RelativeLayout. It holds a CameraX
 * PreviewView, image views for back, flash, switch, preview and a capture picture, and text views
 * for cancel, confirm, location and time. inflate builds the root from
 * R.layout.fragment_attendance_camera and passes it to bind. Unlike the other bindings, bind casts
 * the root before any lookup and then checks thirteen ids in order. The first absent id is named
 * in a NullPointerException, and every match reaches the private constructor.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class AttendanceCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgSwitch;

  @NonNull
  public final AppCompatImageView picture;

  /**
   * Found under R.id.texture; its type is CameraX's PreviewView, not a TextureView.
   */
  @NonNull
  public final PreviewView texture;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  /**
   * The constructor takes both a RelativeLayout control and a FrameLayout controlLayout; bind
   * supplies the root for the former and the view found under R.id.control for the latter.
   */
  private AttendanceCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout control, @NonNull FrameLayout controlLayout,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBottomBg,
      @NonNull AppCompatImageView imgFlash, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgSwitch, @NonNull AppCompatImageView imgUpBg,
      @NonNull AppCompatImageView picture, @NonNull PreviewView texture,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvCurrentLocation, @NonNull AppCompatTextView tvCurrentTime) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFlash = imgFlash;
    this.imgPreview = imgPreview;
    this.imgSwitch = imgSwitch;
    this.picture = picture;
    this.texture = texture;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout root itself; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_attendance_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // when every id is present, and the missing-id path is reached only once the root type is
      // right.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.control;
      // R.id.control must resolve to a FrameLayout; it is passed on as controlLayout, not as the
      // parameter named control.
      FrameLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bottom_bg;
      AppCompatImageView imgBottomBg = rootView.findViewById(id);
      if (imgBottomBg == null) {
        break missingId;
      }

      id = R.id.img_flash;
      AppCompatImageView imgFlash = rootView.findViewById(id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_switch;
      AppCompatImageView imgSwitch = rootView.findViewById(id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.img_up_bg;
      AppCompatImageView imgUpBg = rootView.findViewById(id);
      if (imgUpBg == null) {
        break missingId;
      }

      id = R.id.picture;
      AppCompatImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // texture must be a PreviewView; a view of another class under that id throws
      // ClassCastException at this assignment.
      id = R.id.texture;
      PreviewView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      AppCompatTextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      AppCompatTextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // root is passed twice, as rootView and as the RelativeLayout control argument, so both
      // refer to the same view.
      return new AttendanceCameraBinding(root, root, control, imgBack, imgBottomBg, imgFlash,
          imgPreview, imgSwitch, imgUpBg, picture, texture, tvCancel, tvConfirm, tvCurrentLocation,
          tvCurrentTime);
    }
    // For example, with img_flash and tv_cancel both absent, the block breaks at img_flash, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
