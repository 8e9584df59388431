/*
 * Gives typed access to the views of one transfer-details item so callers skip repeated
 * findViewById lookups. inflate builds the tree from R.layout.item_transfers_down_details_layout
 * and hands its root to bind. bind looks up each required child by ID in a fixed order and builds
 * the binding only when every one is found. If a child is absent, it throws a NullPointerException
 * naming the first missing ID. Once built, the binding holds only final view references, so it
 * never changes.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class TransfersDownDetailsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View lineDivision;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView assetModel;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetState;

  @NonNull
  public final TextView assetType;

  @NonNull
  public final AppCompatEditText remarkDetail;

  @NonNull
  public final TextView transfersOut;

  /**
   * Reached only from bind after every lookup has succeeded, so every reference stored here is
   * non-null.
   */
  private TransfersDownDetailsItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatCheckBox checkState, @NonNull View lineDivision,
      @NonNull LinearLayout nameLayout, @NonNull TextView assetModel,
      @NonNull TextView assetName, @NonNull TextView assetState, @NonNull TextView assetType,
      @NonNull TextView remark, @NonNull AppCompatEditText remarkDetail,
      @NonNull TextView transfersOut, @NonNull ConstraintLayout rootViewCopy) {
    this.rootLayout = rootLayout;
    this.lineDivision = lineDivision;
    this.nameLayout = nameLayout;
    this.assetModel = assetModel;
    this.assetName = assetName;
    this.assetState = assetState;
    this.assetType = assetType;
    this.remarkDetail = remarkDetail;
    this.transfersOut = transfersOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it,
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static TransfersDownDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, which is
    // what bind needs. A non-null parent still supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_transfers_down_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersDownDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it on the first view not
    // found. For example, if ll_name is absent, check_state and line_division pass and id is
    // R.id.ll_name at the break.
    missingId: {
      id = R.id.check_state;
      AppCompatCheckBox checkState = rootView.findViewById(R.id.check_state);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.line_division;
      View lineDivision = rootView.findViewById(R.id.line_division);
      if (lineDivision == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = rootView.findViewById(R.id.ll_name);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_model;
      TextView assetModel = rootView.findViewById(R.id.tv_asset_model);
      if (assetModel == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView assetName = rootView.findViewById(R.id.tv_asset_name);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_state;
      TextView assetState = rootView.findViewById(R.id.tv_asset_state);
      if (assetState == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView assetType = rootView.findViewById(R.id.tv_asset_type);
      if (assetType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = rootView.findViewById(R.id.tv_remark);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      // findViewById's result is cast to the declared type on assignment, so a view at this ID
      // that is not an AppCompatEditText throws ClassCastException here instead of breaking out.
      AppCompatEditText remarkDetail = rootView.findViewById(R.id.tv_remark_detail);
      if (remarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfers_out;
      TextView transfersOut = rootView.findViewById(R.id.tv_transfers_out);
      if (transfersOut == null) {
        break missingId;
      }

      ConstraintLayout rootViewCopy = (ConstraintLayout) rootView;
      return new TransfersDownDetailsItemBinding((ConstraintLayout) rootView, checkState,
          lineDivision, nameLayout, assetModel, assetName, assetState, assetType, remark,
          remarkDetail, transfersOut, rootViewCopy);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form, so the message names
    // the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
