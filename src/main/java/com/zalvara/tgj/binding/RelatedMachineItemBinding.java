/*
 * Binds the related machine item layout, whose root is a ConstraintLayout, to typed fields for a
 * divider, the machine number row and the machine text views. inflate creates the tree and passes
 * its root to bind. bind resolves thirteen ids in order, including two image views and a play
 * label. Any id that is not found stops the process, and the exception names that id. An instance
 * exists only after all thirteen lookups succeed, so its fields can be used without null checks.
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

public final class RelatedMachineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor from a lookup already checked by bind, so it is never null;
   * the same holds for every public field here.
   */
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

  @NonNull
  public final TextView workTime;

  /**
   * Private, so the only route to an instance is bind, which has already rejected any missing
   * child.
   */
  private RelatedMachineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout itemClickRegion, @NonNull View itemLine, @NonNull ImageView play,
      @NonNull TextView playText, @NonNull RelativeLayout rlMachineNo,
      @NonNull TextView tvMachineBranch, @NonNull TextView tvMachineComeFrom,
      @NonNull TextView tvMachineLeaseType, @NonNull TextView tvMachineName,
      @NonNull TextView tvMachineStatus, @NonNull TextView tvMachineType,
      @NonNull TextView workTime) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.rlMachineNo = rlMachineNo;
    this.tvMachineBranch = tvMachineBranch;
    this.tvMachineComeFrom = tvMachineComeFrom;
    this.tvMachineLeaseType = tvMachineLeaseType;
    this.tvMachineName = tvMachineName;
    this.tvMachineStatus = tvMachineStatus;
    this.tvMachineType = tvMachineType;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedMachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching is a separate addView
    // step, so bind always sees the item's own root.
    View root = inflater.inflate(R.layout.item_related_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedMachineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // img_right is checked first, so when several children are missing the message always names
    // the earliest one in this order, not all of them.
    missingId: {
      id = R.id.img_right;
      // The target type comes from the declared variable; a non-ImageView under img_right makes
      // the implicit cast throw ClassCastException before the null check.
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.item_click_region;
      ConstraintLayout itemClickRegion = rootView.findViewById(R.id.item_click_region);
      if (itemClickRegion == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(R.id.item_line);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText = rootView.findViewById(R.id.play_text);
      if (playText == null) {
        break missingId;
      }

      id = R.id.rl_machine_no;
      RelativeLayout rlMachineNo = rootView.findViewById(R.id.rl_machine_no);
      if (rlMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_branch;
      TextView tvMachineBranch = rootView.findViewById(R.id.tv_machine_branch);
      if (tvMachineBranch == null) {
        break missingId;
      }

      id = R.id.tv_machine_come_from;
      TextView tvMachineComeFrom = rootView.findViewById(R.id.tv_machine_come_from);
      if (tvMachineComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_machine_lease_type;
      TextView tvMachineLeaseType = rootView.findViewById(R.id.tv_machine_lease_type);
      if (tvMachineLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = rootView.findViewById(R.id.tv_machine_name);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_status;
      TextView tvMachineStatus = rootView.findViewById(R.id.tv_machine_status);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(R.id.tv_machine_type);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = rootView.findViewById(R.id.work_time);
      if (workTime == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here despite every lookup succeeding.
      return new RelatedMachineItemBinding((ConstraintLayout) rootView, imgRight, itemClickRegion,
          itemLine, play, playText, rlMachineNo, tvMachineBranch, tvMachineComeFrom,
          tvMachineLeaseType, tvMachineName, tvMachineStatus, tvMachineType, workTime);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the
    // package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
