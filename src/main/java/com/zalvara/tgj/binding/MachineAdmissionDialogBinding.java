/*
 * Wraps the device-selection dialog layout for resource entry. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes it to bind. bind finds every
 * required child by id and returns an instance whose field references are final and set once. The
 * root must be a RelativeLayout and is exposed both through getRoot and through
 * machineAdmissionLayout. If any required id is absent, bind stops at the first missing one and
 * throws a NullPointerException naming it, so a caller gets either a fully populated binding or
 * none.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * 资源录入，选择需要录入的设备Dialog
 */
public final class MachineAdmissionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as machineAdmissionLayout, because bind passes the
   * root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View imgSelectMachineRight;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final ImageView imgDeviceState;

  @NonNull
  public final AppCompatImageButton imgDeviceStateClose;

  @NonNull
  public final AppCompatImageView imgMachineAdmissionDialogClose;

  @NonNull
  public final RelativeLayout machineAdmissionLayout;

  @NonNull
  public final View lineSelectBelow;

  @NonNull
  public final RelativeLayout rlDeviceStatePhoto;

  @NonNull
  public final RelativeLayout rlSelectMachine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvFileTypeTitle;

  @NonNull
  public final TextView tvMachineAddress;

  @NonNull
  public final TextView tvMachineAlias;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineNameplate;

  @NonNull
  public final AppCompatTextView tvSelectMachineAdmissionTime;

  /**
   * The tvSelectMachineAdmissionTime view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvSelectMachineAdmissionTimeTitle;

  @NonNull
  public final AppCompatTextView tvUploadPic;

  private MachineAdmissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentItem,
      @NonNull RelativeLayout floatBoardLayout, @NonNull ImageView imgDeviceState,
      @NonNull AppCompatImageButton imgDeviceStateClose,
      @NonNull AppCompatImageView imgMachineAdmissionDialogClose,
      @NonNull ImageView imgSelectMachineRight, @NonNull RelativeLayout machineAdmissionLayout,
      @NonNull View lineSelectBelow,
      @NonNull RelativeLayout rlDeviceStatePhoto, @NonNull RelativeLayout rlSelectMachine,
      @NonNull RelativeLayout titleItem,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvFileTypeTitle,
      @NonNull TextView tvMachineAddress,
      @NonNull AppCompatTextView tvMachineAdmissionImgTitle,
      @NonNull AppCompatTextView tvMachineAdmissionImgTitleTip, @NonNull TextView tvMachineAlias,
      @NonNull TextView tvMachineName, @NonNull TextView tvMachineNameplate,
      @NonNull AppCompatTextView tvSelectMachineAdmissionTime,
      @NonNull AppCompatTextView tvSelectMachineAdmissionTimeTitle,
      @NonNull AppCompatTextView tvUploadPic) {
    this.rootView = rootView;
    this.imgSelectMachineRight = rootView.findViewById(R.id.img_select_machine_right);
    this.floatBoardLayout = floatBoardLayout;
    this.imgDeviceState = imgDeviceState;
    this.imgDeviceStateClose = imgDeviceStateClose;
    this.imgMachineAdmissionDialogClose = imgMachineAdmissionDialogClose;
    this.machineAdmissionLayout = machineAdmissionLayout;
    this.lineSelectBelow = lineSelectBelow;
    this.rlDeviceStatePhoto = rlDeviceStatePhoto;
    this.rlSelectMachine = rlSelectMachine;
    this.tvConfirm = tvConfirm;
    this.tvFileTypeTitle = tvFileTypeTitle;
    this.tvMachineAddress = tvMachineAddress;
    this.tvMachineAlias = tvMachineAlias;
    this.tvMachineName = tvMachineName;
    this.tvMachineNameplate = tvMachineNameplate;
    this.tvSelectMachineAdmissionTime = tvSelectMachineAdmissionTime;
    this.tvSelectMachineAdmissionTimeTitle = tvSelectMachineAdmissionTimeTitle;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was inflated or passed to bind, unchanged, as the ViewBinding contract
    // requires.
    return rootView;
  }

  @NonNull
  public static MachineAdmissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it without attaching it. When attachToParent is true, parent must be non-null,
    // otherwise addView throws a NullPointerException. When parent is null the root gets no
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_machine_admission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding to the parent before bind means a bind failure still leaves the root attached to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. findViewById also matches the root
   * itself, so bind is not limited to freshly inflated views.
   */
  @NonNull
  public static MachineAdmissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips all later lookups and the
    // return. Control therefore reaches the throw only with id holding the first missing id.
    // Example: if every view up to tv_confirm is found but tv_confirm is not, id equals
    // R.id.tv_confirm, and the message names that resource while the later ids are never
    // checked.
    missingId: {
      id = R.id.content_item;
      // findViewById infers its type from the assignment, so a view with this id but a different
      // class throws ClassCastException here, not the missing-view exception.
      LinearLayout contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(id);
      if (floatBoardLayout == null) {
        break missingId;
      }

      id = R.id.img_device_state;
      ImageView imgDeviceState = rootView.findViewById(id);
      if (imgDeviceState == null) {
        break missingId;
      }

      id = R.id.img_device_state_close;
      AppCompatImageButton imgDeviceStateClose = rootView.findViewById(id);
      if (imgDeviceStateClose == null) {
        break missingId;
      }

      id = R.id.img_machine_admission_dialog_close;
      AppCompatImageView imgMachineAdmissionDialogClose = rootView.findViewById(id);
      if (imgMachineAdmissionDialogClose == null) {
        break missingId;
      }

      id = R.id.img_select_machine_right;
      ImageView imgSelectMachineRight = rootView.findViewById(id);
      if (imgSelectMachineRight == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it needs no null check. A root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout machineAdmissionLayout = (RelativeLayout) rootView;

      id = R.id.line_select_below;
      // Declared as plain View, so this id may belong to a view of any class.
      View lineSelectBelow = rootView.findViewById(id);
      if (lineSelectBelow == null) {
        break missingId;
      }

      id = R.id.rl_device_state_photo;
      RelativeLayout rlDeviceStatePhoto = rootView.findViewById(id);
      if (rlDeviceStatePhoto == null) {
        break missingId;
      }

      id = R.id.rl_select_machine;
      RelativeLayout rlSelectMachine = rootView.findViewById(id);
      if (rlSelectMachine == null) {
        break missingId;
      }

      id = R.id.title_item;
      RelativeLayout titleItem = rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      AppCompatTextView tvFileTypeTitle = rootView.findViewById(id);
      if (tvFileTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_address;
      TextView tvMachineAddress = rootView.findViewById(id);
      if (tvMachineAddress == null) {
        break missingId;
      }

      id = R.id.tv_machine_admission_img_title;
      AppCompatTextView tvMachineAdmissionImgTitle = rootView.findViewById(id);
      if (tvMachineAdmissionImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_admission_img_title_tip;
      AppCompatTextView tvMachineAdmissionImgTitleTip = rootView.findViewById(id);
      if (tvMachineAdmissionImgTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_machine_alias;
      TextView tvMachineAlias = rootView.findViewById(id);
      if (tvMachineAlias == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = rootView.findViewById(id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_nameplate;
      TextView tvMachineNameplate = rootView.findViewById(id);
      if (tvMachineNameplate == null) {
        break missingId;
      }

      id = R.id.tv_select_machine_admission_time;
      AppCompatTextView tvSelectMachineAdmissionTime = rootView.findViewById(id);
      if (tvSelectMachineAdmissionTime == null) {
        break missingId;
      }

      id = R.id.tv_select_machine_admission_time_title;
      AppCompatTextView tvSelectMachineAdmissionTimeTitle = rootView.findViewById(id);
      if (tvSelectMachineAdmissionTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      AppCompatTextView tvUploadPic = rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as machineAdmissionLayout.
      return new MachineAdmissionDialogBinding(machineAdmissionLayout, contentItem,
          floatBoardLayout, imgDeviceState, imgDeviceStateClose, imgMachineAdmissionDialogClose,
          imgSelectMachineRight, machineAdmissionLayout, lineSelectBelow, rlDeviceStatePhoto,
          rlSelectMachine, titleItem, tvConfirm, tvFileTypeTitle, tvMachineAddress,
          tvMachineAdmissionImgTitle, tvMachineAdmissionImgTitleTip, tvMachineAlias, tvMachineName,
          tvMachineNameplate, tvSelectMachineAdmissionTime, tvSelectMachineAdmissionTimeTitle,
          tvUploadPic);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. The message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
