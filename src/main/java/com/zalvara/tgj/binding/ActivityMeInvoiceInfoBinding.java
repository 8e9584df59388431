/*
 * View binding for the activity_me_invoice_info layout. inflate creates the view tree, and bind
 * checks twenty-five ids in alphabetical order, handing the appbar and top_horizontal includes to
 * their own binding classes. Everything then goes to the private constructor, which keeps the root
 * and sixteen views as public fields. A missing view ends in a NullPointerException naming the
 * first absent id; a root that is not a LinearLayout ends in a ClassCastException.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityMeInvoiceInfoBinding implements ViewBinding {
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
  public final LinearLayout llInvoiceInfoExpandCollapse;

  /**
   * The llInvoiceInfoExpandCollapse view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout layoutInvoiceExpand;

  @NonNull
  public final LinearLayout llMarkedRecord;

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
  public final RecyclerView rvInvoiceInfo;

  @NonNull
  public final RecyclerView rvInvoiceMarkedRecord;

  /**
   * Typed as AppCompatTextView, unlike most of the text fields, so code that stores it elsewhere
   * needs that type or a supertype.
   */
  @NonNull
  public final AppCompatTextView tvEnterpriseCodeInfo;

  /**
   * The tvEnterpriseCodeInfo view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvInvoiceInfoExpandCollapse;

  @NonNull
  public final TextView tvInvoiceMarkedRecordExpandCollapse;

  /**
   * Of each label/info pair (invoice number, invoice total, submit person, submit time), only the
   * _info view is a field, though bind requires both.
   */
  @NonNull
  public final TextView tvInvoiceNumberInfo;

  @NonNull
  public final TextView tvInvoiceTotalInfo;

  /**
   * The tvInvoiceTotalInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvSubmitPersonInfo;

  @NonNull
  public final TextView tvSubmitTimeInfo;

  /**
   * The tvSubmitTimeInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvSubmissionTime;

  /**
   * Parameters follow the alphabetical order of the names checked in bind, with the two includes
   * passed as their binding objects.
   */
  private ActivityMeInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarToolbarBinding appbar,
      @NonNull AppCompatButton btnSaveAlbum, @NonNull AppCompatImageView imgInviteQrcode,
      @NonNull View inviteVerticalLine, @NonNull LinearLayout llInvoiceInfoExpandCollapse,
      @NonNull LinearLayout llMarkedRecord, @NonNull LinearLayout llShareLayout,
      @NonNull TextView orderNo, @NonNull RelativeLayout rlEnterpriseInviteCode,
      @NonNull RecyclerView rvInvoiceInfo, @NonNull RecyclerView rvInvoiceMarkedRecord,
      @NonNull LinearRootBinding topHorizontal, @NonNull AppCompatTextView tvEnterpriseCodeInfo,
      @NonNull AppCompatTextView tvEnterpriseInviteCode, @NonNull AppCompatTextView tvInviteTip,
      @NonNull TextView tvInvoiceInfoExpandCollapse,
      @NonNull TextView tvInvoiceMarkedRecordExpandCollapse, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceNumberInfo, @NonNull TextView tvInvoiceTotal,
      @NonNull TextView tvInvoiceTotalInfo, @NonNull TextView tvSubmitPerson,
      @NonNull TextView tvSubmitPersonInfo, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvSubmitTimeInfo) {
    this.rootView = rootView;
    this.btnSaveAlbum = btnSaveAlbum;
    this.btnSave = btnSaveAlbum;
    this.imgInviteQrcode = imgInviteQrcode;
    this.inviteVerticalLine = inviteVerticalLine;
    this.llInvoiceInfoExpandCollapse = llInvoiceInfoExpandCollapse;
    this.layoutInvoiceExpand = llInvoiceInfoExpandCollapse;
    this.llMarkedRecord = llMarkedRecord;
    this.llShareLayout = llShareLayout;
    this.rlEnterpriseInviteCode = rlEnterpriseInviteCode;
    this.layoutCode = rlEnterpriseInviteCode;
    this.rvInvoiceInfo = rvInvoiceInfo;
    this.rvInvoiceMarkedRecord = rvInvoiceMarkedRecord;
    this.tvEnterpriseCodeInfo = tvEnterpriseCodeInfo;
    this.tvCode = tvEnterpriseCodeInfo;
    this.tvInvoiceInfoExpandCollapse = tvInvoiceInfoExpandCollapse;
    this.tvInvoiceMarkedRecordExpandCollapse = tvInvoiceMarkedRecordExpandCollapse;
    this.tvInvoiceNumberInfo = tvInvoiceNumberInfo;
    this.tvInvoiceTotalInfo = tvInvoiceTotalInfo;
    this.tvTotalAmount = tvInvoiceTotalInfo;
    this.tvSubmitPersonInfo = tvSubmitPersonInfo;
    this.tvSubmitTimeInfo = tvSubmitTimeInfo;
    this.tvSubmissionTime = tvSubmitTimeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to attachToParent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_me_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeInvoiceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // appbar is looked up as a plain View because its root is handed to AppBarToolbarBinding
      // next, so the include's root must carry the id appbar.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      id = R.id.btn_save_album;
      // Typed lookups throw ClassCastException on a class mismatch; a plain Button under
      // btn_save_album would not cast to AppCompatButton.
      AppCompatButton btnSaveAlbum = rootView.findViewById(id);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      id = R.id.img_invite_qrcode;
      AppCompatImageView imgInviteQrcode = rootView.findViewById(id);
      if (imgInviteQrcode == null) {
        break missingId;
      }

      // A plain View type means any view class under invite_vertical_line passes.
      id = R.id.invite_vertical_line;
      View inviteVerticalLine = rootView.findViewById(id);
      if (inviteVerticalLine == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_expand_collapse;
      LinearLayout llInvoiceInfoExpandCollapse = rootView.findViewById(id);
      if (llInvoiceInfoExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ll_marked_record;
      LinearLayout llMarkedRecord = rootView.findViewById(id);
      if (llMarkedRecord == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = rootView.findViewById(id);
      if (llShareLayout == null) {
        break missingId;
      }

      // The id is spelled orderNo in camelCase, unlike the snake_case ids around it, so the layout
      // must use exactly that spelling.
      id = R.id.orderNo;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.rl_enterprise_invite_code;
      RelativeLayout rlEnterpriseInviteCode = rootView.findViewById(id);
      if (rlEnterpriseInviteCode == null) {
        break missingId;
      }

      id = R.id.rv_invoice_info;
      RecyclerView rvInvoiceInfo = rootView.findViewById(id);
      if (rvInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.rv_invoice_marked_record;
      RecyclerView rvInvoiceMarkedRecord = rootView.findViewById(id);
      if (rvInvoiceMarkedRecord == null) {
        break missingId;
      }

      // Second include, bound through LinearRootBinding in the same way as appbar, so the
      // include's root must carry the id top_horizontal.
      id = R.id.top_horizontal;
      View topHorizontal = rootView.findViewById(id);
      if (topHorizontal == null) {
        break missingId;
      }
      LinearRootBinding binding_topHorizontal = LinearRootBinding.bind(topHorizontal);

      // This lookup and the next two expect AppCompatTextView; a plain TextView under these ids
      // fails the cast.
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

      id = R.id.tv_invite_tip;
      AppCompatTextView tvInviteTip = rootView.findViewById(id);
      if (tvInviteTip == null) {
        break missingId;
      }

      // The order decides which id the message names: if both expand/collapse texts are missing,
      // tv_invoice_info_expand_collapse is reported because it is checked first.
      id = R.id.tv_invoice_info_expand_collapse;
      TextView tvInvoiceInfoExpandCollapse = rootView.findViewById(id);
      if (tvInvoiceInfoExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_invoice_marked_record_expand_collapse;
      TextView tvInvoiceMarkedRecordExpandCollapse = rootView.findViewById(id);
      if (tvInvoiceMarkedRecordExpandCollapse == null) {
        break missingId;
      }

      // Each label id is checked just before its _info partner, and the same pattern repeats for
      // total, submit person and submit time.
      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = rootView.findViewById(id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number_info;
      TextView tvInvoiceNumberInfo = rootView.findViewById(id);
      if (tvInvoiceNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total;
      TextView tvInvoiceTotal = rootView.findViewById(id);
      if (tvInvoiceTotal == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total_info;
      TextView tvInvoiceTotalInfo = rootView.findViewById(id);
      if (tvInvoiceTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit_person;
      TextView tvSubmitPerson = rootView.findViewById(id);
      if (tvSubmitPerson == null) {
        break missingId;
      }

      id = R.id.tv_submit_person_info;
      TextView tvSubmitPersonInfo = rootView.findViewById(id);
      if (tvSubmitPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time_info;
      TextView tvSubmitTimeInfo = rootView.findViewById(id);
      if (tvSubmitTimeInfo == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; many adjacent parameters share the
      // TextView type, so a swapped pair still compiles but binds the wrong views.
      return new ActivityMeInvoiceInfoBinding((LinearLayout) rootView, binding_appbar, btnSaveAlbum,
          imgInviteQrcode, inviteVerticalLine, llInvoiceInfoExpandCollapse, llMarkedRecord,
          llShareLayout, orderNo, rlEnterpriseInviteCode, rvInvoiceInfo, rvInvoiceMarkedRecord,
          binding_topHorizontal, tvEnterpriseCodeInfo, tvEnterpriseInviteCode, tvInviteTip,
          tvInvoiceInfoExpandCollapse, tvInvoiceMarkedRecordExpandCollapse, tvInvoiceNumber,
          tvInvoiceNumberInfo, tvInvoiceTotal, tvInvoiceTotalInfo, tvSubmitPerson,
          tvSubmitPersonInfo, tvSubmitTime, tvSubmitTimeInfo);
    }
    // e.g. a missing tv_submit_time_info is reported with a message ending in
    // id/tv_submit_time_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
