/*
 * Binds the views of R.layout.item_inventory_asset_search_layout to typed fields. inflate creates
 * the layout, optionally attaches it to a parent and delegates to bind. bind looks up each
 * required id in a fixed order, throws at the first one that is absent, and otherwise builds the
 * binding through the private constructor. Instances hold only final references, so one binding
 * stays tied to the one view tree it was built from.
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

public final class InventoryAssetSearchItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, already cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a container, so a visibility change made on it also applies to every child view
   * inside it.
   */
  @NonNull
  public final ConstraintLayout constraintInventoryResultChangeLayout;

  /**
   * The constraintInventoryResultChangeLayout view under the name some callers read it by.
   */
  @NonNull
  public final ConstraintLayout inventoryResultChangeLayout;

  @NonNull
  public final ConstraintLayout constraintInventoryResultDifferLayout;

  /**
   * The constraintInventoryResultDifferLayout view under the name some callers read it by.
   */
  @NonNull
  public final ConstraintLayout inventoryResultDifferLayout;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout itemClickRegion;

  @NonNull
  public final View itemLine;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAssetInventoryNumChangeDetail;

  /**
   * The tvAssetInventoryNumChangeDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetInventoryNumChangeDetail;

  @NonNull
  public final TextView tvAssetInventoryRemarkDetail;

  /**
   * The tvAssetInventoryRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetInventoryRemarkDetail;

  @NonNull
  public final TextView tvAssetInventoryResultDetail;

  /**
   * The tvAssetInventoryResultDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetInventoryResultDetail;

  @NonNull
  public final TextView tvAssetInventoryStateChangeDetail;

  /**
   * The tvAssetInventoryStateChangeDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetInventoryStateChangeDetail;

  @NonNull
  public final TextView tvAssetName;

  /**
   * The tvAssetName view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView tvAssetStatus;

  /**
   * The tvAssetStatus view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetStatus;

  @NonNull
  public final TextView tvAssetType;

  /**
   * The tvAssetType view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetType;

  @NonNull
  public final TextView tvBelongMachineChangeDetail;

  /**
   * The tvBelongMachineChangeDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView belongMachineChangeDetail;

  /**
   * Reached only from bind, after every lookup has returned a non-null view of the declared type.
   */
  private InventoryAssetSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintInventoryResultChangeLayout,
      @NonNull ConstraintLayout constraintInventoryResultDifferLayout, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout itemClickRegion, @NonNull View itemLine,
      @NonNull ConstraintLayout rvContent, @NonNull View topView,
      @NonNull TextView tvAssetInventoryNumChange,
      @NonNull TextView tvAssetInventoryNumChangeDetail,
      @NonNull TextView tvAssetInventoryRemark,
      @NonNull TextView tvAssetInventoryRemarkDetail,
      @NonNull TextView tvAssetInventoryResult,
      @NonNull TextView tvAssetInventoryResultDetail,
      @NonNull TextView tvAssetInventoryStateChange,
      @NonNull TextView tvAssetInventoryStateChangeDetail, @NonNull TextView tvAssetName,
      @NonNull TextView tvAssetStatus, @NonNull TextView tvAssetType,
      @NonNull TextView tvBelongMachineChange,
      @NonNull TextView tvBelongMachineChangeDetail) {
    this.rootView = rootView;
    this.constraintInventoryResultChangeLayout = constraintInventoryResultChangeLayout;
    this.inventoryResultChangeLayout = constraintInventoryResultChangeLayout;
    this.constraintInventoryResultDifferLayout = constraintInventoryResultDifferLayout;
    this.inventoryResultDifferLayout = constraintInventoryResultDifferLayout;
    this.imgRight = imgRight;
    this.itemClickRegion = itemClickRegion;
    this.itemLine = itemLine;
    this.topView = topView;
    this.tvAssetInventoryNumChangeDetail = tvAssetInventoryNumChangeDetail;
    this.assetInventoryNumChangeDetail = tvAssetInventoryNumChangeDetail;
    this.tvAssetInventoryRemarkDetail = tvAssetInventoryRemarkDetail;
    this.assetInventoryRemarkDetail = tvAssetInventoryRemarkDetail;
    this.tvAssetInventoryResultDetail = tvAssetInventoryResultDetail;
    this.assetInventoryResultDetail = tvAssetInventoryResultDetail;
    this.tvAssetInventoryStateChangeDetail = tvAssetInventoryStateChangeDetail;
    this.assetInventoryStateChangeDetail = tvAssetInventoryStateChangeDetail;
    this.tvAssetName = tvAssetName;
    this.assetName = tvAssetName;
    this.tvAssetStatus = tvAssetStatus;
    this.assetStatus = tvAssetStatus;
    this.tvAssetType = tvAssetType;
    this.assetType = tvAssetType;
    this.tvBelongMachineChangeDetail = tvBelongMachineChangeDetail;
    this.belongMachineChangeDetail = tvBelongMachineChangeDetail;
  }

  /**
   * Returns the root with its ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it
   * directly and a null parent throws.
   */
  @NonNull
  public static InventoryAssetSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while the result is still the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_inventory_asset_search_layout, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child; attaching happens before binding, not after.
      parent.addView(root);
    }
    // If a required id is missing, the exception from bind is thrown with the root already
    // attached when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and which contains every id checked
   * below; binding fails on the first absent id.
   */
  @NonNull
  public static InventoryAssetSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // Leaving this block by break means a lookup failed and id holds that lookup's id; leaving it
    // any other way means the return at its end was reached.
    missingId: {
      // Order matters for the error only: if both img_right and tv_asset_name are missing, the
      // message names img_right, since it is checked first.
      id = R.id.constraint_inventory_result_change_layout;
      ConstraintLayout constraintInventoryResultChangeLayout = rootView.findViewById(id);
      if (constraintInventoryResultChangeLayout == null) {
        break missingId;
      }

      id = R.id.constraint_inventory_result_differ_layout;
      ConstraintLayout constraintInventoryResultDifferLayout = rootView.findViewById(id);
      if (constraintInventoryResultDifferLayout == null) {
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

      // Looked up as a ConstraintLayout; if this id belongs to another widget class in the layout,
      // the typed assignment throws ClassCastException rather than yielding null.
      id = R.id.rv_content;
      ConstraintLayout rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_num_change;
      TextView tvAssetInventoryNumChange = rootView.findViewById(id);
      if (tvAssetInventoryNumChange == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_num_change_detail;
      TextView tvAssetInventoryNumChangeDetail = rootView.findViewById(id);
      if (tvAssetInventoryNumChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_remark;
      TextView tvAssetInventoryRemark = rootView.findViewById(id);
      if (tvAssetInventoryRemark == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_remark_detail;
      TextView tvAssetInventoryRemarkDetail = rootView.findViewById(id);
      if (tvAssetInventoryRemarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_result;
      TextView tvAssetInventoryResult = rootView.findViewById(id);
      if (tvAssetInventoryResult == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_result_detail;
      TextView tvAssetInventoryResultDetail = rootView.findViewById(id);
      if (tvAssetInventoryResultDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_state_change;
      TextView tvAssetInventoryStateChange = rootView.findViewById(id);
      if (tvAssetInventoryStateChange == null) {
        break missingId;
      }

      id = R.id.tv_asset_inventory_state_change_detail;
      TextView tvAssetInventoryStateChangeDetail = rootView.findViewById(id);
      if (tvAssetInventoryStateChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_status;
      TextView tvAssetStatus = rootView.findViewById(id);
      if (tvAssetStatus == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView tvAssetType = rootView.findViewById(id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tv_belong_machine_change;
      TextView tvBelongMachineChange = rootView.findViewById(id);
      if (tvBelongMachineChange == null) {
        break missingId;
      }

      id = R.id.tv_belong_machine_change_detail;
      TextView tvBelongMachineChangeDetail = rootView.findViewById(id);
      if (tvBelongMachineChangeDetail == null) {
        break missingId;
      }

      // Casting here requires the root itself to be a ConstraintLayout; a different root type
      // throws ClassCastException even though every child lookup succeeded.
      return new InventoryAssetSearchItemBinding((ConstraintLayout) rootView,
          constraintInventoryResultChangeLayout, constraintInventoryResultDifferLayout, imgRight,
          itemClickRegion, itemLine, rvContent, topView, tvAssetInventoryNumChange,
          tvAssetInventoryNumChangeDetail, tvAssetInventoryRemark, tvAssetInventoryRemarkDetail,
          tvAssetInventoryResult, tvAssetInventoryResultDetail, tvAssetInventoryStateChange,
          tvAssetInventoryStateChangeDetail, tvAssetName, tvAssetStatus, tvAssetType,
          tvBelongMachineChange, tvBelongMachineChangeDetail);
    }
    // Converts the failing id into its full resource name, of the form package:id/entry, so a
    // missing tv_asset_type shows up with that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure points to the
    // layout id rather than to the code that would later use the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
