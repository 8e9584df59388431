/*
 * Binds the item_inventory_complete_layout views, which have a ConstraintLayout root, into typed
 * TextView fields. inflate creates the layout and passes its root to bind. bind first finds the
 * inventory_top_line child and builds a nested LinearRootBinding from it, then looks up sixteen
 * text views in a fixed order. The binding is constructed only when every child was found;
 * otherwise the first missing id is named in a NullPointerException. The label views and the
 * nested binding go to the constructor, but only nine text views become fields.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemInventoryCompleteLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout because bind casts the passed root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssetMatchDetail;

  @NonNull
  public final TextView tvInfoChangeDetail;

  @NonNull
  public final TextView tvInventoryAddressDetail;

  @NonNull
  public final TextView tvInventoryDateDetail;

  @NonNull
  public final TextView tvInventoryNum;

  @NonNull
  public final TextView tvInventoryPersonDetail;

  @NonNull
  public final TextView tvInventoryProjectName;

  @NonNull
  public final TextView tvMachineAssetNumDetail;

  @NonNull
  public final TextView tvMachineNoDetail;

  /**
   * Receives the root, the nested top-line binding and sixteen text views, and assigns nine of
   * them. The top-line binding and the seven label views, such as tvAssetMatch and tvInfoChange,
   * are not kept.
   */
  private ItemInventoryCompleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearRootBinding topLineBinding, @NonNull TextView tvAssetMatch,
      @NonNull TextView tvAssetMatchDetail, @NonNull TextView tvInfoChange,
      @NonNull TextView tvInfoChangeDetail, @NonNull TextView tvInventoryAddress,
      @NonNull TextView tvInventoryAddressDetail, @NonNull TextView tvInventoryDate,
      @NonNull TextView tvInventoryDateDetail, @NonNull TextView tvInventoryNum,
      @NonNull TextView tvInventoryPerson, @NonNull TextView tvInventoryPersonDetail,
      @NonNull TextView tvInventoryProjectName, @NonNull TextView tvMachineAssetNum,
      @NonNull TextView tvMachineAssetNumDetail, @NonNull TextView tvMachineNo,
      @NonNull TextView tvMachineNoDetail) {
    this.rootView = rootView;
    this.tvAssetMatchDetail = tvAssetMatchDetail;
    this.tvInfoChangeDetail = tvInfoChangeDetail;
    this.tvInventoryAddressDetail = tvInventoryAddressDetail;
    this.tvInventoryDateDetail = tvInventoryDateDetail;
    this.tvInventoryNum = tvInventoryNum;
    this.tvInventoryPersonDetail = tvInventoryPersonDetail;
    this.tvInventoryProjectName = tvInventoryProjectName;
    this.tvMachineAssetNumDetail = tvMachineAssetNumDetail;
    this.tvMachineNoDetail = tvMachineNoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself; attaching is done by
    // hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryCompleteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding the id just tried. For example, if
    // tv_inventory_date is absent, id is R.id.tv_inventory_date when the break fires, and the
    // message names that id.
    missingId: {
      // The top line is checked like any other child, so a layout lacking it reports
      // inventory_top_line as missing before LinearRootBinding.bind is ever called.
      id = R.id.inventory_top_line;
      View inventoryTopLine = rootView.findViewById(id);
      if (inventoryTopLine == null) {
        break missingId;
      }
      // Runs on the found child before any text view is looked up. An exception from it leaves
      // this method directly instead of passing through the missing-id throw below.
      LinearRootBinding topLineBinding = LinearRootBinding.bind(inventoryTopLine);

      id = R.id.tv_asset_match;
      TextView tvAssetMatch = rootView.findViewById(id);
      if (tvAssetMatch == null) {
        break missingId;
      }

      id = R.id.tv_asset_match_detail;
      TextView tvAssetMatchDetail = rootView.findViewById(id);
      if (tvAssetMatchDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_change;
      TextView tvInfoChange = rootView.findViewById(id);
      if (tvInfoChange == null) {
        break missingId;
      }

      id = R.id.tv_info_change_detail;
      TextView tvInfoChangeDetail = rootView.findViewById(id);
      if (tvInfoChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_address;
      TextView tvInventoryAddress = rootView.findViewById(id);
      if (tvInventoryAddress == null) {
        break missingId;
      }

      id = R.id.tv_inventory_address_detail;
      TextView tvInventoryAddressDetail = rootView.findViewById(id);
      if (tvInventoryAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_date;
      TextView tvInventoryDate = rootView.findViewById(id);
      if (tvInventoryDate == null) {
        break missingId;
      }

      id = R.id.tv_inventory_date_detail;
      TextView tvInventoryDateDetail = rootView.findViewById(id);
      if (tvInventoryDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_num;
      TextView tvInventoryNum = rootView.findViewById(id);
      if (tvInventoryNum == null) {
        break missingId;
      }

      id = R.id.tv_inventory_person;
      TextView tvInventoryPerson = rootView.findViewById(id);
      if (tvInventoryPerson == null) {
        break missingId;
      }

      id = R.id.tv_inventory_person_detail;
      TextView tvInventoryPersonDetail = rootView.findViewById(id);
      if (tvInventoryPersonDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_project_name;
      TextView tvInventoryProjectName = rootView.findViewById(id);
      if (tvInventoryProjectName == null) {
        break missingId;
      }

      id = R.id.tv_machine_asset_num;
      TextView tvMachineAssetNum = rootView.findViewById(id);
      if (tvMachineAssetNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_asset_num_detail;
      TextView tvMachineAssetNumDetail = rootView.findViewById(id);
      if (tvMachineAssetNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      TextView tvMachineNo = rootView.findViewById(id);
      if (tvMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_no_detail;
      TextView tvMachineNoDetail = rootView.findViewById(id);
      if (tvMachineNoDetail == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups and the nested bind succeeded. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new ItemInventoryCompleteLayoutBinding((ConstraintLayout) rootView, topLineBinding,
          tvAssetMatch, tvAssetMatchDetail, tvInfoChange, tvInfoChangeDetail, tvInventoryAddress,
          tvInventoryAddressDetail, tvInventoryDate, tvInventoryDateDetail, tvInventoryNum,
          tvInventoryPerson, tvInventoryPersonDetail, tvInventoryProjectName, tvMachineAssetNum,
          tvMachineAssetNumDetail, tvMachineNo, tvMachineNoDetail);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
