/*
 * Binds an existing view hierarchy, whose root must be a ConstraintLayout, and exposes the
 * transfer detail views as final fields. There is only a bind method, so the caller has to supply
 * a hierarchy that is already built. bind checks twenty-six ids in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name. Otherwise it passes every
 * view it found to the private constructor.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class TransferDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout only after all twenty-six ids have been
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a plain View with no cast, so any view class under create_transfer_view_line_1 is
   * accepted.
   */
  @NonNull
  public final View createTransferViewLine1;

  /**
   * Also uncast, so top_des_line can be any kind of view.
   */
  @NonNull
  public final View topDesLine;

  @NonNull
  public final AppCompatTextView tvAssetsNum;

  @NonNull
  public final AppCompatTextView tvDeliveryPersonDetail;

  @NonNull
  public final AppCompatTextView tvDeliveryPersonPhoneDetail;

  @NonNull
  public final AppCompatTextView tvEndAddressDetail;

  /**
   * The tvEndAddressDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvMachineAssetsNumberDetail;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvReceiverGoodsPersonDetail;

  @NonNull
  public final AppCompatTextView tvReceiverGoodsPersonPhoneDetail;

  /**
   * The tvReceiverGoodsPersonPhoneDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvReceiverPhone;

  @NonNull
  public final AppCompatTextView tvRemarkDetailInfo;

  @NonNull
  public final AppCompatTextView tvRemarkNone;

  @NonNull
  public final AppCompatTextView tvStartAddressDetail;

  /**
   * The tvStartAddressDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView tvStartAddress;

  /**
   * Typed as TextView, not AppCompatTextView, so any TextView subclass under tv_title_tip passes
   * the cast.
   */
  @NonNull
  public final TextView tvTitleTip;

  /**
   * The tvTitleTip view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvTransferTitle;

  /**
   * The tvTitleTip view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvNoCarTip;

  /**
   * The tvNoCarTip view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvTransferNo;

  @NonNull
  public final AppCompatTextView tvTransfersTimeDetail;

  /**
   * Although it has the tv prefix, this is an AppCompatEditText; the view under
   * tv_working_condition_information_detail must be that class or a subclass, or the cast in bind
   * fails.
   */
  @NonNull
  public final AppCompatEditText tvWorkingConditionInformationDetail;

  /**
   * The tvWorkingConditionInformationDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText tvWorkingCondition;

  /**
   * Parameters follow bind's lookup order one for one, so a new view must be added at the same
   * position in both places.
   */
  private TransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View createTransferViewLine1, @NonNull View topDesLine,
      @NonNull AppCompatTextView tvAssetsNum, @NonNull AppCompatTextView tvDeliveryPerson,
      @NonNull AppCompatTextView tvDeliveryPersonDetail,
      @NonNull AppCompatTextView tvDeliveryPersonPhone,
      @NonNull AppCompatTextView tvDeliveryPersonPhoneDetail,
      @NonNull AppCompatTextView tvEndAddress,
      @NonNull AppCompatTextView tvEndAddressDetail,
      @NonNull AppCompatTextView tvMachineAssetsNumber,
      @NonNull AppCompatTextView tvMachineAssetsNumberDetail,
      @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvReceiverGoodsPerson,
      @NonNull AppCompatTextView tvReceiverGoodsPersonDetail,
      @NonNull AppCompatTextView tvReceiverGoodsPersonPhone,
      @NonNull AppCompatTextView tvReceiverGoodsPersonPhoneDetail,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvRemarkDetailInfo,
      @NonNull AppCompatTextView tvRemarkNone, @NonNull AppCompatTextView tvStartAddress,
      @NonNull AppCompatTextView tvStartAddressDetail, @NonNull TextView tvTitleTip,
      @NonNull AppCompatTextView tvTransfersTime,
      @NonNull AppCompatTextView tvTransfersTimeDetail,
      @NonNull AppCompatTextView tvWorkingConditionInformation,
      @NonNull AppCompatEditText tvWorkingConditionInformationDetail) {
    this.rootView = rootView;
    this.createTransferViewLine1 = createTransferViewLine1;
    this.topDesLine = topDesLine;
    this.tvAssetsNum = tvAssetsNum;
    this.tvDeliveryPersonDetail = tvDeliveryPersonDetail;
    this.tvDeliveryPersonPhoneDetail = tvDeliveryPersonPhoneDetail;
    this.tvEndAddressDetail = tvEndAddressDetail;
    this.tvEndAddress = tvEndAddressDetail;
    this.tvMachineAssetsNumberDetail = tvMachineAssetsNumberDetail;
    this.tvProjectName = tvProjectName;
    this.tvReceiverGoodsPersonDetail = tvReceiverGoodsPersonDetail;
    this.tvReceiverGoodsPersonPhoneDetail = tvReceiverGoodsPersonPhoneDetail;
    this.tvReceiverPhone = tvReceiverGoodsPersonPhoneDetail;
    this.tvRemarkDetailInfo = tvRemarkDetailInfo;
    this.tvRemarkNone = tvRemarkNone;
    this.tvStartAddressDetail = tvStartAddressDetail;
    this.tvStartAddress = tvStartAddressDetail;
    this.tvTitleTip = tvTitleTip;
    this.tvTransferTitle = tvTitleTip;
    this.tvNoCarTip = tvTitleTip;
    this.tvTransferNo = tvTitleTip;
    this.tvTransfersTimeDetail = tvTransfersTimeDetail;
    this.tvWorkingConditionInformationDetail = tvWorkingConditionInformationDetail;
    this.tvWorkingCondition = tvWorkingConditionInformationDetail;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must contain every id below; its own class matters only at the final cast to
   * ConstraintLayout.
   */
  @NonNull
  public static TransferDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // The two separator lines are checked before any text view, so a layout missing both reports
      // create_transfer_view_line_1.
      id = R.id.create_transfer_view_line_1;
      View createTransferViewLine1 = rootView.findViewById(id);
      if (createTransferViewLine1 == null) {
        break missingId;
      }

      id = R.id.top_des_line;
      View topDesLine = rootView.findViewById(id);
      if (topDesLine == null) {
        break missingId;
      }

      // From here on most lookups cast to AppCompatTextView; a view of another class under the id
      // throws ClassCastException instead of the missing-view error, while a null result passes
      // the cast and reaches the check.
      id = R.id.tv_assets_num;
      AppCompatTextView tvAssetsNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvAssetsNum == null) {
        break missingId;
      }

      // Label ids are checked right before their detail ids, so when both are absent the label is
      // reported: with neither tv_delivery_person nor tv_delivery_person_detail present, the
      // message names tv_delivery_person.
      id = R.id.tv_delivery_person;
      AppCompatTextView tvDeliveryPerson = (AppCompatTextView) rootView.findViewById(id);
      if (tvDeliveryPerson == null) {
        break missingId;
      }

      id = R.id.tv_delivery_person_detail;
      AppCompatTextView tvDeliveryPersonDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvDeliveryPersonDetail == null) {
        break missingId;
      }

      // The phone pair follows the person pair, so this id is reached only once both
      // tv_delivery_person ids have been found.
      id = R.id.tv_delivery_person_phone;
      AppCompatTextView tvDeliveryPersonPhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvDeliveryPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_delivery_person_phone_detail;
      AppCompatTextView tvDeliveryPersonPhoneDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvDeliveryPersonPhoneDetail == null) {
        break missingId;
      }

      // Start and end addresses are checked end first here and start later, after the remark
      // group, so a layout missing both reports tv_end_address.
      id = R.id.tv_end_address;
      AppCompatTextView tvEndAddress = (AppCompatTextView) rootView.findViewById(id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_address_detail;
      AppCompatTextView tvEndAddressDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvEndAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_number;
      AppCompatTextView tvMachineAssetsNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvMachineAssetsNumber == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_number_detail;
      AppCompatTextView tvMachineAssetsNumberDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvMachineAssetsNumberDetail == null) {
        break missingId;
      }

      // tv_project_name has no paired id; it is checked between the machine asset pair and the
      // receiver pairs.
      id = R.id.tv_project_name;
      AppCompatTextView tvProjectName = (AppCompatTextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The receiver group repeats the delivery group's pattern: person, person detail, phone,
      // phone detail.
      id = R.id.tv_receiver_goods_person;
      AppCompatTextView tvReceiverGoodsPerson = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiverGoodsPerson == null) {
        break missingId;
      }

      id = R.id.tv_receiver_goods_person_detail;
      AppCompatTextView tvReceiverGoodsPersonDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiverGoodsPersonDetail == null) {
        break missingId;
      }

      id = R.id.tv_receiver_goods_person_phone;
      AppCompatTextView tvReceiverGoodsPersonPhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiverGoodsPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_receiver_goods_person_phone_detail;
      AppCompatTextView tvReceiverGoodsPersonPhoneDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiverGoodsPersonPhoneDetail == null) {
        break missingId;
      }

      // The remark group has three ids, tv_remark, tv_remark_detail_info and tv_remark_none, and
      // bind fails unless all three are present.
      id = R.id.tv_remark;
      AppCompatTextView tvRemark = (AppCompatTextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail_info;
      AppCompatTextView tvRemarkDetailInfo = (AppCompatTextView) rootView.findViewById(id);
      if (tvRemarkDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_remark_none;
      AppCompatTextView tvRemarkNone = (AppCompatTextView) rootView.findViewById(id);
      if (tvRemarkNone == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      AppCompatTextView tvStartAddress = (AppCompatTextView) rootView.findViewById(id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address_detail;
      AppCompatTextView tvStartAddressDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvStartAddressDetail == null) {
        break missingId;
      }

      // The only lookup that casts to plain TextView, which matches the type of the tvTitleTip
      // field.
      id = R.id.tv_title_tip;
      TextView tvTitleTip = (TextView) rootView.findViewById(id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The transfer time pair is checked after the title tip, so a missing tv_transfers_time is
      // reported only if every earlier id was found.
      id = R.id.tv_transfers_time;
      AppCompatTextView tvTransfersTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTransfersTime == null) {
        break missingId;
      }

      id = R.id.tv_transfers_time_detail;
      AppCompatTextView tvTransfersTimeDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvTransfersTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_working_condition_information;
      AppCompatTextView tvWorkingConditionInformation = (AppCompatTextView) rootView.findViewById(id);
      if (tvWorkingConditionInformation == null) {
        break missingId;
      }

      // The last lookup and the only one cast to AppCompatEditText.
      id = R.id.tv_working_condition_information_detail;
      AppCompatEditText tvWorkingConditionInformationDetail = (AppCompatEditText) rootView.findViewById(id);
      if (tvWorkingConditionInformationDetail == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views; the cast of rootView to
      // ConstraintLayout can still throw ClassCastException at this point.
      return new TransferDetailBinding((ConstraintLayout) rootView, createTransferViewLine1,
          topDesLine, tvAssetsNum, tvDeliveryPerson, tvDeliveryPersonDetail,
          tvDeliveryPersonPhone, tvDeliveryPersonPhoneDetail, tvEndAddress, tvEndAddressDetail,
          tvMachineAssetsNumber, tvMachineAssetsNumberDetail, tvProjectName,
          tvReceiverGoodsPerson, tvReceiverGoodsPersonDetail, tvReceiverGoodsPersonPhone,
          tvReceiverGoodsPersonPhoneDetail, tvRemark, tvRemarkDetailInfo, tvRemarkNone,
          tvStartAddress, tvStartAddressDetail, tvTitleTip, tvTransfersTime,
          tvTransfersTimeDetail, tvWorkingConditionInformation,
          tvWorkingConditionInformationDetail);
    }
    // Turns the id of the first missing view into its resource name; Resources.NotFoundException
    // is thrown if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
