/*
 * Gives typed, final references to the views of the fragment_daily_report_write layout, so callers
 * never look them up by ID themselves. A caller either uses inflate, which builds the layout from
 * XML and then hands the new tree to bind, or calls bind directly on a tree it already has. bind
 * resolves every required ID under the given root, throws a NullPointerException naming the first
 * ID it cannot find, and otherwise passes all resolved views to the private constructor. Once
 * built, the binding never changes, and getRoot returns the same ConstraintLayout that bind was
 * given.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding exists only when
 * every required view was found.
 */
public final class DailyReportWriteBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLayoutLine;

  @NonNull
  public final AppCompatEditText edDailyFinish;

  @NonNull
  public final AppCompatEditText edDailyUndone;

  @NonNull
  public final AppCompatImageView imgAddReceiver;

  @NonNull
  public final View lineBelongProject;

  @NonNull
  public final View lineOperatingMachine;

  @NonNull
  public final RelativeLayout rlBelongProject;

  @NonNull
  public final RelativeLayout rlOperatingMachine;

  @NonNull
  public final RecyclerView rvWorkPicture;

  @NonNull
  public final RecyclerView rvWorkReceiverPerson;

  @NonNull
  public final AppCompatTextView tvDailyReportTime;

  @NonNull
  public final TextView tvReportSubmit;

  @NonNull
  public final AppCompatTextView tvSelectBelongProject;

  @NonNull
  public final AppCompatTextView tvSelectOperatingMachine;

  /**
   * Called only from bind after every lookup has succeeded, so each field it assigns is non-null,
   * as its annotation states. The argument order must match the call in bind exactly: many
   * arguments share a type, such as the several AppCompatTextView and RecyclerView parameters, so
   * a swapped pair still compiles but wires the wrong view to a field.
   */
  private DailyReportWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull View bottomLayoutLine,
      @NonNull AppCompatEditText edDailyFinish, @NonNull AppCompatEditText edDailyUndone,
      @NonNull AppCompatImageView imgAddReceiver, @NonNull ImageView imgBelongProjectRight,
      @NonNull ImageView imgOperatingMachineRight, @NonNull View lineBelongProject,
      @NonNull View lineOperatingMachine, @NonNull LinearLayout llWorkEditLayout,
      @NonNull RelativeLayout rlBelongProject, @NonNull RelativeLayout rlOperatingMachine,
      @NonNull RelativeLayout rlWorkPictureLayout, @NonNull RecyclerView rvWorkPicture,
      @NonNull RecyclerView rvWorkReceiverPerson, @NonNull AppCompatTextView tvBelongProjectTitle,
      @NonNull AppCompatTextView tvDailyFinishWork, @NonNull AppCompatTextView tvDailyReportTime,
      @NonNull AppCompatTextView tvDailyUndoneWork,
      @NonNull AppCompatTextView tvOperatingMachineTitle, @NonNull AppCompatTextView tvPictureTitle,
      @NonNull AppCompatTextView tvReceivePersonTitle, @NonNull TextView tvReportSubmit,
      @NonNull AppCompatTextView tvSelectBelongProject,
      @NonNull AppCompatTextView tvSelectOperatingMachine, @NonNull AppBarToolbarBinding writeReportAppbar) {
    this.rootView = rootView;
    this.bottomLayoutLine = bottomLayoutLine;
    this.edDailyFinish = edDailyFinish;
    this.edDailyUndone = edDailyUndone;
    this.imgAddReceiver = imgAddReceiver;
    this.lineBelongProject = lineBelongProject;
    this.lineOperatingMachine = lineOperatingMachine;
    this.rlBelongProject = rlBelongProject;
    this.rlOperatingMachine = rlOperatingMachine;
    this.rvWorkPicture = rvWorkPicture;
    this.rvWorkReceiverPerson = rvWorkReceiverPerson;
    this.tvDailyReportTime = tvDailyReportTime;
    this.tvReportSubmit = tvReportSubmit;
    this.tvSelectBelongProject = tvSelectBelongProject;
    this.tvSelectOperatingMachine = tvSelectOperatingMachine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes attachToRoot as false so the inflater can still use parent to build fitting layout
   * params, then adds the root itself only when attachToParent is true. parent must be non-null in
   * that case, because addView is called on it. The view is attached before bind runs, and bind
   * searches only under root.
   */
  @NonNull
  public static DailyReportWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_report_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID with findViewById, which searches rootView and all its descendants,
   * in one fixed order. id always holds the ID of the latest lookup, so after a break it names the
   * view that was absent. When several views are missing, only the first in this order is
   * reported: with both tv_picture_title and tv_report_submit gone, the message names
   * tv_picture_title.
   */
  @NonNull
  public static DailyReportWriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    // Every failed check jumps past the end of this labelled block to the shared error path below.
    // Control never falls out of the block normally, because the block ends in a return.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_line;
      View bottomLayoutLine = rootView.findViewById(id);
      if (bottomLayoutLine == null) {
        break missingId;
      }

      id = R.id.ed_daily_finish;
      AppCompatEditText edDailyFinish = rootView.findViewById(id);
      if (edDailyFinish == null) {
        break missingId;
      }

      id = R.id.ed_daily_undone;
      AppCompatEditText edDailyUndone = rootView.findViewById(id);
      if (edDailyUndone == null) {
        break missingId;
      }

      id = R.id.img_add_receiver;
      AppCompatImageView imgAddReceiver = rootView.findViewById(id);
      if (imgAddReceiver == null) {
        break missingId;
      }

      id = R.id.img_belong_project_right;
      ImageView imgBelongProjectRight = rootView.findViewById(id);
      if (imgBelongProjectRight == null) {
        break missingId;
      }

      id = R.id.img_operating_machine_right;
      ImageView imgOperatingMachineRight = rootView.findViewById(id);
      if (imgOperatingMachineRight == null) {
        break missingId;
      }

      id = R.id.line_belong_project;
      View lineBelongProject = rootView.findViewById(id);
      if (lineBelongProject == null) {
        break missingId;
      }

      id = R.id.line_operating_machine;
      View lineOperatingMachine = rootView.findViewById(id);
      if (lineOperatingMachine == null) {
        break missingId;
      }

      id = R.id.ll_work_edit_layout;
      LinearLayout llWorkEditLayout = rootView.findViewById(id);
      if (llWorkEditLayout == null) {
        break missingId;
      }

      id = R.id.rl_belong_project;
      RelativeLayout rlBelongProject = rootView.findViewById(id);
      if (rlBelongProject == null) {
        break missingId;
      }

      id = R.id.rl_operating_machine;
      RelativeLayout rlOperatingMachine = rootView.findViewById(id);
      if (rlOperatingMachine == null) {
        break missingId;
      }

      id = R.id.rl_work_picture_layout;
      RelativeLayout rlWorkPictureLayout = rootView.findViewById(id);
      if (rlWorkPictureLayout == null) {
        break missingId;
      }

      id = R.id.rv_work_picture;
      RecyclerView rvWorkPicture = rootView.findViewById(id);
      if (rvWorkPicture == null) {
        break missingId;
      }

      id = R.id.rv_work_receiver_person;
      RecyclerView rvWorkReceiverPerson = rootView.findViewById(id);
      if (rvWorkReceiverPerson == null) {
        break missingId;
      }

      id = R.id.tv_belong_project_title;
      AppCompatTextView tvBelongProjectTitle = rootView.findViewById(id);
      if (tvBelongProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_finish_work;
      AppCompatTextView tvDailyFinishWork = rootView.findViewById(id);
      if (tvDailyFinishWork == null) {
        break missingId;
      }

      id = R.id.tv_daily_report_time;
      AppCompatTextView tvDailyReportTime = rootView.findViewById(id);
      if (tvDailyReportTime == null) {
        break missingId;
      }

      id = R.id.tv_daily_undone_work;
      AppCompatTextView tvDailyUndoneWork = rootView.findViewById(id);
      if (tvDailyUndoneWork == null) {
        break missingId;
      }

      id = R.id.tv_operating_machine_title;
      AppCompatTextView tvOperatingMachineTitle = rootView.findViewById(id);
      if (tvOperatingMachineTitle == null) {
        break missingId;
      }

      id = R.id.tv_picture_title;
      AppCompatTextView tvPictureTitle = rootView.findViewById(id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_person_title;
      AppCompatTextView tvReceivePersonTitle = rootView.findViewById(id);
      if (tvReceivePersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_submit;
      TextView tvReportSubmit = rootView.findViewById(id);
      if (tvReportSubmit == null) {
        break missingId;
      }

      id = R.id.tv_select_belong_project;
      AppCompatTextView tvSelectBelongProject = rootView.findViewById(id);
      if (tvSelectBelongProject == null) {
        break missingId;
      }

      id = R.id.tv_select_operating_machine;
      AppCompatTextView tvSelectOperatingMachine = rootView.findViewById(id);
      if (tvSelectOperatingMachine == null) {
        break missingId;
      }

      // write_report_appbar is the root of a nested layout, so only its presence is checked here.
      // The views inside it are resolved by handing that root to AppBarToolbarBinding.bind.
      id = R.id.write_report_appbar;
      View writeReportAppbar = rootView.findViewById(id);
      if (writeReportAppbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_writeReportAppbar = AppBarToolbarBinding.bind(writeReportAppbar);

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new DailyReportWriteBinding((ConstraintLayout) rootView, bottomBtnLayout,
          bottomLayoutLine, edDailyFinish, edDailyUndone, imgAddReceiver, imgBelongProjectRight,
          imgOperatingMachineRight, lineBelongProject, lineOperatingMachine, llWorkEditLayout,
          rlBelongProject, rlOperatingMachine, rlWorkPictureLayout, rvWorkPicture, rvWorkReceiverPerson,
          tvBelongProjectTitle, tvDailyFinishWork, tvDailyReportTime, tvDailyUndoneWork,
          tvOperatingMachineTitle, tvPictureTitle, tvReceivePersonTitle, tvReportSubmit,
          tvSelectBelongProject, tvSelectOperatingMachine, binding_writeReportAppbar);
    }
    // Runs only after a break, with id set to the lookup that failed. getResourceName turns that
    // ID into its full resource name, including the id type and the entry. If the very first check
    // fails, for example, the name ends in id/bottom_btn_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and inflate for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
