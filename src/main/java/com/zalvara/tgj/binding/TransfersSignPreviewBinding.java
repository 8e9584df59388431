/*
 * Binds the activity_transfers_sign_preview layout: inflate builds the view tree and hands its
 * root to bind. bind looks up sixteen IDs in a fixed order and fails on the first absent one with
 * a NullPointerException that names it. The private constructor receives every found view along
 * with the toolbar include's AppBarToolbarBinding, and callers then use the public final fields
 * directly. getRoot returns the ConstraintLayout root.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Created only through bind, and all exposed fields are final, so a binding always points at the
 * views of the one tree it was bound to.
 */
public final class TransfersSignPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDriverSignature;

  @NonNull
  public final ImageView imgGeneralManager;

  @NonNull
  public final ImageView imgLoadingCar;

  @NonNull
  public final ImageView imgSecurityClearance;

  @NonNull
  public final RelativeLayout rlGeneralManagerLayout;

  @NonNull
  public final RelativeLayout rlSecurityClearanceLayout;

  @NonNull
  public final TextView tvLoadingCar;

  /**
   * The upload line views are typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View uploadLine3;

  @NonNull
  public final View uploadLine4;

  @NonNull
  public final View uploadLine5;

  /**
   * Every parameter is a view bind already found, so none is null. Argument order must match the
   * call in bind exactly: many parameters share a type, so a swap would still compile.
   */
  private TransfersSignPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDriverSignature, @NonNull ImageView imgGeneralManager,
      @NonNull ImageView imgLoadingCar, @NonNull ImageView imgSecurityClearance,
      @NonNull RelativeLayout rlDriverSignatureLayout,
      @NonNull RelativeLayout rlGeneralManagerLayout,
      @NonNull RelativeLayout rlLoadingCarLayout,
      @NonNull RelativeLayout rlSecurityClearanceLayout,
      @NonNull AppBarToolbarBinding signPreviewToolbar,
      @NonNull TextView tvDriverSignature, @NonNull TextView tvGeneralManager,
      @NonNull TextView tvLoadingCar, @NonNull TextView tvSecurityClearance,
      @NonNull View uploadLine3, @NonNull View uploadLine4, @NonNull View uploadLine5) {
    this.rootView = rootView;
    this.imgDriverSignature = imgDriverSignature;
    this.imgGeneralManager = imgGeneralManager;
    this.imgLoadingCar = imgLoadingCar;
    this.imgSecurityClearance = imgSecurityClearance;
    this.rlGeneralManagerLayout = rlGeneralManagerLayout;
    this.rlSecurityClearanceLayout = rlSecurityClearanceLayout;
    this.tvLoadingCar = tvLoadingCar;
    this.uploadLine3 = uploadLine3;
    this.uploadLine4 = uploadLine4;
    this.uploadLine5 = uploadLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfersSignPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfersSignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root instead of parent; parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_transfers_sign_preview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is searched together with its descendants, and it must be a ConstraintLayout for the
   * cast at the end to succeed.
   */
  @NonNull
  public static TransfersSignPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this block skips the return. With img_driver_signature present and
    // img_general_manager absent, id is left at img_general_manager, and that is the name the
    // exception reports.
    missingId: {
      id = R.id.img_driver_signature;
      ImageView imgDriverSignature = rootView.findViewById(id);
      if (imgDriverSignature == null) {
        break missingId;
      }

      id = R.id.img_general_manager;
      ImageView imgGeneralManager = rootView.findViewById(id);
      if (imgGeneralManager == null) {
        break missingId;
      }

      id = R.id.img_loading_car;
      ImageView imgLoadingCar = rootView.findViewById(id);
      if (imgLoadingCar == null) {
        break missingId;
      }

      id = R.id.img_security_clearance;
      ImageView imgSecurityClearance = rootView.findViewById(id);
      if (imgSecurityClearance == null) {
        break missingId;
      }

      id = R.id.rl_driver_signature_layout;
      RelativeLayout rlDriverSignatureLayout = rootView.findViewById(id);
      if (rlDriverSignatureLayout == null) {
        break missingId;
      }

      id = R.id.rl_general_manager_layout;
      RelativeLayout rlGeneralManagerLayout = rootView.findViewById(id);
      if (rlGeneralManagerLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading_car_layout;
      RelativeLayout rlLoadingCarLayout = rootView.findViewById(id);
      if (rlLoadingCarLayout == null) {
        break missingId;
      }

      id = R.id.rl_security_clearance_layout;
      RelativeLayout rlSecurityClearanceLayout = rootView.findViewById(id);
      if (rlSecurityClearanceLayout == null) {
        break missingId;
      }

      // The toolbar include must be present. It is wrapped by AppBarToolbarBinding.bind as soon as
      // it is found, before the text and line lookups.
      id = R.id.sign_preview_toolbar;
      View signPreviewToolbar = rootView.findViewById(id);
      if (signPreviewToolbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_signPreviewToolbar = AppBarToolbarBinding.bind(signPreviewToolbar);

      id = R.id.tv_driver_signature;
      TextView tvDriverSignature = rootView.findViewById(id);
      if (tvDriverSignature == null) {
        break missingId;
      }

      id = R.id.tv_general_manager;
      TextView tvGeneralManager = rootView.findViewById(id);
      if (tvGeneralManager == null) {
        break missingId;
      }

      id = R.id.tv_loading_car;
      TextView tvLoadingCar = rootView.findViewById(id);
      if (tvLoadingCar == null) {
        break missingId;
      }

      id = R.id.tv_security_clearance;
      TextView tvSecurityClearance = rootView.findViewById(id);
      if (tvSecurityClearance == null) {
        break missingId;
      }

      id = R.id.upload_line_3;
      View uploadLine3 = rootView.findViewById(id);
      if (uploadLine3 == null) {
        break missingId;
      }

      id = R.id.upload_line_4;
      View uploadLine4 = rootView.findViewById(id);
      if (uploadLine4 == null) {
        break missingId;
      }

      id = R.id.upload_line_5;
      View uploadLine5 = rootView.findViewById(id);
      if (uploadLine5 == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups resolved. The ConstraintLayout cast comes last, so a
      // root of another type throws ClassCastException only after the searches.
      return new TransfersSignPreviewBinding((ConstraintLayout) rootView, imgDriverSignature,
          imgGeneralManager, imgLoadingCar, imgSecurityClearance, rlDriverSignatureLayout,
          rlGeneralManagerLayout, rlLoadingCarLayout, rlSecurityClearanceLayout,
          binding_signPreviewToolbar, tvDriverSignature, tvGeneralManager, tvLoadingCar,
          tvSecurityClearance, uploadLine3, uploadLine4, uploadLine5);
    }
    // On failure, getResourceName converts id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
