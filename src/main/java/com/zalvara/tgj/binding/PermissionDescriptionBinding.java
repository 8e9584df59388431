/*
 * Binds the dialog_fragment_permission_description layout to typed fields for the acknowledge
 * button, the icon and two text views. Its root FrameLayout also serves as the outside layout.
 * inflate creates the tree and delegates to bind, which checks the required ids in order and
 * throws on the first missing one. Only the three-argument inflate exists here, so callers always
 * state a parent and the attach choice.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class PermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The btnPermissionKnow view under the name some callers read it by.
   */
  @NonNull
  public final View confirmButton;

  /**
   * The tvPermissionDes view under the name some callers read it by.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button btnPermissionKnow;

  @NonNull
  public final ImageView imgPermissionIcon;

  /**
   * The imgPermissionIcon view under the name some callers read it by.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tvPermissionDes;

  @NonNull
  public final TextView tvPermissionName;

  /**
   * The tvPermissionName view under the name some callers read it by.
   */
  @NonNull
  public final TextView permissionNameText;

  /**
   * Takes rlOutSideLayout, rlPermissionContent and tvPermissionTitle but stores none of them; the
   * outside layout is the same object as rootView.
   */
  private PermissionDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPermissionKnow, @NonNull ImageView imgPermissionIcon,
      @NonNull FrameLayout rlOutSideLayout, @NonNull RelativeLayout rlPermissionContent,
      @NonNull TextView tvPermissionDes, @NonNull TextView tvPermissionName,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.confirmButton = btnPermissionKnow;
    this.descriptionText = tvPermissionDes;
    this.btnPermissionKnow = btnPermissionKnow;
    this.imgPermissionIcon = imgPermissionIcon;
    this.iconImage = imgPermissionIcon;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionName = tvPermissionName;
    this.permissionNameText = tvPermissionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id is btn_permission_des_know even though the field is btnPermissionKnow; renaming in
      // the layout must follow the id, not the field.
      id = R.id.btn_permission_des_know;
      Button btnPermissionKnow = rootView.findViewById(id);
      if (btnPermissionKnow == null) {
        break missingId;
      }

      id = R.id.img_permission_icon;
      ImageView imgPermissionIcon = rootView.findViewById(id);
      if (imgPermissionIcon == null) {
        break missingId;
      }

      // No lookup here: the outside layout is the root itself. id stays at img_permission_icon,
      // and a root of the wrong type raises ClassCastException at this point instead of the
      // missing-view message.
      FrameLayout rlOutSideLayout = (FrameLayout) rootView;

      id = R.id.rl_permission_content;
      RelativeLayout rlPermissionContent = rootView.findViewById(id);
      if (rlPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_des;
      TextView tvPermissionDes = rootView.findViewById(id);
      if (tvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = rootView.findViewById(id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      // tv_permission_title must be present even though no field exposes it.
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      return new PermissionDescriptionBinding((FrameLayout) rootView, btnPermissionKnow,
          imgPermissionIcon, rlOutSideLayout, rlPermissionContent, tvPermissionDes,
          tvPermissionName, tvPermissionTitle);
    }
    // For example, if rl_permission_content is missing, the button and icon lookups pass, id holds
    // rl_permission_content, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
