/*
 * Holds typed references to the views of the activity_up_load_pic_and_signature layout, so callers
 * can reach them without repeated lookups. A caller gets an instance from inflate, which builds
 * the view tree, or from bind, which works on a tree that already exists; both paths end in bind.
 * bind looks up every expected ID in a fixed order and fails on the first one that is absent. Only
 * after every lookup succeeds does it call the private constructor, so a returned instance always
 * has every public field set to a non-null view, and no field is reassigned afterwards.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Implements ViewBinding, so code written against that interface can get the layout's root through
 * getRoot without knowing this concrete class.
 */
public final class UploadPicAndSignatureBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, whose return type is
   * narrowed to ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText edRemarkDetail;

  @NonNull
  public final ImageView imgDriverSignature;

  @NonNull
  public final AppCompatImageView imgDriverSignatureDelete;

  @NonNull
  public final ImageView imgGeneralManager;

  @NonNull
  public final AppCompatImageView imgGeneralManagerDelete;

  @NonNull
  public final ImageView imgLoadingCar;

  @NonNull
  public final AppCompatImageView imgLoadingCarDelete;

  @NonNull
  public final ImageView imgSecurityClearance;

  @NonNull
  public final AppCompatImageView imgSecurityClearanceDelete;

  @NonNull
  public final TextView inputChartCount;

  /**
   * Only the reference is handed out; this class sets no adapter or layout manager on the
   * RecyclerView, so the caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvVehiclesImg;

  @NonNull
  public final TextView tvDriverSignatureDetail;

  @NonNull
  public final TextView tvDriverSignature;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvGeneralManagerDetail;

  @NonNull
  public final TextView tvGeneralManager;

  @NonNull
  public final TextView tvLoadingCarDetail;

  @NonNull
  public final TextView tvLoadingCar;

  @NonNull
  public final TextView tvLoadingDown;

  @NonNull
  public final TextView tvSecurityClearanceDetail;

  @NonNull
  public final TextView tvTitleViewSample;

  /**
   * uploadLine1 through uploadLine6 are typed as plain View, so only View methods such as
   * visibility changes are available on them without a cast.
   */
  @NonNull
  public final View uploadLine1;

  @NonNull
  public final View uploadLine2;

  @NonNull
  public final View uploadLine3;

  @NonNull
  public final View uploadLine4;

  @NonNull
  public final View uploadLine5;

  @NonNull
  public final View uploadLine6;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it receives every
   * view bind checked, plus the toolbar binding, and keeps only those that have public fields
   * here.
   */
  private UploadPicAndSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull EditText edRemarkDetail, @NonNull ImageView imgDriverSignature,
      @NonNull AppCompatImageView imgDriverSignatureDelete, @NonNull ImageView imgGeneralManager,
      @NonNull AppCompatImageView imgGeneralManagerDelete, @NonNull ImageView imgLoadingCar,
      @NonNull AppCompatImageView imgLoadingCarDelete, @NonNull ImageView imgSecurityClearance,
      @NonNull AppCompatImageView imgSecurityClearanceDelete, @NonNull TextView inputChartCount,
      @NonNull LinearLayout llBottomLayout, @NonNull RelativeLayout rlDriverSignatureLayout,
      @NonNull RelativeLayout rlGeneralManagerLayout, @NonNull RelativeLayout rlImageModel,
      @NonNull RelativeLayout rlLoadingCarLayout, @NonNull RelativeLayout rlSecurityClearanceLayout,
      @NonNull RecyclerView rvVehiclesImg, @NonNull TextView tvDriverSignature,
      @NonNull TextView tvDriverSignatureDetail, @NonNull TextView tvExpandCollapse,
      @NonNull TextView tvGeneralManager, @NonNull TextView tvGeneralManagerDetail,
      @NonNull TextView tvLoadingCar, @NonNull TextView tvLoadingCarDetail,
      @NonNull TextView tvLoadingDown, @NonNull TextView tvRemark,
      @NonNull TextView tvSecurityClearance, @NonNull TextView tvSecurityClearanceDetail,
      @NonNull TextView tvSignatureModelTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleViewSample, @NonNull View uploadLine1, @NonNull View uploadLine2,
      @NonNull View uploadLine3, @NonNull View uploadLine4, @NonNull View uploadLine5,
      @NonNull View uploadLine6, @NonNull AppBarToolbarBinding uploadToolbar) {
    // Plain assignments with no checks, because bind, the only caller, has already verified that
    // each argument is non-null.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.edRemarkDetail = edRemarkDetail;
    this.imgDriverSignature = imgDriverSignature;
    this.imgDriverSignatureDelete = imgDriverSignatureDelete;
    this.imgGeneralManager = imgGeneralManager;
    this.imgGeneralManagerDelete = imgGeneralManagerDelete;
    this.imgLoadingCar = imgLoadingCar;
    this.imgLoadingCarDelete = imgLoadingCarDelete;
    this.imgSecurityClearance = imgSecurityClearance;
    this.imgSecurityClearanceDelete = imgSecurityClearanceDelete;
    this.inputChartCount = inputChartCount;
    this.rvVehiclesImg = rvVehiclesImg;
    this.tvDriverSignatureDetail = tvDriverSignatureDetail;
    this.tvDriverSignature = tvDriverSignature;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvGeneralManagerDetail = tvGeneralManagerDetail;
    this.tvGeneralManager = tvGeneralManager;
    this.tvLoadingCarDetail = tvLoadingCarDetail;
    this.tvLoadingCar = tvLoadingCar;
    this.tvLoadingDown = tvLoadingDown;
    this.tvSecurityClearanceDetail = tvSecurityClearanceDetail;
    this.tvTitleViewSample = tvTitleViewSample;
    this.uploadLine1 = uploadLine1;
    this.uploadLine2 = uploadLine2;
    this.uploadLine3 = uploadLine3;
    this.uploadLine4 = uploadLine4;
    this.uploadLine5 = uploadLine5;
    this.uploadLine6 = uploadLine6;
  }

  /**
   * Returns the root view that was passed to bind or created by inflate; when inflate was called
   * with attachToParent false, the caller still has to add this root to a parent or set it as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: the layout is inflated with a null parent, so
   * the root gets no LayoutParams from its layout_* attributes and is not attached anywhere.
   */
  @NonNull
  public static UploadPicAndSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static UploadPicAndSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so inflate returns the layout's own root
    // rather than parent; passing parent still lets the inflater build LayoutParams of the
    // parent's type, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_up_load_pic_and_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so views that belong to parent elsewhere can never satisfy a
    // lookup.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is this layout's root, for example one inflated by other
   * code; a missing view ends in the NullPointerException at the end of this method rather than in
   * a partly filled binding.
   */
  @NonNull
  public static UploadPicAndSignatureBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id" for the error message.
    int id;
    // Worked example: if the tree lacks img_general_manager, the first five lookups succeed, id is
    // set to R.id.img_general_manager, findViewById returns null, and break jumps past the block
    // with that id still stored, so the exception names img_general_manager. Only the first
    // missing ID in this order is reported, even when several are absent.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      EditText edRemarkDetail = rootView.findViewById(id);
      if (edRemarkDetail == null) {
        break missingId;
      }

      id = R.id.img_driver_signature;
      ImageView imgDriverSignature = rootView.findViewById(id);
      if (imgDriverSignature == null) {
        break missingId;
      }

      id = R.id.img_driver_signature_delete;
      AppCompatImageView imgDriverSignatureDelete = rootView.findViewById(id);
      if (imgDriverSignatureDelete == null) {
        break missingId;
      }

      id = R.id.img_general_manager;
      ImageView imgGeneralManager = rootView.findViewById(id);
      if (imgGeneralManager == null) {
        break missingId;
      }

      id = R.id.img_general_manager_delete;
      AppCompatImageView imgGeneralManagerDelete = rootView.findViewById(id);
      if (imgGeneralManagerDelete == null) {
        break missingId;
      }

      id = R.id.img_loading_car;
      ImageView imgLoadingCar = rootView.findViewById(id);
      if (imgLoadingCar == null) {
        break missingId;
      }

      id = R.id.img_loading_car_delete;
      AppCompatImageView imgLoadingCarDelete = rootView.findViewById(id);
      if (imgLoadingCarDelete == null) {
        break missingId;
      }

      id = R.id.img_security_clearance;
      ImageView imgSecurityClearance = rootView.findViewById(id);
      if (imgSecurityClearance == null) {
        break missingId;
      }

      id = R.id.img_security_clearance_delete;
      AppCompatImageView imgSecurityClearanceDelete = rootView.findViewById(id);
      if (imgSecurityClearanceDelete == null) {
        break missingId;
      }

      id = R.id.input_chart_count;
      TextView inputChartCount = rootView.findViewById(id);
      if (inputChartCount == null) {
        break missingId;
      }

      // Every lookup in this block is required, whether or not the view ends up in a public field:
      // removing, for example, ll_bottom_layout or tv_remark from the layout makes bind throw.
      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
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

      id = R.id.rl_image_model;
      RelativeLayout rlImageModel = rootView.findViewById(id);
      if (rlImageModel == null) {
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

      id = R.id.rv_vehicles_img;
      RecyclerView rvVehiclesImg = rootView.findViewById(id);
      if (rvVehiclesImg == null) {
        break missingId;
      }

      id = R.id.tv_driver_signature;
      TextView tvDriverSignature = rootView.findViewById(id);
      if (tvDriverSignature == null) {
        break missingId;
      }

      id = R.id.tv_driver_signature_detail;
      TextView tvDriverSignatureDetail = rootView.findViewById(id);
      if (tvDriverSignatureDetail == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      TextView tvExpandCollapse = rootView.findViewById(id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_general_manager;
      TextView tvGeneralManager = rootView.findViewById(id);
      if (tvGeneralManager == null) {
        break missingId;
      }

      id = R.id.tv_general_manager_detail;
      TextView tvGeneralManagerDetail = rootView.findViewById(id);
      if (tvGeneralManagerDetail == null) {
        break missingId;
      }

      id = R.id.tv_loading_car;
      TextView tvLoadingCar = rootView.findViewById(id);
      if (tvLoadingCar == null) {
        break missingId;
      }

      id = R.id.tv_loading_car_detail;
      TextView tvLoadingCarDetail = rootView.findViewById(id);
      if (tvLoadingCarDetail == null) {
        break missingId;
      }

      id = R.id.tv_loading_down;
      TextView tvLoadingDown = rootView.findViewById(id);
      if (tvLoadingDown == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_security_clearance;
      TextView tvSecurityClearance = rootView.findViewById(id);
      if (tvSecurityClearance == null) {
        break missingId;
      }

      id = R.id.tv_security_clearance_detail;
      TextView tvSecurityClearanceDetail = rootView.findViewById(id);
      if (tvSecurityClearanceDetail == null) {
        break missingId;
      }

      id = R.id.tv_signature_model_title;
      TextView tvSignatureModelTitle = rootView.findViewById(id);
      if (tvSignatureModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_view_sample;
      TextView tvTitleViewSample = rootView.findViewById(id);
      if (tvTitleViewSample == null) {
        break missingId;
      }

      id = R.id.upload_line_1;
      View uploadLine1 = rootView.findViewById(id);
      if (uploadLine1 == null) {
        break missingId;
      }

      id = R.id.upload_line_2;
      View uploadLine2 = rootView.findViewById(id);
      if (uploadLine2 == null) {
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

      id = R.id.upload_line_6;
      View uploadLine6 = rootView.findViewById(id);
      if (uploadLine6 == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and handed to AppBarToolbarBinding.bind; the null
      // check here covers only the toolbar's root view.
      id = R.id.upload_toolbar;
      View uploadToolbar = rootView.findViewById(id);
      if (uploadToolbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_uploadToolbar = AppBarToolbarBinding.bind(uploadToolbar);

      // Reached only when all lookups returned non-null; the cast of rootView to ConstraintLayout
      // comes last, and if the root has another type it throws ClassCastException, not the
      // NullPointerException below.
      return new UploadPicAndSignatureBinding((ConstraintLayout) rootView, bottomLine,
          edRemarkDetail, imgDriverSignature, imgDriverSignatureDelete, imgGeneralManager,
          imgGeneralManagerDelete, imgLoadingCar, imgLoadingCarDelete, imgSecurityClearance,
          imgSecurityClearanceDelete, inputChartCount, llBottomLayout, rlDriverSignatureLayout,
          rlGeneralManagerLayout, rlImageModel, rlLoadingCarLayout, rlSecurityClearanceLayout,
          rvVehiclesImg, tvDriverSignature, tvDriverSignatureDetail, tvExpandCollapse,
          tvGeneralManager, tvGeneralManagerDetail, tvLoadingCar, tvLoadingCarDetail,
          tvLoadingDown, tvRemark, tvSecurityClearance, tvSecurityClearanceDetail,
          tvSignatureModelTitle, tvTitle, tvTitleViewSample, uploadLine1, uploadLine2, uploadLine3,
          uploadLine4, uploadLine5, uploadLine6, binding_uploadToolbar);
    }
    // Reached only through a break, so id holds the first missing ID; getResourceName turns it
    // into the package:type/entry form, for example ending in id/tv_title, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never receives an instance with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
