/*
 * Binds the views of the dialog_fragment_device_state_change layout, whose root must be a
 * RelativeLayout, into typed final fields. inflate creates the layout and delegates to bind. bind
 * checks each required child in a fixed order and builds the object only when all are present;
 * otherwise it throws a NullPointerException that names the first missing id. The root view
 * doubles as contentRoot, so that reference is never looked up and can never be the cause of a
 * failure. Only the three-argument inflate exists, so callers always state a parent and whether to
 * attach.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DialogFragmentDeviceStateChangeBinding implements ViewBinding {
  /**
   * Holds the same view object as contentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final AppCompatImageView imgDeviceStateClose;

  @NonNull
  public final AppCompatImageView imgSelectDeviceStateDialogClose;

  /**
   * Set from rlFileTypeSelectDialog, which bind takes to be the root itself, so contentRoot and
   * getRoot() return the same view on every instance.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDeviceStateClickUpload;

  @NonNull
  public final AppCompatTextView tvDeviceStateLaterUpload;

  @NonNull
  public final AppCompatTextView tvFileTypeTitle;

  @NonNull
  public final AppCompatTextView tvSelectDeviceStateImgTitle;

  @NonNull
  public final AppCompatTextView tvSelectDeviceStateTime;

  @NonNull
  public final AppCompatTextView tvSelectDeviceStateTimeTitle;

  /**
   * Takes the root, the root again as rlFileTypeSelectDialog, and thirteen looked-up children.
   * contentItem, rlDeviceStatePhoto and titleItem must be found by bind but get no field.
   */
  private DialogFragmentDeviceStateChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentItem, @NonNull RelativeLayout floatBoardLayout,
      @NonNull AppCompatImageView imgDeviceStateClose,
      @NonNull AppCompatImageView imgSelectDeviceStateDialogClose,
      @NonNull RelativeLayout rlFileTypeSelectDialog,
      @NonNull RelativeLayout rlDeviceStatePhoto, @NonNull RelativeLayout titleItem,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvDeviceStateClickUpload,
      @NonNull AppCompatTextView tvDeviceStateLaterUpload,
      @NonNull AppCompatTextView tvFileTypeTitle,
      @NonNull AppCompatTextView tvSelectDeviceStateImgTitle,
      @NonNull AppCompatTextView tvSelectDeviceStateTime,
      @NonNull AppCompatTextView tvSelectDeviceStateTimeTitle) {
    this.rootView = rootView;
    this.floatBoardLayout = floatBoardLayout;
    this.imgDeviceStateClose = imgDeviceStateClose;
    this.imgSelectDeviceStateDialogClose = imgSelectDeviceStateDialogClose;
    this.contentRoot = rlFileTypeSelectDialog;
    this.tvConfirm = tvConfirm;
    this.tvDeviceStateClickUpload = tvDeviceStateClickUpload;
    this.tvDeviceStateLaterUpload = tvDeviceStateLaterUpload;
    this.tvFileTypeTitle = tvFileTypeTitle;
    this.tvSelectDeviceStateImgTitle = tvSelectDeviceStateImgTitle;
    this.tvSelectDeviceStateTime = tvSelectDeviceStateTime;
    this.tvSelectDeviceStateTimeTitle = tvSelectDeviceStateTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeviceStateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, while a non-null parent only
    // contributes LayoutParams at this point.
    View root = inflater.inflate(R.layout.dialog_fragment_device_state_change, parent, false);
    // Attaching is manual, so attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeviceStateChangeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. For example, if
    // tv_confirm is absent, id is R.id.tv_confirm at the break, and the message names it.
    missingId: {
      id = R.id.content_item;
      LinearLayout contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(id);
      if (floatBoardLayout == null) {
        break missingId;
      }

      id = R.id.img_device_state_close;
      AppCompatImageView imgDeviceStateClose = rootView.findViewById(id);
      if (imgDeviceStateClose == null) {
        break missingId;
      }

      id = R.id.img_select_device_state_dialog_close;
      AppCompatImageView imgSelectDeviceStateDialogClose = rootView.findViewById(id);
      if (imgSelectDeviceStateDialogClose == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is the content view. The cast runs after
      // the first four lookups, so a root of another type that has those four children fails here
      // with ClassCastException, never reaching the missing-id path.
      RelativeLayout rlFileTypeSelectDialog = (RelativeLayout) rootView;

      // id is reassigned before the next possible break, so the value left over from the previous
      // lookup can never reach the exception message.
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

      id = R.id.tv_device_state_click_upload;
      AppCompatTextView tvDeviceStateClickUpload = rootView.findViewById(id);
      if (tvDeviceStateClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_device_state_later_upload;
      AppCompatTextView tvDeviceStateLaterUpload = rootView.findViewById(id);
      if (tvDeviceStateLaterUpload == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      AppCompatTextView tvFileTypeTitle = rootView.findViewById(id);
      if (tvFileTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_device_state_img_title;
      AppCompatTextView tvSelectDeviceStateImgTitle = rootView.findViewById(id);
      if (tvSelectDeviceStateImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_device_state_time;
      AppCompatTextView tvSelectDeviceStateTime = rootView.findViewById(id);
      if (tvSelectDeviceStateTime == null) {
        break missingId;
      }

      id = R.id.tv_select_device_state_time_title;
      AppCompatTextView tvSelectDeviceStateTimeTitle = rootView.findViewById(id);
      if (tvSelectDeviceStateTimeTitle == null) {
        break missingId;
      }

      // rootView is cast a second time and is the same object as rlFileTypeSelectDialog, so two
      // constructor arguments refer to one view.
      return new DialogFragmentDeviceStateChangeBinding((RelativeLayout) rootView, contentItem,
          floatBoardLayout, imgDeviceStateClose, imgSelectDeviceStateDialogClose,
          rlFileTypeSelectDialog, rlDeviceStatePhoto, titleItem, tvConfirm, tvDeviceStateClickUpload,
          tvDeviceStateLaterUpload, tvFileTypeTitle, tvSelectDeviceStateImgTitle,
          tvSelectDeviceStateTime, tvSelectDeviceStateTimeTitle);
    }
    // Reached only through a break; id then names the first child, in lookup order, that
    // findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
