/*
 * Wraps one item_project_add_machine_layout view tree and holds typed references to children of
 * that layout, so callers can reach them without their own findViewById calls. inflate builds the
 * tree from the layout and hands it to bind, and bind can also be called directly on a tree that
 * is already inflated. bind looks up thirteen child ids and constructs the object only when every
 * one is present; otherwise it throws, naming the first absent id. The resulting fields are final
 * and never null, and each instance is tied to the single root view it was bound to.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemProjectAddMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemClickRegion;

  @NonNull
  public final View itemLine;

  @NonNull
  public final RelativeLayout rlMachineNo;

  @NonNull
  public final TextView tvMachineAddressDetail;

  /**
   * The tvMachineAddressDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMachineBranch;

  @NonNull
  public final TextView tvMachineComeFrom;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineNameplateNo;

  @NonNull
  public final TextView tvMachineNo;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvMachineType;

  /**
   * The tvMachineType view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvSecondType;

  private ItemProjectAddMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRight, @NonNull ConstraintLayout itemClickRegion,
      @NonNull View itemLine, @NonNull RelativeLayout rlMachineNo,
      @NonNull TextView tvMachineAddress, @NonNull TextView tvMachineAddressDetail,
      @NonNull TextView tvMachineBranch, @NonNull TextView tvMachineComeFrom,
      @NonNull TextView tvMachineName, @NonNull TextView tvMachineNameplate,
      @NonNull TextView tvMachineNameplateNo, @NonNull TextView tvMachineStatus,
      @NonNull TextView tvMachineType) {
    this.rootView = rootView;
    this.itemClickRegion = itemClickRegion;
    this.itemLine = itemLine;
    this.rlMachineNo = rlMachineNo;
    this.tvMachineAddressDetail = tvMachineAddressDetail;
    this.tvAddress = tvMachineAddressDetail;
    this.tvMachineBranch = tvMachineBranch;
    this.tvMachineComeFrom = tvMachineComeFrom;
    this.tvMachineName = tvMachineName;
    this.tvMachineNameplateNo = tvMachineNameplateNo;
    this.tvMachineNo = tvMachineBranch;
    this.tvMachineStatus = tvMachineStatus;
    this.tvMachineType = tvMachineType;
    this.tvSecondType = tvMachineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectAddMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attaching is
    // left false here and done by hand below, so the tree is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_project_add_machine_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectAddMachineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several children are missing, the
      // one reported is the first alphabetically, such as img_right before item_line.
      id = R.id.img_right;
      ImageView imgRight = (ImageView) rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.item_click_region;
      ConstraintLayout itemClickRegion = (ConstraintLayout) rootView.findViewById(id);
      if (itemClickRegion == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.rl_machine_no;
      RelativeLayout rlMachineNo = (RelativeLayout) rootView.findViewById(id);
      if (rlMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_address;
      TextView tvMachineAddress = (TextView) rootView.findViewById(id);
      if (tvMachineAddress == null) {
        break missingId;
      }

      id = R.id.tv_machine_address_detail;
      TextView tvMachineAddressDetail = (TextView) rootView.findViewById(id);
      if (tvMachineAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_branch;
      TextView tvMachineBranch = (TextView) rootView.findViewById(id);
      if (tvMachineBranch == null) {
        break missingId;
      }

      id = R.id.tv_machine_come_from;
      TextView tvMachineComeFrom = (TextView) rootView.findViewById(id);
      if (tvMachineComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = (TextView) rootView.findViewById(id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_nameplate;
      TextView tvMachineNameplate = (TextView) rootView.findViewById(id);
      if (tvMachineNameplate == null) {
        break missingId;
      }

      id = R.id.tv_machine_nameplate_no;
      TextView tvMachineNameplateNo = (TextView) rootView.findViewById(id);
      if (tvMachineNameplateNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_status;
      TextView tvMachineStatus = (TextView) rootView.findViewById(id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = (TextView) rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here. A child of the wrong class fails earlier,
      // at its own cast.
      return new ItemProjectAddMachineBinding((ConstraintLayout) rootView, imgRight,
          itemClickRegion, itemLine, rlMachineNo, tvMachineAddress, tvMachineAddressDetail,
          tvMachineBranch, tvMachineComeFrom, tvMachineName, tvMachineNameplate,
          tvMachineNameplateNo, tvMachineStatus, tvMachineType);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into the package:id/entry form, so a missing tv_machine_status ends the message
    // with id/tv_machine_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
