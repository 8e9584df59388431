/*
 * Holds direct references to the views of one inventory-asset row, so callers do not have to look
 * views up again. There are two ways in: inflate builds the row from item_inventory_asset_layout
 * and passes it to bind, or a caller passes a view it already has straight to bind. Both paths end
 * in the private constructor, which stores each reference once. bind throws rather than return a
 * partial binding, so every listed ID must exist under the root, and the root itself must be a
 * ConstraintLayout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Every field is final and is set once by the constructor, and only bind calls the constructor, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class InventoryAssetItemBinding implements ViewBinding {
  /**
   * This is the same object as the rootView passed to bind; getRoot hands it out to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView result;

  @NonNull
  public final ConstraintLayout changeLayout;

  @NonNull
  public final ConstraintLayout differLayout;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout itemClickRegion;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView numChangeDetail;

  @NonNull
  public final TextView numChange;

  @NonNull
  public final TextView remarkDetail;

  @NonNull
  public final TextView resultDetail;

  @NonNull
  public final TextView stateChangeDetail;

  @NonNull
  public final TextView stateChange;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetStatus;

  @NonNull
  public final TextView assetType;

  @NonNull
  public final TextView belongMachineChangeDetail;

  /**
   * Parameter order must match the argument list in bind exactly. Most parameters share the type
   * ConstraintLayout or TextView, so a swapped pair still compiles and binds the wrong view.
   */
  private InventoryAssetItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout changeLayout, @NonNull ConstraintLayout differLayout,
      @NonNull ImageView imgRight, @NonNull ConstraintLayout itemClickRegion,
      @NonNull View itemLine, @NonNull TextView numChange, @NonNull TextView numChangeDetail,
      @NonNull TextView remark, @NonNull TextView remarkDetail, @NonNull TextView result,
      @NonNull TextView resultDetail, @NonNull TextView stateChange,
      @NonNull TextView stateChangeDetail, @NonNull TextView assetName,
      @NonNull TextView assetStatus, @NonNull TextView assetType,
      @NonNull TextView belongMachineChange, @NonNull TextView belongMachineChangeDetail) {
    this.root = root;
    this.remark = remark;
    this.result = result;
    this.changeLayout = changeLayout;
    this.differLayout = differLayout;
    this.imgRight = imgRight;
    this.itemClickRegion = itemClickRegion;
    this.itemLine = itemLine;
    this.numChangeDetail = numChangeDetail;
    this.numChange = numChange;
    this.remarkDetail = remarkDetail;
    this.resultDetail = resultDetail;
    this.stateChangeDetail = stateChangeDetail;
    this.stateChange = stateChange;
    this.assetName = assetName;
    this.assetStatus = assetStatus;
    this.assetType = assetType;
    this.belongMachineChangeDetail = belongMachineChangeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InventoryAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent.
    // Passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.item_inventory_asset_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups as a view supplied from outside.
    return bind(root);
  }

  @NonNull
  public static InventoryAssetItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below. At that point id still holds the ID that failed. The block can only be left
    // normally through its final return.
    missingId: {
      // IDs are checked in alphabetical order of their names, and that order decides which one is
      // reported. If both img_right and item_line were absent, only img_right would be named,
      // because it is checked first.
      id = R.id.constraint_inventory_result_change_layout;
      ConstraintLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.constraint_inventory_result_differ_layout;
      ConstraintLayout differLayout = rootView.findViewById(id);
      if (differLayout == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.item_click_region;
      ConstraintLayout itemClickRegion = rootView.findViewById(id);
      if (itemClickRegion == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_num_change;
      TextView numChange = rootView.findViewById(id);
      if (numChange == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_num_change_detail;
      TextView numChangeDetail = rootView.findViewById(id);
      if (numChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_remark_detail;
      TextView remarkDetail = rootView.findViewById(id);
      if (remarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_result_detail;
      TextView resultDetail = rootView.findViewById(id);
      if (resultDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_state_change;
      TextView stateChange = rootView.findViewById(id);
      if (stateChange == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_state_change_detail;
      TextView stateChangeDetail = rootView.findViewById(id);
      if (stateChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView assetName = rootView.findViewById(id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_status;
      TextView assetStatus = rootView.findViewById(id);
      if (assetStatus == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView assetType = rootView.findViewById(id);
      if (assetType == null) {
        break missingId;
      }

      id = R.id.tv_belong_machine_change;
      TextView belongMachineChange = rootView.findViewById(id);
      if (belongMachineChange == null) {
        break missingId;
      }

      id = R.id.tv_belong_machine_change_detail;
      TextView belongMachineChangeDetail = rootView.findViewById(id);
      if (belongMachineChangeDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even though every child was found.
      return new InventoryAssetItemBinding((ConstraintLayout) rootView, changeLayout, differLayout,
          imgRight, itemClickRegion, itemLine, numChange, numChangeDetail, remark, remarkDetail,
          result, resultDetail, stateChange, stateChangeDetail, assetName, assetStatus, assetType,
          belongMachineChange, belongMachineChangeDetail);
    }
    // This line is reached only through a break, so id is the first ID for which findViewById
    // returned null. getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a binding failure must catch NullPointerException, not a checked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
