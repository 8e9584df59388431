/*
 * Wraps the views of the activity_submit_invoice_result layout in a ViewBinding, so callers get
 * typed references instead of repeating findViewById. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up every required child by id in a fixed order and then
 * calls the private constructor. A missing child stops the sequence and raises a
 * NullPointerException naming that id. The resulting object holds only final references and keeps
 * no other state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; every field is assigned once there and never changes.
 */
public final class SubmitInvoiceResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so the layout's top-level view
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAlbum;

  /**
   * The btnSaveAlbum view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView imgInviteQrcode;

  @NonNull
  public final View inviteVerticalLine;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final RelativeLayout rlEnterpriseInviteCode;

  /**
   * The rlEnterpriseInviteCode view under the name some callers read it by.
   */
  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final AppCompatTextView tvEnterpriseCodeInfo;

  /**
   * The tvEnterpriseCodeInfo view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvSubStatusContent;

  /**
   * Takes the root plus all twelve children that bind found, and assigns the seven that have
   * public fields. The other five must still exist in the layout for bind to get this far.
   */
  private SubmitInvoiceResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSaveAlbum, @NonNull AppCompatImageView imgInviteQrcode,
      @NonNull ImageView imgSubStatusIcon, @NonNull View inviteVerticalLine,
      @NonNull LinearLayout llShareLayout, @NonNull RelativeLayout rlEnterpriseInviteCode,
      @NonNull AppCompatTextView tvEnterpriseCodeInfo,
      @NonNull AppCompatTextView tvEnterpriseInviteCode,
      @NonNull AppCompatTextView tvInviteEnterpriseName, @NonNull AppCompatTextView tvInviteTip,
      @NonNull TextView tvSubStatusContent, @NonNull TextView tvSubStatusTitle) {
    this.rootView = rootView;
    this.btnSaveAlbum = btnSaveAlbum;
    this.btnSave = btnSaveAlbum;
    this.imgInviteQrcode = imgInviteQrcode;
    this.inviteVerticalLine = inviteVerticalLine;
    this.llShareLayout = llShareLayout;
    this.rlEnterpriseInviteCode = rlEnterpriseInviteCode;
    this.layoutCode = rlEnterpriseInviteCode;
    this.tvEnterpriseCodeInfo = tvEnterpriseCodeInfo;
    this.tvCode = tvEnterpriseCodeInfo;
    this.tvSubStatusContent = tvSubStatusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static SubmitInvoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitInvoiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_submit_invoice_result, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding always wraps the freshly inflated root.
    return bind(root);
  }

  @NonNull
  public static SubmitInvoiceResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below,
    // with id still holding the id that failed. For example, if btn_save_album is found but
    // img_invite_qrcode is not, id equals R.id.img_invite_qrcode when control leaves the
    // block.
    missingId: {
      id = R.id.btn_save_album;
      AppCompatButton btnSaveAlbum = rootView.findViewById(id);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      id = R.id.img_invite_qrcode;
      AppCompatImageView imgInviteQrcode = rootView.findViewById(id);
      if (imgInviteQrcode == null) {
        break missingId;
      }

      id = R.id.img_sub_status_icon;
      ImageView imgSubStatusIcon = rootView.findViewById(id);
      if (imgSubStatusIcon == null) {
        break missingId;
      }

      id = R.id.invite_vertical_line;
      View inviteVerticalLine = rootView.findViewById(id);
      if (inviteVerticalLine == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = rootView.findViewById(id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.rl_enterprise_invite_code;
      RelativeLayout rlEnterpriseInviteCode = rootView.findViewById(id);
      if (rlEnterpriseInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_code_info;
      AppCompatTextView tvEnterpriseCodeInfo = rootView.findViewById(id);
      if (tvEnterpriseCodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_invite_code;
      AppCompatTextView tvEnterpriseInviteCode = rootView.findViewById(id);
      if (tvEnterpriseInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_enterprise_name;
      AppCompatTextView tvInviteEnterpriseName = rootView.findViewById(id);
      if (tvInviteEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_invite_tip;
      AppCompatTextView tvInviteTip = rootView.findViewById(id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_status_content;
      TextView tvSubStatusContent = rootView.findViewById(id);
      if (tvSubStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_status_title;
      TextView tvSubStatusTitle = rootView.findViewById(id);
      if (tvSubStatusTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new SubmitInvoiceResultBinding((LinearLayout) rootView, btnSaveAlbum,
          imgInviteQrcode, imgSubStatusIcon, inviteVerticalLine, llShareLayout,
          rlEnterpriseInviteCode, tvEnterpriseCodeInfo, tvEnterpriseInviteCode,
          tvInviteEnterpriseName, tvInviteTip, tvSubStatusContent, tvSubStatusTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // says which view the layout lacks rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
