/*
 * Binds the dialog_fragment_photo_path_select layout, whose root is a RelativeLayout. inflate
 * expands the layout without attaching it, adds it to the parent when asked, and hands the root to
 * bind. bind resolves the cancel, gallery and take-photo buttons, the float board layout and the
 * line_8 view by ID, and it stops at the first missing one with an exception that names it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DialogFragmentPhotoPathSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View containerLayout;

  @NonNull
  public final Button cancelBtn;

  /**
   * The cancelBtn view under the name some callers read it by.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final Button galleryBtn;

  /**
   * The galleryBtn view under the name some callers read it by.
   */
  @NonNull
  public final Button galleryButton;

  @NonNull
  public final View line8;

  /**
   * Not looked up: bind sets this to the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button takePhotoBtn;

  /**
   * The takePhotoBtn view under the name some callers read it by.
   */
  @NonNull
  public final Button takePhotoButton;

  /**
   * Reachable only through bind, which has already checked every lookup for null.
   */
  private DialogFragmentPhotoPathSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull RelativeLayout floatBoardLayout,
      @NonNull Button galleryBtn, @NonNull View line8, @NonNull RelativeLayout relativeLayout,
      @NonNull Button takePhotoBtn) {
    this.rootView = rootView;
    this.containerLayout = rootView.findViewById(R.id.container_layout);
    this.cancelBtn = cancelBtn;
    this.cancelButton = cancelBtn;
    this.floatBoardLayout = floatBoardLayout;
    this.galleryBtn = galleryBtn;
    this.galleryButton = galleryBtn;
    this.line8 = line8;
    this.relativeLayout = relativeLayout;
    this.takePhotoBtn = takePhotoBtn;
    this.takePhotoButton = takePhotoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPhotoPathSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching happens on the next lines, so a
    // true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_photo_path_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPhotoPathSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // A failed lookup jumps past this block with id left on the missing ID; the IDs are tried in
    // alphabetical order.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(id);
      if (floatBoardLayout == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      Button galleryBtn = rootView.findViewById(id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.line_8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      // The cast runs before take_photo_btn is checked, so a root that is not a RelativeLayout
      // throws ClassCastException even if that button is missing too.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.take_photo_btn;
      Button takePhotoBtn = rootView.findViewById(id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      return new DialogFragmentPhotoPathSelectBinding((RelativeLayout) rootView, cancelBtn,
          floatBoardLayout, galleryBtn, line8, relativeLayout, takePhotoBtn);
    }
    // For example, a missing gallery_btn leaves id at R.id.gallery_btn, and the message ends with
    // its id/gallery_btn resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
