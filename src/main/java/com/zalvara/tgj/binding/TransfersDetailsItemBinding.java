/*
 * Wraps one inflated transfer-detail row in a holder of typed references to its child views.
 * inflate builds R.layout.item_wait_teansfers_details_layout and can attach it to a parent. bind
 * works on a row view the caller already has. Both routes end in bind, which finds every required
 * child by id and passes them to the private constructor. An instance holds only these final view
 * references, so it belongs to exactly one row view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ClearEditText;

/**
 * Instances come only from bind, because the constructor is private; every public field is
 * non-null for the life of the object.
 */
public final class TransfersDetailsItemBinding implements ViewBinding {
  /**
   * The row's top-level view exactly as bind received it; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkState;

  @NonNull
  public final ClearEditText remarkDetailInput;

  @NonNull
  public final View lineDivision;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView assetModel;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetState;

  @NonNull
  public final TextView assetType;

  @NonNull
  public final EditText numDetail;

  @NonNull
  public final AppCompatEditText remarkDetail;

  @NonNull
  public final TextView transfersOut;

  /**
   * The argument order in bind's return must match this parameter list. Many neighbouring
   * parameters share a type (TextView, LinearLayout, ImageView), so a swap would still compile but
   * put the wrong view in a field.
   */
  private TransfersDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkState, @NonNull ClearEditText remarkDetailInput,
      @NonNull ImageView addImg, @NonNull ImageView subImg, @NonNull View lineDivision,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout subLayout, @NonNull LinearLayout rlAssetNumOperationArea,
      @NonNull TextView assetModel, @NonNull TextView assetName, @NonNull TextView assetState,
      @NonNull TextView assetType, @NonNull EditText numDetail, @NonNull TextView numBer,
      @NonNull TextView remark, @NonNull AppCompatEditText remarkDetail,
      @NonNull TextView transfersOut, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.checkState = checkState;
    this.remarkDetailInput = remarkDetailInput;
    this.lineDivision = lineDivision;
    this.addLayout = addLayout;
    this.nameLayout = nameLayout;
    this.subLayout = subLayout;
    this.assetModel = assetModel;
    this.assetName = assetName;
    this.assetState = assetState;
    this.assetType = assetType;
    this.numDetail = numDetail;
    this.remarkDetail = remarkDetail;
    this.transfersOut = transfersOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfersDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The inflater then uses the parent only to build
    // layout params and returns the row itself rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_wait_teansfers_details_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersDetailsItemBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order, and id is overwritten before each one. When a view is
    // missing, id still holds that view's id, so the exception names the first absent view.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and falls through to the
    // throw below. Every id here is required, whether or not a public field exposes the view.
    missingId: {
      id = R.id.check_state;
      AppCompatCheckBox checkState = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      ClearEditText remarkDetailInput = (ClearEditText) rootView.findViewById(id);
      if (remarkDetailInput == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView addImg = (ImageView) rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView subImg = (ImageView) rootView.findViewById(id);
      if (subImg == null) {
        break missingId;
      }

      id = R.id.line_division;
      // Looked up as a plain View with no cast, so a view of any type may carry this id.
      View lineDivision = rootView.findViewById(id);
      if (lineDivision == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout addLayout = (LinearLayout) rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = (LinearLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout subLayout = (LinearLayout) rootView.findViewById(id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.rl_asset_num_operation_area;
      LinearLayout rlAssetNumOperationArea = (LinearLayout) rootView.findViewById(id);
      if (rlAssetNumOperationArea == null) {
        break missingId;
      }

      id = R.id.tv_asset_model;
      TextView assetModel = (TextView) rootView.findViewById(id);
      if (assetModel == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView assetName = (TextView) rootView.findViewById(id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_state;
      TextView assetState = (TextView) rootView.findViewById(id);
      if (assetState == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView assetType = (TextView) rootView.findViewById(id);
      if (assetType == null) {
        break missingId;
      }

      id = R.id.tv_num_detail;
      // The view with id tv_num_detail must be an EditText or a subclass. A view of another type
      // throws ClassCastException here instead of the missing-view exception.
      EditText numDetail = (EditText) rootView.findViewById(id);
      if (numDetail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numBer = (TextView) rootView.findViewById(id);
      if (numBer == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = (TextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      AppCompatEditText remarkDetail = (AppCompatEditText) rootView.findViewById(id);
      if (remarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfers_out;
      TextView transfersOut = (TextView) rootView.findViewById(id);
      if (transfersOut == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new TransfersDetailsItemBinding((ConstraintLayout) rootView, checkState,
          remarkDetailInput, addImg, subImg, lineDivision, addLayout, nameLayout, subLayout,
          rlAssetNumOperationArea, assetModel, assetName, assetState, assetType, numDetail, numBer,
          remark, remarkDetail, transfersOut, main);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If img_add is
    // absent, the message ends in id/img_add rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
