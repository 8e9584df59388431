/*
 * Gives typed references to the views of the activity_invite_staff_join layout, so callers need
 * not look each one up again. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind finds every required
 * view by ID in a fixed order and binds the included app bar through AppBarToolbarBinding. It then
 * either builds the object through the private constructor or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.zalvara.tgj.binding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class InviteStaffJoinBinding implements ViewBinding {
  /**
   * Top of the layout and the value getRoot returns; bind casts the given root to
   * ConstraintLayout, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnterpriseInviteCode;

  /**
   * Binding for the included app bar, made by passing the view found under app_bar_layout to
   * AppBarToolbarBinding.bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final AppCompatButton btnInviteShare;

  @NonNull
  public final AppCompatImageView imgInviteQrcode;

  @NonNull
  public final AppCompatImageView imgInviteQrcode1;

  @NonNull
  public final View inviteVerticalLine;

  @NonNull
  public final View inviteVerticalLine1;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayout1;

  @NonNull
  public final RelativeLayout rlEnterpriseInviteCode;

  @NonNull
  public final AppCompatTextView tvInviteEnterpriseCodeInfo;

  @NonNull
  public final AppCompatTextView tvInviteEnterpriseCodeInfo1;

  @NonNull
  public final AppCompatTextView tvEnterpriseInviteCode1;

  @NonNull
  public final AppCompatTextView tvInviteEnterpriseName;

  @NonNull
  public final AppCompatTextView tvInviteEnterpriseName1;

  /**
   * Private, so bind is the only source of instances; every argument arrives already checked
   * non-null by bind's lookups.
   */
  private InviteStaffJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBar, @NonNull AppCompatButton btnInviteShare,
      @NonNull AppCompatImageView imgInviteQrcode, @NonNull AppCompatImageView imgInviteQrcode1,
      @NonNull View inviteVerticalLine, @NonNull View inviteVerticalLine1,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayout1,
      @NonNull RelativeLayout rlEnterpriseInviteCode,
      @NonNull RelativeLayout rlEnterpriseInviteCode1,
      @NonNull AppCompatTextView tvEnterpriseInviteCode,
      @NonNull AppCompatTextView tvEnterpriseInviteCode1,
      @NonNull AppCompatTextView tvInviteEnterpriseCodeInfo,
      @NonNull AppCompatTextView tvInviteEnterpriseCodeInfo1,
      @NonNull AppCompatTextView tvInviteEnterpriseName,
      @NonNull AppCompatTextView tvInviteEnterpriseName1,
      @NonNull AppCompatTextView tvInviteTip, @NonNull AppCompatTextView tvInviteTip1) {
    this.rootView = rootView;
    this.tvEnterpriseInviteCode = rootView.findViewById(R.id.tv_enterprise_invite_code);
    this.appBar = appBar;
    this.btnInviteShare = btnInviteShare;
    this.imgInviteQrcode = imgInviteQrcode;
    this.imgInviteQrcode1 = imgInviteQrcode1;
    this.inviteVerticalLine = inviteVerticalLine;
    this.inviteVerticalLine1 = inviteVerticalLine1;
    this.llShareLayout = llShareLayout;
    this.llShareLayout1 = llShareLayout1;
    this.rlEnterpriseInviteCode = rlEnterpriseInviteCode;
    this.tvInviteEnterpriseCodeInfo = tvInviteEnterpriseCodeInfo;
    this.tvInviteEnterpriseCodeInfo1 = tvInviteEnterpriseCodeInfo1;
    this.tvEnterpriseInviteCode1 = tvEnterpriseInviteCode1;
    this.tvInviteEnterpriseName = tvInviteEnterpriseName;
    this.tvInviteEnterpriseName1 = tvInviteEnterpriseName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteStaffJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteStaffJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from parent
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_invite_staff_join, parent, false);
    // parent is dereferenced here, so a caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before the lookups, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static InviteStaffJoinBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; every break leaves it at the failing ID, which the
    // code after the block reports.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the throw, while
    // full success returns from inside, so the throw runs only when a view is absent.
    missingId: {
      id = R.id.app_bar_layout;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appBar);

      id = R.id.btn_invite_share;
      // findViewById's generic result is cast to the variable's type, so a view with this ID but
      // another class throws ClassCastException instead of breaking.
      AppCompatButton btnInviteShare = rootView.findViewById(id);
      if (btnInviteShare == null) {
        break missingId;
      }

      id = R.id.img_invite_qrcode;
      AppCompatImageView imgInviteQrcode = rootView.findViewById(id);
      if (imgInviteQrcode == null) {
        break missingId;
      }

      // Example: if app_bar_layout through img_invite_qrcode are all found but this lookup returns
      // null, id still equals R.id.img_invite_qrcode_1 at the break, so the message names
      // that ID and no later view is searched for.
      id = R.id.img_invite_qrcode_1;
      AppCompatImageView imgInviteQrcode1 = rootView.findViewById(id);
      if (imgInviteQrcode1 == null) {
        break missingId;
      }

      id = R.id.invite_vertical_line;
      View inviteVerticalLine = rootView.findViewById(id);
      if (inviteVerticalLine == null) {
        break missingId;
      }

      id = R.id.invite_vertical_line_1;
      View inviteVerticalLine1 = rootView.findViewById(id);
      if (inviteVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = rootView.findViewById(id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_1;
      LinearLayout llShareLayout1 = rootView.findViewById(id);
      if (llShareLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_enterprise_invite_code;
      RelativeLayout rlEnterpriseInviteCode = rootView.findViewById(id);
      if (rlEnterpriseInviteCode == null) {
        break missingId;
      }

      id = R.id.rl_enterprise_invite_code_1;
      RelativeLayout rlEnterpriseInviteCode1 = rootView.findViewById(id);
      if (rlEnterpriseInviteCode1 == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_invite_code;
      AppCompatTextView tvEnterpriseInviteCode = rootView.findViewById(id);
      if (tvEnterpriseInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_invite_code_1;
      AppCompatTextView tvEnterpriseInviteCode1 = rootView.findViewById(id);
      if (tvEnterpriseInviteCode1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_enterprise_code_info;
      AppCompatTextView tvInviteEnterpriseCodeInfo = rootView.findViewById(id);
      if (tvInviteEnterpriseCodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_enterprise_code_info_1;
      AppCompatTextView tvInviteEnterpriseCodeInfo1 = rootView.findViewById(id);
      if (tvInviteEnterpriseCodeInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_enterprise_name;
      AppCompatTextView tvInviteEnterpriseName = rootView.findViewById(id);
      if (tvInviteEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_invite_enterprise_name_1;
      AppCompatTextView tvInviteEnterpriseName1 = rootView.findViewById(id);
      if (tvInviteEnterpriseName1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_tip;
      AppCompatTextView tvInviteTip = rootView.findViewById(id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_tip_1;
      AppCompatTextView tvInviteTip1 = rootView.findViewById(id);
      if (tvInviteTip1 == null) {
        break missingId;
      }

      return new InviteStaffJoinBinding((ConstraintLayout) rootView, binding_appBar, btnInviteShare,
          imgInviteQrcode, imgInviteQrcode1, inviteVerticalLine, inviteVerticalLine1, llShareLayout,
          llShareLayout1, rlEnterpriseInviteCode, rlEnterpriseInviteCode1, tvEnterpriseInviteCode,
          tvEnterpriseInviteCode1, tvInviteEnterpriseCodeInfo, tvInviteEnterpriseCodeInfo1,
          tvInviteEnterpriseName, tvInviteEnterpriseName1, tvInviteTip, tvInviteTip1);
    }
    // Turns the failed ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
