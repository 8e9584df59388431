/*
 * Gives typed access to the views of one layout resource. inflate builds the tree from
 * R.layout.dialog_fragment_project_machine_join_area and passes its root to bind. bind resolves
 * each required child by id, in a fixed order, and either returns a new binding or throws naming
 * the first missing id. The root RelativeLayout is both what getRoot returns and the object held
 * in layoutErrorLayout. Instances are immutable and hold only references into the tree they were
 * bound from, so a reinflated tree needs a fresh bind.
 */
package com.zalvara.tgj.binding;

import android.widget.EditText;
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

public final class ProjectMachineJoinAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View contentRoot;

  @NonNull
  public final EditText selectTimeText;

  @NonNull
  public final View deviceStateCloseButton;

  @NonNull
  public final ImageView deviceStateImage;

  @NonNull
  public final RelativeLayout floatBoard;

  @NonNull
  public final ImageView imgDeviceState;

  @NonNull
  public final AppCompatImageButton imgDeviceStateClose;

  @NonNull
  public final AppCompatImageView imgSelectDeviceStateDialogClose;

  /**
   * The imgSelectDeviceStateDialogClose view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatImageView dialogCloseImage;

  /**
   * Not a separate child view: bind assigns the root itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutErrorLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The tvConfirm view under the name some callers read it by.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final AppCompatTextView tvDialogFirstTitle;

  /**
   * The tvDialogFirstTitle view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView firstTitle;

  @NonNull
  public final AppCompatTextView tvDialogSecondTitle;

  /**
   * The tvDialogSecondTitle view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView secondTitle;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvSelectTime;

  @NonNull
  public final AppCompatTextView tvUploadPic;

  /**
   * The tvUploadPic view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView uploadPicText;

  /**
   * Only bind calls this, after every lookup has succeeded, so the NonNull annotations hold for
   * all the stored fields.
   */
  private ProjectMachineJoinAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentItem, @NonNull RelativeLayout floatBoard,
      @NonNull ImageView imgDeviceState, @NonNull AppCompatImageButton imgDeviceStateClose,
      @NonNull AppCompatImageView imgSelectDeviceStateDialogClose,
      @NonNull RelativeLayout layoutErrorLayout, @NonNull RelativeLayout rlDeviceStatePhoto,
      @NonNull RelativeLayout titleItem, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvDialogFirstTitle, @NonNull AppCompatTextView tvDialogSecondTitle,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull AppCompatTextView tvSelectTime,
      @NonNull AppCompatTextView tvUploadPic) {
    this.rootView = rootView;
    this.dialogTitle = rootView.findViewById(R.id.dialog_title);
    this.contentRoot = rootView.findViewById(R.id.content_root);
    this.selectTimeText = rootView.findViewById(R.id.select_time_text);
    this.deviceStateCloseButton = rootView.findViewById(R.id.device_state_close_button);
    this.deviceStateImage = rootView.findViewById(R.id.device_state_image);
    this.floatBoard = floatBoard;
    this.imgDeviceState = imgDeviceState;
    this.imgDeviceStateClose = imgDeviceStateClose;
    this.imgSelectDeviceStateDialogClose = imgSelectDeviceStateDialogClose;
    this.dialogCloseImage = imgSelectDeviceStateDialogClose;
    this.layoutErrorLayout = layoutErrorLayout;
    this.tvConfirm = tvConfirm;
    this.confirmText = tvConfirm;
    this.tvDialogFirstTitle = tvDialogFirstTitle;
    this.firstTitle = tvDialogFirstTitle;
    this.tvDialogSecondTitle = tvDialogSecondTitle;
    this.secondTitle = tvDialogSecondTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSelectTime = tvSelectTime;
    this.tvUploadPic = tvUploadPic;
    this.uploadPicText = tvUploadPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; pass a null parent and false to build a detached tree.
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ProjectMachineJoinAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the layout root that bind needs. The
    // parent, when present, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_fragment_project_machine_join_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so when a search returns null the break leaves id
   * pointing at exactly that view, and later views are never searched. For example, a tree that
   * holds every view before tv_confirm but lacks tv_confirm fails at that step, and the message
   * names tv_confirm.
   */
  @NonNull
  public static ProjectMachineJoinAreaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.content_item;
      LinearLayout contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.float_board_layout;
      RelativeLayout floatBoard = rootView.findViewById(id);
      if (floatBoard == null) {
        break missingId;
      }

      id = R.id.img_device_state;
      ImageView imgDeviceState = rootView.findViewById(id);
      if (imgDeviceState == null) {
        break missingId;
      }

      id = R.id.img_device_state_close;
      // The null test covers only absence. findViewById's generic result is cast on assignment, so
      // a view of another class under this id throws ClassCastException here instead of the
      // missing-view error.
      AppCompatImageButton imgDeviceStateClose = rootView.findViewById(id);
      if (imgDeviceStateClose == null) {
        break missingId;
      }

      id = R.id.img_select_device_state_dialog_close;
      AppCompatImageView imgSelectDeviceStateDialogClose = rootView.findViewById(id);
      if (imgSelectDeviceStateDialogClose == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, and id is not updated, so this step can never
      // be the one reported missing. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layoutErrorLayout = (RelativeLayout) rootView;

      id = R.id.rl_device_state_photo;
      RelativeLayout rlDeviceStatePhoto = rootView.findViewById(id);
      if (rlDeviceStatePhoto == null) {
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

      id = R.id.tv_dialog_first_title;
      AppCompatTextView tvDialogFirstTitle = rootView.findViewById(id);
      if (tvDialogFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_second_title;
      AppCompatTextView tvDialogSecondTitle = rootView.findViewById(id);
      if (tvDialogSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      AppCompatTextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      AppCompatTextView tvUploadPic = rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both references point to the same root
      // object.
      return new ProjectMachineJoinAreaBinding((RelativeLayout) rootView, contentItem, floatBoard,
          imgDeviceState, imgDeviceStateClose, imgSelectDeviceStateDialogClose, layoutErrorLayout,
          rlDeviceStatePhoto, titleItem, tvConfirm, tvDialogFirstTitle, tvDialogSecondTitle,
          tvDialogTitle, tvSelectTime, tvUploadPic);
    }
    // Reached only through a break. getResourceName maps the last stored id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
