/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout, exposing a RecyclerView,
 * two divider views and several text views as typed fields. There is no inflate method, so the
 * caller must create the layout itself and pass its root to bind. bind looks up seventeen children
 * in a fixed order and builds the binding only when all are present. The first missing child
 * aborts with a NullPointerException that names its id.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MachineAssetTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so binding any other root
   * type fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View assetInventoryViewLine1;

  @NonNull
  public final RecyclerView rvMachineAssetType;

  /**
   * The rvMachineAssetType view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView rvAssetTypes;

  @NonNull
  public final View topDesLine;

  @NonNull
  public final AppCompatTextView tvAssetsInventoryNum;

  @NonNull
  public final AppCompatTextView tvInventoryOrderName;

  @NonNull
  public final AppCompatTextView tvInventoryPersonDetail;

  @NonNull
  public final AppCompatTextView tvInventoryTime;

  @NonNull
  public final AppCompatTextView tvInventoryTimeDetail;

  @NonNull
  public final AppCompatTextView tvMachineAssetsNumDetail;

  @NonNull
  public final AppCompatTextView tvMachineNoDetail;

  /**
   * The tvMachineNoDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvMachineNo;

  @NonNull
  public final AppCompatTextView tvStartAddressDetail;

  /**
   * The tvStartAddressDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Receives the root and all seventeen found children but assigns only eleven.
   * rlMachineAssetType, inventoryPersonText, machineAssetsNumText, machineAssetsTypeText,
   * machineNoText and startAddressText are required by bind without being kept.
   */
  private MachineAssetTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View assetInventoryViewLine1, @NonNull RelativeLayout rlMachineAssetType,
      @NonNull RecyclerView rvMachineAssetType, @NonNull View topDesLine,
      @NonNull AppCompatTextView tvAssetsInventoryNum,
      @NonNull AppCompatTextView tvInventoryOrderName, @NonNull AppCompatTextView inventoryPersonText,
      @NonNull AppCompatTextView tvInventoryPersonDetail,
      @NonNull AppCompatTextView tvInventoryTime,
      @NonNull AppCompatTextView tvInventoryTimeDetail,
      @NonNull AppCompatTextView machineAssetsNumText,
      @NonNull AppCompatTextView tvMachineAssetsNumDetail,
      @NonNull AppCompatTextView machineAssetsTypeText, @NonNull AppCompatTextView machineNoText,
      @NonNull AppCompatTextView tvMachineNoDetail,
      @NonNull AppCompatTextView startAddressText,
      @NonNull AppCompatTextView tvStartAddressDetail) {
    this.rootView = rootView;
    this.assetInventoryViewLine1 = assetInventoryViewLine1;
    this.rvMachineAssetType = rvMachineAssetType;
    this.rvAssetTypes = rvMachineAssetType;
    this.topDesLine = topDesLine;
    this.tvAssetsInventoryNum = tvAssetsInventoryNum;
    this.tvInventoryOrderName = tvInventoryOrderName;
    this.tvInventoryPersonDetail = tvInventoryPersonDetail;
    this.tvInventoryTime = tvInventoryTime;
    this.tvInventoryTimeDetail = tvInventoryTimeDetail;
    this.tvMachineAssetsNumDetail = tvMachineAssetsNumDetail;
    this.tvMachineNoDetail = tvMachineNoDetail;
    this.tvMachineNo = tvMachineNoDetail;
    this.tvStartAddressDetail = tvStartAddressDetail;
    this.tvAddress = tvStartAddressDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants, so the ids may sit anywhere below it.
   * rootView itself must still be a ConstraintLayout because of the final cast.
   */
  @NonNull
  public static MachineAssetTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to the id just tried and skips all later lookups. For
    // example, if the first eight succeed and tv_inventory_time is missing, control leaves here
    // with id equal to R.id.tv_inventory_time, and the remaining eight children are never
    // checked.
    missingId: {
      id = R.id.asset_inventory_view_line_1;
      View assetInventoryViewLine1 = rootView.findViewById(id);
      if (assetInventoryViewLine1 == null) {
        break missingId;
      }

      id = R.id.rl_machine_asset_type;
      RelativeLayout rlMachineAssetType = rootView.findViewById(id);
      if (rlMachineAssetType == null) {
        break missingId;
      }

      id = R.id.rv_machine_asset_type;
      RecyclerView rvMachineAssetType = rootView.findViewById(id);
      if (rvMachineAssetType == null) {
        break missingId;
      }

      id = R.id.top_des_line;
      View topDesLine = rootView.findViewById(id);
      if (topDesLine == null) {
        break missingId;
      }

      id = R.id.tv_assets_inventory_num;
      AppCompatTextView tvAssetsInventoryNum = rootView.findViewById(id);
      if (tvAssetsInventoryNum == null) {
        break missingId;
      }

      id = R.id.tv_inventory_order_name;
      AppCompatTextView tvInventoryOrderName = rootView.findViewById(id);
      if (tvInventoryOrderName == null) {
        break missingId;
      }

      // Local names for label views, such as inventoryPersonText, differ from their ids, such as
      // tv_inventory_person. The id is what the layout must contain.
      id = R.id.tv_inventory_person;
      AppCompatTextView inventoryPersonText = rootView.findViewById(id);
      if (inventoryPersonText == null) {
        break missingId;
      }

      id = R.id.tv_inventory_person_detail;
      AppCompatTextView tvInventoryPersonDetail = rootView.findViewById(id);
      if (tvInventoryPersonDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_time;
      AppCompatTextView tvInventoryTime = rootView.findViewById(id);
      if (tvInventoryTime == null) {
        break missingId;
      }

      id = R.id.tv_inventory_time_detail;
      AppCompatTextView tvInventoryTimeDetail = rootView.findViewById(id);
      if (tvInventoryTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_num;
      AppCompatTextView machineAssetsNumText = rootView.findViewById(id);
      if (machineAssetsNumText == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_num_detail;
      AppCompatTextView tvMachineAssetsNumDetail = rootView.findViewById(id);
      if (tvMachineAssetsNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_type;
      AppCompatTextView machineAssetsTypeText = rootView.findViewById(id);
      if (machineAssetsTypeText == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      AppCompatTextView machineNoText = rootView.findViewById(id);
      if (machineNoText == null) {
        break missingId;
      }

      id = R.id.tv_machine_no_detail;
      AppCompatTextView tvMachineNoDetail = rootView.findViewById(id);
      if (tvMachineNoDetail == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      AppCompatTextView startAddressText = rootView.findViewById(id);
      if (startAddressText == null) {
        break missingId;
      }

      id = R.id.tv_start_address_detail;
      AppCompatTextView tvStartAddressDetail = rootView.findViewById(id);
      if (tvStartAddressDetail == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded, so a missing child is reported before
      // a wrong root type would be.
      return new MachineAssetTypeBinding((ConstraintLayout) rootView, assetInventoryViewLine1,
          rlMachineAssetType, rvMachineAssetType, topDesLine, tvAssetsInventoryNum,
          tvInventoryOrderName, inventoryPersonText, tvInventoryPersonDetail, tvInventoryTime,
          tvInventoryTimeDetail, machineAssetsNumText, tvMachineAssetsNumDetail,
          machineAssetsTypeText, machineNoText, tvMachineNoDetail, startAddressText,
          tvStartAddressDetail);
    }
    // getResourceName turns the stored integer into the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
