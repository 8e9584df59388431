/*
 * Gives typed access to the views of a rent-settlement detail screen whose root is a ScrollView.
 * The class has no inflate, so callers pass an already-inflated hierarchy to bind. bind checks
 * twenty-eight IDs in a fixed sequence, and each caption view must exist alongside its value view.
 * It builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first absent ID. The public fields are the value views callers fill in, and they stay fixed
 * for the binding's life.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class RentSettlementDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting bind's argument, so the hierarchy passed in must
   * have a ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final TextView tvLeaseWay;

  @NonNull
  public final TextView tvSettleCycle;

  @NonNull
  public final TextView tvTypeModel;

  @NonNull
  public final TextView tvMachineNo;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvDeduct;

  @NonNull
  public final TextView tvOvertimeAmount;

  @NonNull
  public final TextView tvOvertimePrice;

  @NonNull
  public final TextView tvOvertimeNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvBaseRent;

  @NonNull
  public final TextView deductReasonInfo;

  /**
   * The deductReasonInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView noDeductReason;

  /**
   * The deductReasonInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvDeductReason;

  @NonNull
  public final TextView deductTotalInfo;

  /**
   * Declared as AppCompatTextView, unlike most neighbours. findViewById's result is cast to that
   * type on assignment, so the layout must place an AppCompatTextView or subclass at this ID, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView totalSettleInfo;

  @NonNull
  public final TextView overtimeTotalInfo;

  @NonNull
  public final TextView unitPriceInfo;

  @NonNull
  public final AppCompatTextView tcNumberInfo;

  @NonNull
  public final TextView deductDescription;

  @NonNull
  public final TextView machineModelInfo;

  @NonNull
  public final TextView machineNumberInfo;

  @NonNull
  public final TextView machineTypeInfo;

  @NonNull
  public final TextView overtimeInfo;

  @NonNull
  public final TextView rentTypeInfo;

  @NonNull
  public final TextView settlementCycleInfo;

  @NonNull
  public final TextView unitPriceTaxInfo;

  /**
   * Parameters follow the same order as the lookups in bind. Almost all are TextView, so swapping
   * two arguments still compiles but silently wires one field to the wrong view. Any reordering
   * must be matched at the single call site in bind.
   */
  private RentSettlementDetailsBinding(@NonNull ScrollView rootScrollView,
      @NonNull TextView deductReason, @NonNull TextView deductReasonInfo,
      @NonNull TextView deductTotal, @NonNull TextView deductTotalInfo,
      @NonNull TextView totalSettle, @NonNull AppCompatTextView totalSettleInfo,
      @NonNull TextView overtime, @NonNull TextView overtimeTotal,
      @NonNull TextView overtimeTotalInfo, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceInfo, @NonNull TextView tcNumber,
      @NonNull AppCompatTextView tcNumberInfo, @NonNull TextView deductDescription,
      @NonNull TextView machineModel, @NonNull TextView machineModelInfo,
      @NonNull TextView machineNumber, @NonNull TextView machineNumberInfo,
      @NonNull TextView machineType, @NonNull TextView machineTypeInfo,
      @NonNull TextView overtimeInfo, @NonNull TextView rentType, @NonNull TextView rentTypeInfo,
      @NonNull TextView settlementCycle, @NonNull TextView settlementCycleInfo,
      @NonNull TextView unitPriceTax, @NonNull TextView unitPriceTaxInfo) {
    this.rootScrollView = rootScrollView;
    this.tvLeaseWay = rootScrollView.findViewById(R.id.tv_lease_way);
    this.tvSettleCycle = rootScrollView.findViewById(R.id.tv_settle_cycle);
    this.tvTypeModel = rootScrollView.findViewById(R.id.tv_type_model);
    this.tvMachineNo = rootScrollView.findViewById(R.id.tv_machine_no);
    this.tvTypeName = rootScrollView.findViewById(R.id.tv_type_name);
    this.tvTotal = rootScrollView.findViewById(R.id.tv_total);
    this.tvDeduct = rootScrollView.findViewById(R.id.tv_deduct);
    this.tvOvertimeAmount = rootScrollView.findViewById(R.id.tv_overtime_amount);
    this.tvOvertimePrice = rootScrollView.findViewById(R.id.tv_overtime_price);
    this.tvOvertimeNum = rootScrollView.findViewById(R.id.tv_overtime_num);
    this.tvNumber = rootScrollView.findViewById(R.id.tv_number);
    this.tvBaseRent = rootScrollView.findViewById(R.id.tv_base_rent);
    this.deductReasonInfo = deductReasonInfo;
    this.noDeductReason = deductReasonInfo;
    this.tvDeductReason = deductReasonInfo;
    this.deductTotalInfo = deductTotalInfo;
    this.totalSettleInfo = totalSettleInfo;
    this.overtimeTotalInfo = overtimeTotalInfo;
    this.unitPriceInfo = unitPriceInfo;
    this.tcNumberInfo = tcNumberInfo;
    this.deductDescription = deductDescription;
    this.machineModelInfo = machineModelInfo;
    this.machineNumberInfo = machineNumberInfo;
    this.machineTypeInfo = machineTypeInfo;
    this.overtimeInfo = overtimeInfo;
    this.rentTypeInfo = rentTypeInfo;
    this.settlementCycleInfo = settlementCycleInfo;
    this.unitPriceTaxInfo = unitPriceTaxInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * rootView must be non-null and must contain every ID below. The first one missing decides the
   * exception message, and later IDs are not examined.
   */
  @NonNull
  public static RentSettlementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was not found. For example, with tc_number absent, eleven lookups pass and id equals
    // R.id.tc_number.
    missingId: {
      id = R.id.rent_settlement_deduct_reason;
      TextView deductReason = rootView.findViewById(R.id.rent_settlement_deduct_reason);
      if (deductReason == null) {
        break missingId;
      }

      id = R.id.rent_settlement_deduct_reason_info;
      TextView deductReasonInfo = rootView.findViewById(R.id.rent_settlement_deduct_reason_info);
      if (deductReasonInfo == null) {
        break missingId;
      }

      id = R.id.rent_settlement_deduct_total;
      TextView deductTotal = rootView.findViewById(R.id.rent_settlement_deduct_total);
      if (deductTotal == null) {
        break missingId;
      }

      id = R.id.rent_settlement_deduct_total_info;
      TextView deductTotalInfo = rootView.findViewById(R.id.rent_settlement_deduct_total_info);
      if (deductTotalInfo == null) {
        break missingId;
      }

      id = R.id.rent_settlement_total_settle;
      TextView totalSettle = rootView.findViewById(R.id.rent_settlement_total_settle);
      if (totalSettle == null) {
        break missingId;
      }

      id = R.id.rent_settlement_total_settle_info;
      // The assignment casts to AppCompatTextView. A plain TextView at this ID therefore fails
      // with ClassCastException, not with the missing-view message.
      AppCompatTextView totalSettleInfo = rootView.findViewById(R.id.rent_settlement_total_settle_info);
      if (totalSettleInfo == null) {
        break missingId;
      }

      // The overtime lookups come in label/value pairs for the overtime total and the overtime
      // unit price. Their value field is overtimeInfo, which is looked up much later under a
      // tv_-prefixed ID.
      id = R.id.rent_settlement_work_overtime;
      TextView overtime = rootView.findViewById(R.id.rent_settlement_work_overtime);
      if (overtime == null) {
        break missingId;
      }

      id = R.id.rent_settlement_work_overtime_total;
      TextView overtimeTotal = rootView.findViewById(R.id.rent_settlement_work_overtime_total);
      if (overtimeTotal == null) {
        break missingId;
      }

      id = R.id.rent_settlement_work_overtime_total_info;
      TextView overtimeTotalInfo = rootView.findViewById(R.id.rent_settlement_work_overtime_total_info);
      if (overtimeTotalInfo == null) {
        break missingId;
      }

      id = R.id.rent_settlement_work_overtime_unit_price;
      TextView unitPrice = rootView.findViewById(R.id.rent_settlement_work_overtime_unit_price);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.rent_settlement_work_overtime_unit_price_info;
      TextView unitPriceInfo = rootView.findViewById(R.id.rent_settlement_work_overtime_unit_price_info);
      if (unitPriceInfo == null) {
        break missingId;
      }

      id = R.id.tc_number;
      TextView tcNumber = rootView.findViewById(R.id.tc_number);
      if (tcNumber == null) {
        break missingId;
      }

      id = R.id.tc_number_info;
      // Like totalSettleInfo, this must be an AppCompatTextView in the layout because of the cast
      // on assignment.
      AppCompatTextView tcNumberInfo = rootView.findViewById(R.id.tc_number_info);
      if (tcNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_deduct_description;
      TextView deductDescription = rootView.findViewById(R.id.tv_deduct_description);
      if (deductDescription == null) {
        break missingId;
      }

      id = R.id.tv_machine_model;
      TextView machineModel = rootView.findViewById(R.id.tv_machine_model);
      if (machineModel == null) {
        break missingId;
      }

      id = R.id.tv_machine_model_info;
      TextView machineModelInfo = rootView.findViewById(R.id.tv_machine_model_info);
      if (machineModelInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_number;
      TextView machineNumber = rootView.findViewById(R.id.tv_machine_number);
      if (machineNumber == null) {
        break missingId;
      }

      id = R.id.tv_machine_number_info;
      TextView machineNumberInfo = rootView.findViewById(R.id.tv_machine_number_info);
      if (machineNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView machineType = rootView.findViewById(R.id.tv_machine_type);
      if (machineType == null) {
        break missingId;
      }

      id = R.id.tv_machine_type_info;
      TextView machineTypeInfo = rootView.findViewById(R.id.tv_machine_type_info);
      if (machineTypeInfo == null) {
        break missingId;
      }

      // This ID carries a tv_ prefix, unlike the other rent_settlement_work_overtime IDs, so
      // renaming the entry in the layout must be mirrored here exactly.
      id = R.id.tv_rent_settlement_work_overtime_info;
      TextView overtimeInfo = rootView.findViewById(R.id.tv_rent_settlement_work_overtime_info);
      if (overtimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView rentType = rootView.findViewById(R.id.tv_rent_type);
      if (rentType == null) {
        break missingId;
      }

      id = R.id.tv_rent_type_info;
      TextView rentTypeInfo = rootView.findViewById(R.id.tv_rent_type_info);
      if (rentTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_settlement_cycle;
      TextView settlementCycle = rootView.findViewById(R.id.tv_settlement_cycle);
      if (settlementCycle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_cycle_info;
      TextView settlementCycleInfo = rootView.findViewById(R.id.tv_settlement_cycle_info);
      if (settlementCycleInfo == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_tax;
      TextView unitPriceTax = rootView.findViewById(R.id.tv_unit_price_tax);
      if (unitPriceTax == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_tax_info;
      TextView unitPriceTaxInfo = rootView.findViewById(R.id.tv_unit_price_tax_info);
      if (unitPriceTaxInfo == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView. Argument order must match the constructor's
      // parameter list one for one.
      return new RentSettlementDetailsBinding((ScrollView) rootView, deductReason, deductReasonInfo,
          deductTotal, deductTotalInfo, totalSettle, totalSettleInfo, overtime, overtimeTotal,
          overtimeTotalInfo, unitPrice, unitPriceInfo, tcNumber, tcNumberInfo, deductDescription,
          machineModel, machineModelInfo, machineNumber, machineNumberInfo, machineType,
          machineTypeInfo, overtimeInfo, rentType, rentTypeInfo, settlementCycle,
          settlementCycleInfo, unitPriceTax, unitPriceTaxInfo);
    }
    // Reached only through a break. getResourceName converts id into "package:id/name" text so the
    // exception points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
