/*
 * Inflates or wraps the machine item layout under a ConstraintLayout root and exposes its click
 * region, the item_line view and the text views for machine details. bind looks up twelve ids in a
 * fixed order and throws NullPointerException naming the first absent one, so no object is built
 * while any of them is missing. Only the three-argument inflate is offered, so the caller always
 * decides the parent used for layout params and whether the root is attached to it.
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

public final class ItemAssetsParameterMachineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child distinct from the root; bind casts the item_click_region view, so any
   * other type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout itemClickRegion;

  /**
   * Held as a plain View, so any view type under item_line is accepted.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView machineAddressDetail;

  /**
   * The machine's address.
   */
  @NonNull
  public final TextView machineAddress;

  @NonNull
  public final TextView machineAssetNum;

  @NonNull
  public final TextView machineBranch;

  @NonNull
  public final TextView machineComeFrom;

  @NonNull
  public final TextView machineName;

  @NonNull
  public final TextView machineNameplateNo;

  /**
   * The rest-status badge beside the type name.
   */
  @NonNull
  public final TextView machineNameplate;

  @NonNull
  public final TextView machineStatus;

  @NonNull
  public final TextView machineType;

  private ItemAssetsParameterMachineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClickRegion, @NonNull View itemLine,
      @NonNull TextView machineAddress, @NonNull TextView machineAddressDetail,
      @NonNull TextView machineAssetNum, @NonNull TextView machineBranch,
      @NonNull TextView machineComeFrom, @NonNull TextView machineName,
      @NonNull TextView machineNameplate, @NonNull TextView machineNameplateNo,
      @NonNull TextView machineStatus, @NonNull TextView machineType) {
    this.rootView = rootView;
    this.itemClickRegion = itemClickRegion;
    this.itemLine = itemLine;
    this.machineAddressDetail = machineAddressDetail;
    this.machineAddress = machineAddress;
    this.machineAssetNum = machineAssetNum;
    this.machineBranch = machineBranch;
    this.machineComeFrom = machineComeFrom;
    this.machineName = machineName;
    this.machineNameplateNo = machineNameplateNo;
    this.machineNameplate = machineNameplate;
    this.machineStatus = machineStatus;
    this.machineType = machineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsParameterMachineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself, which is what bind must receive; attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assets_parameter_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsParameterMachineLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because id is set before each findViewById, a layout lacking both tv_machine_branch and
    // tv_machine_type reports only tv_machine_branch, the earlier of the two, and no ids after a
    // break are looked up.
    missingId: {
      id = R.id.item_click_region;
      ConstraintLayout itemClickRegion = (ConstraintLayout) rootView.findViewById(id);
      if (itemClickRegion == null) {
        break missingId;
      }

      id = R.id.item_line;
      // No cast here, unlike the other lookups, so this step can fail only by the id being absent.
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.tv_machine_address;
      TextView machineAddress = (TextView) rootView.findViewById(id);
      if (machineAddress == null) {
        break missingId;
      }

      id = R.id.tv_machine_address_detail;
      TextView machineAddressDetail = (TextView) rootView.findViewById(id);
      if (machineAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_asset_num;
      TextView machineAssetNum = (TextView) rootView.findViewById(id);
      if (machineAssetNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_branch;
      TextView machineBranch = (TextView) rootView.findViewById(id);
      if (machineBranch == null) {
        break missingId;
      }

      id = R.id.tv_machine_come_from;
      TextView machineComeFrom = (TextView) rootView.findViewById(id);
      if (machineComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView machineName = (TextView) rootView.findViewById(id);
      if (machineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_nameplate;
      TextView machineNameplate = (TextView) rootView.findViewById(id);
      if (machineNameplate == null) {
        break missingId;
      }

      id = R.id.tv_machine_nameplate_no;
      TextView machineNameplateNo = (TextView) rootView.findViewById(id);
      if (machineNameplateNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_status;
      TextView machineStatus = (TextView) rootView.findViewById(id);
      if (machineStatus == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView machineType = (TextView) rootView.findViewById(id);
      if (machineType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all twelve lookups have passed.
      return new ItemAssetsParameterMachineLayoutBinding((ConstraintLayout) rootView,
          itemClickRegion, itemLine, machineAddress, machineAddressDetail, machineAssetNum,
          machineBranch, machineComeFrom, machineName, machineNameplate, machineNameplateNo,
          machineStatus, machineType);
    }
    // getResourceName maps the failing int id to its full resource name, so the message reads as
    // the layout id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
