/*
 * Connects the inflated item_asset_search_layout to typed references for one asset search row.
 * inflate builds the view tree without attaching it, adds it to the parent only on request, then
 * hands it to bind. bind looks up each required id in a fixed order and stops at the first one it
 * cannot find. An instance exists only once every lookup has succeeded, so its public fields are
 * never null, and the top view is reached through getRoot.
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
 * All fields are final and set once by the private constructor, which only bind calls, so callers
 * get instances through inflate or bind.
 */
public final class ItemAssetSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatCheckBox checkState;

  @NonNull
  public final ClearEditText remarkEdit;

  @NonNull
  public final View lineDivision;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final LinearLayout numOperationArea;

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
  public final TextView number;

  @NonNull
  public final AppCompatEditText remarkDetailEdit;

  @NonNull
  public final TextView statusChange;

  @NonNull
  public final TextView statusChangeDetail;

  @NonNull
  public final TextView transfersOut;

  /**
   * Many parameters share a type, such as TextView and LinearLayout, so the argument order here
   * and in the call in bind must match exactly; a swap would compile and wire the wrong view to a
   * field.
   */
  private ItemAssetSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatCheckBox checkState, @NonNull ClearEditText remarkEdit,
      @NonNull ImageView addImage, @NonNull ImageView subImage, @NonNull View lineDivision,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout subLayout, @NonNull LinearLayout numOperationArea,
      @NonNull ConstraintLayout transfersRoot, @NonNull TextView assetModel,
      @NonNull TextView assetName, @NonNull TextView assetState, @NonNull TextView assetType,
      @NonNull EditText numDetail, @NonNull TextView number, @NonNull TextView remark,
      @NonNull AppCompatEditText remarkDetailEdit, @NonNull TextView statusChange,
      @NonNull TextView statusChangeDetail, @NonNull TextView transfersOut) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkState = checkState;
    // remarkEdit holds the ClearEditText found under ed_remark_detail, while remarkDetailEdit
    // below holds the AppCompatEditText found under tv_remark_detail; the field names do not
    // follow the id names.
    this.remarkEdit = remarkEdit;
    this.lineDivision = lineDivision;
    this.addLayout = addLayout;
    this.nameLayout = nameLayout;
    this.subLayout = subLayout;
    // numOperationArea is the view with id rl_asset_num_operation_area, typed as a LinearLayout.
    this.numOperationArea = numOperationArea;
    this.assetModel = assetModel;
    this.assetName = assetName;
    this.assetState = assetState;
    this.assetType = assetType;
    this.numDetail = numDetail;
    this.number = number;
    this.remarkDetailEdit = remarkDetailEdit;
    this.statusChange = statusChange;
    this.statusChangeDetail = statusChangeDetail;
    this.transfersOut = transfersOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params that match the
    // parent's type without adding the view yet; the explicit addView below adds it only when
    // asked.
    View root = inflater.inflate(R.layout.item_asset_search_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The checks run top to bottom, so when several views are absent only the first missing one is
    // reported, and the ids after it are never examined.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_state;
      // findViewById casts its result to the declared local type, so a view with this id of a
      // different class fails here with ClassCastException rather than with the missing-view
      // error.
      AppCompatCheckBox checkState = rootView.findViewById(id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      ClearEditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView subImage = rootView.findViewById(id);
      if (subImage == null) {
        break missingId;
      }

      id = R.id.line_division;
      View lineDivision = rootView.findViewById(id);
      if (lineDivision == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout subLayout = rootView.findViewById(id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.rl_asset_num_operation_area;
      LinearLayout numOperationArea = rootView.findViewById(id);
      if (numOperationArea == null) {
        break missingId;
      }

      id = R.id.transfers_root;
      ConstraintLayout transfersRoot = rootView.findViewById(id);
      if (transfersRoot == null) {
        break missingId;
      }

      id = R.id.tv_asset_model;
      TextView assetModel = rootView.findViewById(id);
      if (assetModel == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView assetName = rootView.findViewById(id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_state;
      TextView assetState = rootView.findViewById(id);
      if (assetState == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView assetType = rootView.findViewById(id);
      if (assetType == null) {
        break missingId;
      }

      id = R.id.tv_num_detail;
      EditText numDetail = rootView.findViewById(id);
      if (numDetail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      AppCompatEditText remarkDetailEdit = rootView.findViewById(id);
      if (remarkDetailEdit == null) {
        break missingId;
      }

      id = R.id.tv_status_change;
      TextView statusChange = rootView.findViewById(id);
      if (statusChange == null) {
        break missingId;
      }

      id = R.id.tv_status_change_detail;
      TextView statusChangeDetail = rootView.findViewById(id);
      if (statusChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfers_out;
      TextView transfersOut = rootView.findViewById(id);
      if (transfersOut == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup passes; a layout whose top
      // view is another type throws ClassCastException here.
      return new ItemAssetSearchBinding((ConstraintLayout) rootView, bottomLine, checkState,
          remarkEdit, addImage, subImage, lineDivision, addLayout, nameLayout, subLayout,
          numOperationArea, transfersRoot, assetModel, assetName, assetState, assetType, numDetail,
          number, remark, remarkDetailEdit, statusChange, statusChangeDetail, transfersOut);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent
    // tv_number yields a message ending in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
