/*
 * Wraps one row of item_transfersing_details_layout, whose root is a ConstraintLayout, and exposes
 * its child views as typed final fields so callers need not look them up again. inflate builds the
 * view, optionally adds it to a parent, and passes it to bind. The constructor is private, so bind
 * is the only way to get an instance. bind checks every required ID in a fixed order and either
 * returns a fully filled binding or throws, so a returned object never holds a null field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Every field is final and set once, so a binding stays tied to the view tree it was built from
 * and never follows later changes to that tree.
 */
public final class TransferDetailsItemBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final View lineDivision;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * The llAdd view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout llName;

  /**
   * The llName view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout llSub;

  /**
   * The llSub view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView tvAssetModel;

  /**
   * The tvAssetModel view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetModelText;

  @NonNull
  public final TextView tvAssetName;

  /**
   * The tvAssetName view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetNameText;

  @NonNull
  public final TextView tvAssetState;

  /**
   * The tvAssetState view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetStateText;

  @NonNull
  public final TextView tvAssetType;

  /**
   * The tvAssetType view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetTypeText;

  @NonNull
  public final EditText tvNumDetail;

  /**
   * The tvNumDetail view under the name some callers read it by.
   */
  @NonNull
  public final EditText numDetailEdit;

  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText remarkText;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText remarkDetailEdit;

  @NonNull
  public final TextView tvStatusChangeDetail;

  @NonNull
  public final TextView tvTransfersOut;

  /**
   * Only bind calls this, after it has checked that every argument is non-null. Arguments such as
   * imgAdd, rlAssetNumOperationArea and tvNumber are accepted but no field keeps them, so the
   * layout must contain them even though callers cannot reach them here.
   */
  private TransferDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAdd, @NonNull ImageView imgSub, @NonNull View lineDivision,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llName, @NonNull LinearLayout llSub,
      @NonNull LinearLayout rlAssetNumOperationArea, @NonNull TextView tvAssetModel,
      @NonNull TextView tvAssetName, @NonNull TextView tvAssetState, @NonNull TextView tvAssetType,
      @NonNull EditText tvNumDetail, @NonNull TextView tvNumber, @NonNull TextView tvRemark,
      @NonNull AppCompatEditText tvRemarkDetail, @NonNull TextView tvStatusChange,
      @NonNull TextView tvStatusChangeDetail, @NonNull TextView tvTransfersOut,
      @NonNull ConstraintLayout transferDetailsItemRootCl) {
    this.rootView = rootView;
    this.imgSub = imgSub;
    this.lineDivision = lineDivision;
    this.llAdd = llAdd;
    this.addLayout = llAdd;
    this.llName = llName;
    this.nameLayout = llName;
    this.llSub = llSub;
    this.subLayout = llSub;
    this.tvAssetModel = tvAssetModel;
    this.assetModelText = tvAssetModel;
    this.tvAssetName = tvAssetName;
    this.assetNameText = tvAssetName;
    this.tvAssetState = tvAssetState;
    this.assetStateText = tvAssetState;
    this.tvAssetType = tvAssetType;
    this.assetTypeText = tvAssetType;
    this.tvNumDetail = tvNumDetail;
    this.numDetailEdit = tvNumDetail;
    this.tvRemarkDetail = tvRemarkDetail;
    this.remarkText = tvRemarkDetail;
    this.remarkDetailEdit = tvRemarkDetail;
    this.tvStatusChangeDetail = tvStatusChangeDetail;
    this.tvTransfersOut = tvTransfersOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view, so attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_transfersing_details_layout, parent, false);
    // When attachToParent is true, parent must not be null, despite the annotation, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDetailsItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early exit it still holds the ID of the view that
    // was not found.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error below;
    // reaching the end of the block always returns.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      // The search stops at the first missing view, so later IDs are never checked and only one
      // name is reported. For example, if ll_sub and tv_asset_model are both absent, the message
      // names only ll_sub.
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView imgSub = rootView.findViewById(id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.line_division;
      View lineDivision = rootView.findViewById(id);
      if (lineDivision == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = rootView.findViewById(id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.rl_asset_num_operation_area;
      LinearLayout rlAssetNumOperationArea = rootView.findViewById(id);
      if (rlAssetNumOperationArea == null) {
        break missingId;
      }

      id = R.id.tv_asset_model;
      TextView tvAssetModel = rootView.findViewById(id);
      if (tvAssetModel == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_state;
      TextView tvAssetState = rootView.findViewById(id);
      if (tvAssetState == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView tvAssetType = rootView.findViewById(id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tv_num_detail;
      EditText tvNumDetail = rootView.findViewById(id);
      if (tvNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      AppCompatEditText tvRemarkDetail = rootView.findViewById(id);
      if (tvRemarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_change;
      TextView tvStatusChange = rootView.findViewById(id);
      if (tvStatusChange == null) {
        break missingId;
      }

      id = R.id.tv_status_change_detail;
      TextView tvStatusChangeDetail = rootView.findViewById(id);
      if (tvStatusChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfers_out;
      TextView tvTransfersOut = rootView.findViewById(id);
      if (tvTransfersOut == null) {
        break missingId;
      }

      // This is the same object that is cast again as the first constructor argument. If the root
      // is not a ConstraintLayout, the cast throws ClassCastException rather than the error below.
      ConstraintLayout transferDetailsItemRootCl = (ConstraintLayout) rootView;

      return new TransferDetailsItemBinding((ConstraintLayout) rootView, imgAdd, imgSub,
          lineDivision, llAdd, llName, llSub, rlAssetNumOperationArea, tvAssetModel, tvAssetName,
          tvAssetState, tvAssetType, tvNumDetail, tvNumber, tvRemark, tvRemarkDetail, tvStatusChange,
          tvStatusChangeDetail, tvTransfersOut, transferDetailsItemRootCl);
    }
    // getResourceName turns the numeric ID into its full package:id/entry form, such as id/ll_sub
    // with its package prefix, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
