/*
 * Gives typed, non-null access to a machine list item whose root is a ConstraintLayout carrying
 * five action buttons, a divider, a RelativeLayout and several TextViews. inflate builds
 * R.layout.item_project_machine_layout, optionally attaches it to parent and hands the root to
 * bind; bind can also be called alone on an existing item view. bind checks the children one id at
 * a time in a fixed order, and an instance is created only when every one of them exists, so
 * callers may dereference any public field without a null check.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemProjectMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMachineDelete;

  @NonNull
  public final TextView tvMachineNo;

  /**
   * The btnMachineDelete view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnMachineExit;

  @NonNull
  public final AppCompatButton btnMachineJoin;

  @NonNull
  public final AppCompatButton btnMachineStartWork;

  @NonNull
  public final AppCompatButton btnMachineStopWork;

  /**
   * The btnMachineStopWork view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final View itemLine;

  @NonNull
  public final RelativeLayout rlMachineNo;

  @NonNull
  public final TextView tvMachineBranch;

  @NonNull
  public final TextView tvMachineComeFrom;

  @NonNull
  public final TextView tvMachineLeaseType;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvMachineType;

  /**
   * Only bind calls this, after confirming each view is present; it assigns the fields and does
   * nothing else.
   */
  private ItemProjectMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMachineDelete, @NonNull AppCompatButton btnMachineExit,
      @NonNull AppCompatButton btnMachineJoin, @NonNull AppCompatButton btnMachineStartWork,
      @NonNull AppCompatButton btnMachineStopWork, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout itemClickRegion, @NonNull View itemLine,
      @NonNull RelativeLayout rlMachineNo, @NonNull TextView tvMachineBranch,
      @NonNull TextView tvMachineComeFrom, @NonNull TextView tvMachineLeaseType,
      @NonNull TextView tvMachineName, @NonNull TextView tvMachineStatus,
      @NonNull TextView tvMachineType) {
    this.rootView = rootView;
    this.btnMachineDelete = btnMachineDelete;
    this.btnDelete = btnMachineDelete;
    this.btnMachineExit = btnMachineExit;
    this.btnMachineJoin = btnMachineJoin;
    this.btnMachineStartWork = btnMachineStartWork;
    this.btnMachineStopWork = btnMachineStopWork;
    this.btnStop = btnMachineStopWork;
    this.itemLine = itemLine;
    this.rlMachineNo = rlMachineNo;
    this.tvMachineBranch = tvMachineBranch;
    this.tvMachineNo = tvMachineBranch;
    this.tvMachineComeFrom = tvMachineComeFrom;
    this.tvMachineLeaseType = tvMachineLeaseType;
    this.tvMachineName = tvMachineName;
    this.tvMachineStatus = tvMachineStatus;
    this.tvMachineType = tvMachineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater, so the returned view is the layout's own root,
    // which bind and the ConstraintLayout cast need; parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_project_machine_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemProjectMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Fifteen lookups share this block; each sets id first, so if the five buttons and img_right
    // are found but item_click_region is not, the break leaves id as R.id.item_click_region and
    // the later text views are never searched.
    missingId: {
      id = R.id.btn_machine_delete;
      AppCompatButton btnMachineDelete = rootView.findViewById(id);
      if (btnMachineDelete == null) {
        break missingId;
      }

      id = R.id.btn_machine_exit;
      AppCompatButton btnMachineExit = rootView.findViewById(id);
      if (btnMachineExit == null) {
        break missingId;
      }

      id = R.id.btn_machine_join;
      AppCompatButton btnMachineJoin = rootView.findViewById(id);
      if (btnMachineJoin == null) {
        break missingId;
      }

      id = R.id.btn_machine_start_work;
      AppCompatButton btnMachineStartWork = rootView.findViewById(id);
      if (btnMachineStartWork == null) {
        break missingId;
      }

      id = R.id.btn_machine_stop_work;
      AppCompatButton btnMachineStopWork = rootView.findViewById(id);
      if (btnMachineStopWork == null) {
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

      id = R.id.rl_machine_no;
      RelativeLayout rlMachineNo = rootView.findViewById(id);
      if (rlMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_branch;
      TextView tvMachineBranch = rootView.findViewById(id);
      if (tvMachineBranch == null) {
        break missingId;
      }

      id = R.id.tv_machine_come_from;
      TextView tvMachineComeFrom = rootView.findViewById(id);
      if (tvMachineComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_machine_lease_type;
      TextView tvMachineLeaseType = rootView.findViewById(id);
      if (tvMachineLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = rootView.findViewById(id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_status;
      TextView tvMachineStatus = rootView.findViewById(id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemProjectMachineBinding((ConstraintLayout) rootView, btnMachineDelete,
          btnMachineExit, btnMachineJoin, btnMachineStartWork, btnMachineStopWork, imgRight,
          itemClickRegion, itemLine, rlMachineNo, tvMachineBranch, tvMachineComeFrom,
          tvMachineLeaseType, tvMachineName, tvMachineStatus, tvMachineType);
    }
    // Reached only through a break; the id left by the failed step is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message is the single failure path; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
