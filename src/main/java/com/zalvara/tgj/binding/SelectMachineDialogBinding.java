/*
 * Holds typed references to the views of the dialog_fragment_select_machine_layout layout, whose
 * root must be a RelativeLayout. inflate builds the tree and hands it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind checks each expected ID in a fixed order and stops
 * at the first absent one with a NullPointerException that names it. Only then does it call the
 * private constructor, so every public field of a returned instance is non-null and is never
 * reassigned.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectMachineDialogBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as the public rootLayout field,
   * because bind casts the root once and passes that one reference for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeaseTypeTitle;

  @NonNull
  public final TextView tvMachineInfo;

  @NonNull
  public final AppCompatButton btnNewAddMachine;

  @NonNull
  public final ConstraintLayout consMachineInfo;

  /**
   * The binding neither reads nor checks the text of edMachinePrice or edTaxRateInfo; any parsing
   * of their contents is left to the caller.
   */
  @NonNull
  public final AppCompatEditText edMachinePrice;

  @NonNull
  public final AppCompatTextView tvMachinePriceTitle;

  @NonNull
  public final AppCompatEditText edTaxRateInfo;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final AppCompatImageView imgMachineAdmissionDialogClose;

  /**
   * Not found by ID: it is the root view itself, so rootLayout and getRoot() always refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View lineMachineLeaseType;

  @NonNull
  public final View linePrice;

  @NonNull
  public final View lineTaxRate;

  @NonNull
  public final RelativeLayout rlMachineNo;

  @NonNull
  public final RelativeLayout rlSelectMachine;

  @NonNull
  public final RelativeLayout rlRentType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvFileTypeTitle;

  @NonNull
  public final TextView tvMachineBranch;

  @NonNull
  public final TextView tvMachineComeFrom;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final AppCompatTextView tvSelectMachineLeaseType;

  @NonNull
  public final AppCompatTextView tvSettlementDayTime;

  /**
   * Private, so instances come only from bind; the rootLayout argument is the same reference as
   * rootView, and the views that have no field here are checked by bind but not kept.
   */
  private SelectMachineDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNewAddMachine, @NonNull ConstraintLayout consMachineInfo,
      @NonNull LinearLayout contentItem, @NonNull AppCompatEditText edMachinePrice,
      @NonNull AppCompatEditText edTaxRateInfo, @NonNull RelativeLayout floatBoardLayout,
      @NonNull AppCompatImageView imgMachineAdmissionDialogClose, @NonNull ImageView imgRight,
      @NonNull ImageView imgSelectMachineRight, @NonNull RelativeLayout rootLayout,
      @NonNull View lineMachineLeaseType, @NonNull View linePrice, @NonNull View lineTaxRate,
      @NonNull LinearLayout llBottomBtnLayout, @NonNull RelativeLayout rlMachineNo,
      @NonNull RelativeLayout rlRentType,
      @NonNull RelativeLayout rlSelectMachine, @NonNull ScrollView scrollContent,
      @NonNull RelativeLayout titleItem, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvFileTypeTitle, @NonNull AppCompatTextView tvLeaseTypeTitle,
      @NonNull TextView tvMachineBranch, @NonNull TextView tvMachineComeFrom,
      @NonNull TextView tvMachineInfo, @NonNull TextView tvMachineName,
      @NonNull AppCompatTextView tvMachinePriceTitle, @NonNull TextView tvMachineStatus,
      @NonNull AppCompatTextView tvMachineTaxRateTitle, @NonNull TextView tvMachineType,
      @NonNull AppCompatTextView tvSelectMachineLeaseType,
      @NonNull AppCompatTextView tvSettlementDayTime,
      @NonNull AppCompatTextView tvSettlementDayTitle) {
    // No null checks here, because bind, the only caller, has already verified each view.
    this.rootView = rootView;
    this.tvLeaseTypeTitle = rootView.findViewById(R.id.tv_lease_type_title);
    this.tvMachineInfo = rootView.findViewById(R.id.tv_machine_info);
    this.btnNewAddMachine = btnNewAddMachine;
    this.consMachineInfo = consMachineInfo;
    this.edMachinePrice = edMachinePrice;
    this.tvMachinePriceTitle = tvMachinePriceTitle;
    this.edTaxRateInfo = edTaxRateInfo;
    this.floatBoardLayout = floatBoardLayout;
    this.imgMachineAdmissionDialogClose = imgMachineAdmissionDialogClose;
    this.rootLayout = rootLayout;
    this.lineMachineLeaseType = lineMachineLeaseType;
    this.linePrice = linePrice;
    this.lineTaxRate = lineTaxRate;
    this.rlMachineNo = rlMachineNo;
    this.rlSelectMachine = rlSelectMachine;
    this.rlRentType = rlRentType;
    this.tvConfirm = tvConfirm;
    this.tvFileTypeTitle = tvFileTypeTitle;
    this.tvMachineBranch = tvMachineBranch;
    this.tvMachineComeFrom = tvMachineComeFrom;
    this.tvMachineName = tvMachineName;
    this.tvMachineStatus = tvMachineStatus;
    this.tvMachineType = tvMachineType;
    this.tvSelectMachineLeaseType = tvSelectMachineLeaseType;
    this.tvSettlementDayTime = tvSettlementDayTime;
  }

  /**
   * Returns the same object as rootLayout, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so a caller with no parent passes null and false;
   * passing attachToParent true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static SelectMachineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies LayoutParams for the
    // root, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_select_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree passed in must have a RelativeLayout root, or the cast inside the block throws
   * ClassCastException instead of the NullPointerException used for missing views.
   */
  @NonNull
  public static SelectMachineDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id" for the error message.
    int id;
    // Worked example: if the tree lacks ed_tax_rate_info, the four lookups before it succeed, id
    // becomes R.id.ed_tax_rate_info, the lookup returns null, and break leaves the block with that
    // id, so the thrown message names ed_tax_rate_info and any later missing IDs go unreported.
    missingId: {
      id = R.id.btn_new_add_machine;
      AppCompatButton btnNewAddMachine = rootView.findViewById(id);
      if (btnNewAddMachine == null) {
        break missingId;
      }

      id = R.id.cons_machine_info;
      ConstraintLayout consMachineInfo = rootView.findViewById(id);
      if (consMachineInfo == null) {
        break missingId;
      }

      id = R.id.content_item;
      LinearLayout contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.ed_machine_price;
      AppCompatEditText edMachinePrice = rootView.findViewById(id);
      if (edMachinePrice == null) {
        break missingId;
      }

      id = R.id.ed_tax_rate_info;
      AppCompatEditText edTaxRateInfo = rootView.findViewById(id);
      if (edTaxRateInfo == null) {
        break missingId;
      }

      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(id);
      if (floatBoardLayout == null) {
        break missingId;
      }

      id = R.id.img_machine_admission_dialog_close;
      AppCompatImageView imgMachineAdmissionDialogClose = rootView.findViewById(id);
      if (imgMachineAdmissionDialogClose == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_select_machine_right;
      ImageView imgSelectMachineRight = rootView.findViewById(id);
      if (imgSelectMachineRight == null) {
        break missingId;
      }

      // The root itself is reused instead of being looked up, and the cast sits between lookups: a
      // root of the wrong type is detected only after the nine lookups above succeed, and a view
      // missing among those nine is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.line_machine_lease_type;
      View lineMachineLeaseType = rootView.findViewById(id);
      if (lineMachineLeaseType == null) {
        break missingId;
      }

      id = R.id.line_price;
      View linePrice = rootView.findViewById(id);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.line_tax_rate;
      View lineTaxRate = rootView.findViewById(id);
      if (lineTaxRate == null) {
        break missingId;
      }

      // llBottomBtnLayout, like contentItem, scrollContent and titleItem, has no public field, yet
      // bind still requires it: removing it from the layout makes bind throw.
      id = R.id.ll_bottom_btn_layout;
      LinearLayout llBottomBtnLayout = rootView.findViewById(id);
      if (llBottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.rl_machine_no;
      RelativeLayout rlMachineNo = rootView.findViewById(id);
      if (rlMachineNo == null) {
        break missingId;
      }

      id = R.id.rl_rent_type;
      RelativeLayout rlRentType = rootView.findViewById(id);
      if (rlRentType == null) {
        break missingId;
      }

      id = R.id.rl_select_machine;
      RelativeLayout rlSelectMachine = rootView.findViewById(id);
      if (rlSelectMachine == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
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

      id = R.id.tv_lease_type_title;
      AppCompatTextView tvLeaseTypeTitle = rootView.findViewById(id);
      if (tvLeaseTypeTitle == null) {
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

      id = R.id.tv_machine_info;
      TextView tvMachineInfo = rootView.findViewById(id);
      if (tvMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = rootView.findViewById(id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_price_title;
      AppCompatTextView tvMachinePriceTitle = rootView.findViewById(id);
      if (tvMachinePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_status;
      TextView tvMachineStatus = rootView.findViewById(id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tv_machine_tax_rate_title;
      AppCompatTextView tvMachineTaxRateTitle = rootView.findViewById(id);
      if (tvMachineTaxRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_select_machine_lease_type;
      AppCompatTextView tvSelectMachineLeaseType = rootView.findViewById(id);
      if (tvSelectMachineLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_settlement_day_time;
      AppCompatTextView tvSettlementDayTime = rootView.findViewById(id);
      if (tvSettlementDayTime == null) {
        break missingId;
      }

      id = R.id.tv_settlement_day_title;
      AppCompatTextView tvSettlementDayTitle = rootView.findViewById(id);
      if (tvSettlementDayTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives a null
      // view.
      return new SelectMachineDialogBinding(rootLayout, btnNewAddMachine,
          consMachineInfo, contentItem, edMachinePrice, edTaxRateInfo, floatBoardLayout,
          imgMachineAdmissionDialogClose, imgRight, imgSelectMachineRight, rootLayout,
          lineMachineLeaseType, linePrice, lineTaxRate, llBottomBtnLayout, rlMachineNo, rlRentType,
          rlSelectMachine, scrollContent, titleItem, tvConfirm, tvFileTypeTitle, tvLeaseTypeTitle,
          tvMachineBranch, tvMachineComeFrom, tvMachineInfo, tvMachineName, tvMachinePriceTitle,
          tvMachineStatus, tvMachineTaxRateTitle, tvMachineType, tvSelectMachineLeaseType,
          tvSettlementDayTime, tvSettlementDayTitle);
    }
    // Reached only through a break, with id holding the first missing ID; getResourceName gives
    // its package:type/entry name, for example ending in id/tv_confirm, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so a caller either gets every field set or gets this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
