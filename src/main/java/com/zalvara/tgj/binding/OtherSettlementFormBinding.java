/*
 * Binds a settlement form whose root is a LinearLayout into typed fields for the cost inputs and
 * the machine and cycle value texts. Only bind is offered, so the caller must supply a view tree
 * that already holds every row, label, input and the seven other_line views. bind checks them one
 * by one and throws, naming the first ID that is absent. Each other_line view is wrapped with
 * LinearRootBinding.bind before everything goes to the constructor, which keeps the root plus
 * eleven input or value views as fields and takes the row layouts, labels and line bindings only
 * as arguments.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class OtherSettlementFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvOtherCost;

  @NonNull
  public final TextView tvEnergyCost;

  @NonNull
  public final TextView tvRoomBoardCost;

  @NonNull
  public final TextView tvSpecialWorkCost;

  @NonNull
  public final TextView tvInstallCost;

  /**
   * Backed by the view with ID lother_settlement_other_cost_info, not one named after this field.
   */
  @NonNull
  public final EditText otherCostInfo;

  @NonNull
  public final EditText fuelOrElectricityCostsInfo;

  @NonNull
  public final EditText installDeviceInfo;

  @NonNull
  public final EditText personnelBoardInfo;

  @NonNull
  public final EditText specialConditionsInfo;

  /**
   * Typed as AppCompatTextView, unlike the EditText cost inputs above. bind looks it up from
   * other_settlement_total_cost_info.
   */
  @NonNull
  public final AppCompatTextView totalCostInfo;

  /**
   * These three fields and settlementCycleInfo come from the tv_..._info IDs. The labels beside
   * them, such as tv_machine_model, are required by bind but not kept.
   */
  @NonNull
  public final TextView machineModelInfo;

  @NonNull
  public final TextView machineNumberInfo;

  @NonNull
  public final TextView machineTypeInfo;

  /**
   * Typed AppCompatEditText and bound from tv_other_in_out_cost_info. If the layout gives this ID
   * a widget that is not an AppCompatEditText, the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText otherInOutCostInfo;

  /**
   * The otherInOutCostInfo view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText tvInOutCost;

  @NonNull
  public final TextView settlementCycleInfo;

  /**
   * Parameters follow the exact order in which bind collects its views: the rows, the other-cost
   * label and input, the seven line bindings, then the label and input pairs. Many neighbouring
   * parameters share a type, so a swapped argument still compiles and wires the wrong view. Only
   * the eleven views declared as fields are stored.
   */
  private OtherSettlementFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fuelOrElectricityCostsLayout,
      @NonNull LinearLayout installDeviceLayout, @NonNull LinearLayout otherCostLayout,
      @NonNull LinearLayout personnelBoardLayout, @NonNull LinearLayout specialConditionsLayout,
      @NonNull LinearLayout totalCostLayout, @NonNull LinearLayout inOutCostLayout,
      @NonNull TextView otherCostLabel, @NonNull EditText otherCostInfo,
      @NonNull LinearRootBinding otherLine1, @NonNull LinearRootBinding otherLine2,
      @NonNull LinearRootBinding otherLine3, @NonNull LinearRootBinding otherLine4,
      @NonNull LinearRootBinding otherLine5, @NonNull LinearRootBinding otherLine6,
      @NonNull LinearRootBinding otherLine7, @NonNull TextView fuelOrElectricityCostsLabel,
      @NonNull EditText fuelOrElectricityCostsInfo, @NonNull TextView installDeviceLabel,
      @NonNull EditText installDeviceInfo, @NonNull TextView personnelBoardLabel,
      @NonNull EditText personnelBoardInfo, @NonNull TextView specialConditionsLabel,
      @NonNull EditText specialConditionsInfo, @NonNull TextView totalCostLabel,
      @NonNull AppCompatTextView totalCostInfo, @NonNull TextView machineModelLabel,
      @NonNull TextView machineModelInfo, @NonNull TextView machineNumberLabel,
      @NonNull TextView machineNumberInfo, @NonNull TextView machineTypeLabel,
      @NonNull TextView machineTypeInfo, @NonNull TextView otherInOutCostLabel,
      @NonNull AppCompatEditText otherInOutCostInfo, @NonNull TextView settlementCycleLabel,
      @NonNull TextView settlementCycleInfo) {
    this.rootView = rootView;
    this.tvSettleCycle = rootView.findViewById(R.id.tv_settle_cycle);
    this.tvTypeModel = rootView.findViewById(R.id.tv_type_model);
    this.tvMachineNo = rootView.findViewById(R.id.tv_machine_no);
    this.tvTypeName = rootView.findViewById(R.id.tv_type_name);
    this.tvTotal = rootView.findViewById(R.id.tv_total);
    this.tvOtherCost = rootView.findViewById(R.id.tv_other_cost);
    this.tvEnergyCost = rootView.findViewById(R.id.tv_energy_cost);
    this.tvRoomBoardCost = rootView.findViewById(R.id.tv_room_board_cost);
    this.tvSpecialWorkCost = rootView.findViewById(R.id.tv_special_work_cost);
    this.tvInstallCost = rootView.findViewById(R.id.tv_install_cost);
    this.otherCostInfo = otherCostInfo;
    this.fuelOrElectricityCostsInfo = fuelOrElectricityCostsInfo;
    this.installDeviceInfo = installDeviceInfo;
    this.personnelBoardInfo = personnelBoardInfo;
    this.specialConditionsInfo = specialConditionsInfo;
    this.totalCostInfo = totalCostInfo;
    this.machineModelInfo = machineModelInfo;
    this.machineNumberInfo = machineNumberInfo;
    this.machineTypeInfo = machineTypeInfo;
    this.otherInOutCostInfo = otherInOutCostInfo;
    this.tvInOutCost = otherInOutCostInfo;
    this.settlementCycleInfo = settlementCycleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up 36 views under rootView in a fixed order and stops at the first missing one. It
   * returns a binding only when all 36 are present; otherwise it throws NullPointerException
   * carrying the resource name of the missing ID.
   */
  @NonNull
  public static OtherSettlementFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it pointing at the failed one.
    // For example, if other_line_3 is absent, the first two line bindings have already been
    // created, the block exits, and the message names other_line_3.
    missingId: {
      // The seven row containers are checked first, so a missing row is reported before any of its
      // label or input.
      id = R.id.ll_other_settlement_fuel_or_electricity_costs;
      LinearLayout llOtherSettlementFuelOrElectricityCosts = rootView.findViewById(id);
      if (llOtherSettlementFuelOrElectricityCosts == null) {
        break missingId;
      }

      id = R.id.ll_other_settlement_install_device;
      LinearLayout llOtherSettlementInstallDevice = rootView.findViewById(id);
      if (llOtherSettlementInstallDevice == null) {
        break missingId;
      }

      id = R.id.ll_other_settlement_other_cost;
      LinearLayout llOtherSettlementOtherCost = rootView.findViewById(id);
      if (llOtherSettlementOtherCost == null) {
        break missingId;
      }

      id = R.id.ll_other_settlement_personnel_board;
      LinearLayout llOtherSettlementPersonnelBoard = rootView.findViewById(id);
      if (llOtherSettlementPersonnelBoard == null) {
        break missingId;
      }

      id = R.id.ll_other_settlement_special_conditions;
      LinearLayout llOtherSettlementSpecialConditions = rootView.findViewById(id);
      if (llOtherSettlementSpecialConditions == null) {
        break missingId;
      }

      id = R.id.ll_other_settlement_total_cost_info;
      LinearLayout llOtherSettlementTotalCostInfo = rootView.findViewById(id);
      if (llOtherSettlementTotalCostInfo == null) {
        break missingId;
      }

      id = R.id.ll_settlement_in_out_cost;
      LinearLayout llSettlementInOutCost = rootView.findViewById(id);
      if (llSettlementInOutCost == null) {
        break missingId;
      }

      id = R.id.lother_settlement_other_cost;
      TextView lotherSettlementOtherCost = rootView.findViewById(id);
      if (lotherSettlementOtherCost == null) {
        break missingId;
      }

      id = R.id.lother_settlement_other_cost_info;
      EditText lotherSettlementOtherCostInfo = rootView.findViewById(id);
      if (lotherSettlementOtherCostInfo == null) {
        break missingId;
      }

      // The null check must come before LinearRootBinding.bind so that an absent line is reported
      // under other_line_1 by this method's own message, rather than null being passed to the
      // nested bind.
      id = R.id.other_line_1;
      View otherLine1 = rootView.findViewById(id);
      if (otherLine1 == null) {
        break missingId;
      }
      // The nested binding is built from the line view. Any exception it throws propagates out of
      // this method before the remaining IDs are checked.
      LinearRootBinding binding_otherLine1 = LinearRootBinding.bind(otherLine1);

      id = R.id.other_line_2;
      View otherLine2 = rootView.findViewById(id);
      if (otherLine2 == null) {
        break missingId;
      }
      LinearRootBinding binding_otherLine2 = LinearRootBinding.bind(otherLine2);

      id = R.id.other_line_3;
      View otherLine3 = rootView.findViewById(id);
      if (otherLine3 == null) {
        break missingId;
      }
      LinearRootBinding binding_otherLine3 = LinearRootBinding.bind(otherLine3);

      id = R.id.other_line_4;
      View otherLine4 = rootView.findViewById(id);
      if (otherLine4 == null) {
        break missingId;
      }
      LinearRootBinding binding_otherLine4 = LinearRootBinding.bind(otherLine4);

      id = R.id.other_line_5;
      View otherLine5 = rootView.findViewById(id);
      if (otherLine5 == null) {
        break missingId;
      }
      LinearRootBinding binding_otherLine5 = LinearRootBinding.bind(otherLine5);

      id = R.id.other_line_6;
      View otherLine6 = rootView.findViewById(id);
      if (otherLine6 == null) {
        break missingId;
      }
      LinearRootBinding binding_otherLine6 = LinearRootBinding.bind(otherLine6);

      id = R.id.other_line_7;
      View otherLine7 = rootView.findViewById(id);
      if (otherLine7 == null) {
        break missingId;
      }
      LinearRootBinding binding_otherLine7 = LinearRootBinding.bind(otherLine7);

      // From here the form's label and input pairs are checked, label first, so a row missing both
      // reports its label ID.
      id = R.id.other_settlement_fuel_or_electricity_costs;
      TextView otherSettlementFuelOrElectricityCosts = rootView.findViewById(id);
      if (otherSettlementFuelOrElectricityCosts == null) {
        break missingId;
      }

      id = R.id.other_settlement_fuel_or_electricity_costs_info;
      EditText otherSettlementFuelOrElectricityCostsInfo = rootView.findViewById(id);
      if (otherSettlementFuelOrElectricityCostsInfo == null) {
        break missingId;
      }

      id = R.id.other_settlement_install_device;
      TextView otherSettlementInstallDevice = rootView.findViewById(id);
      if (otherSettlementInstallDevice == null) {
        break missingId;
      }

      id = R.id.other_settlement_install_device_info;
      EditText otherSettlementInstallDeviceInfo = rootView.findViewById(id);
      if (otherSettlementInstallDeviceInfo == null) {
        break missingId;
      }

      id = R.id.other_settlement_personnel_board;
      TextView otherSettlementPersonnelBoard = rootView.findViewById(id);
      if (otherSettlementPersonnelBoard == null) {
        break missingId;
      }

      id = R.id.other_settlement_personnel_board_info;
      EditText otherSettlementPersonnelBoardInfo = rootView.findViewById(id);
      if (otherSettlementPersonnelBoardInfo == null) {
        break missingId;
      }

      id = R.id.other_settlement_special_conditions;
      TextView otherSettlementSpecialConditions = rootView.findViewById(id);
      if (otherSettlementSpecialConditions == null) {
        break missingId;
      }

      id = R.id.other_settlement_special_conditions_info;
      EditText otherSettlementSpecialConditionsInfo = rootView.findViewById(id);
      if (otherSettlementSpecialConditionsInfo == null) {
        break missingId;
      }

      id = R.id.other_settlement_total_cost;
      TextView otherSettlementTotalCost = rootView.findViewById(id);
      if (otherSettlementTotalCost == null) {
        break missingId;
      }

      // The generic findViewById result is cast to AppCompatTextView on assignment. A differently
      // typed view under this ID therefore throws ClassCastException instead of reaching the null
      // check.
      id = R.id.other_settlement_total_cost_info;
      AppCompatTextView otherSettlementTotalCostInfo = rootView.findViewById(id);
      if (otherSettlementTotalCostInfo == null) {
        break missingId;
      }

      // The machine fields are label and value pairs: labels are only verified, and values become
      // the public fields.
      id = R.id.tv_machine_model;
      TextView tvMachineModel = rootView.findViewById(id);
      if (tvMachineModel == null) {
        break missingId;
      }

      id = R.id.tv_machine_model_info;
      TextView tvMachineModelInfo = rootView.findViewById(id);
      if (tvMachineModelInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_number;
      TextView tvMachineNumber = rootView.findViewById(id);
      if (tvMachineNumber == null) {
        break missingId;
      }

      id = R.id.tv_machine_number_info;
      TextView tvMachineNumberInfo = rootView.findViewById(id);
      if (tvMachineNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_machine_type_info;
      TextView tvMachineTypeInfo = rootView.findViewById(id);
      if (tvMachineTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_other_in_out_cost;
      TextView tvOtherInOutCost = rootView.findViewById(id);
      if (tvOtherInOutCost == null) {
        break missingId;
      }

      id = R.id.tv_other_in_out_cost_info;
      AppCompatEditText tvOtherInOutCostInfo = rootView.findViewById(id);
      if (tvOtherInOutCostInfo == null) {
        break missingId;
      }

      id = R.id.tv_settlement_cycle;
      TextView tvSettlementCycle = rootView.findViewById(id);
      if (tvSettlementCycle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_cycle_info;
      TextView tvSettlementCycleInfo = rootView.findViewById(id);
      if (tvSettlementCycleInfo == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind throws ClassCastException when the form's
      // outer view is another type, even if every child ID exists.
      return new OtherSettlementFormBinding((LinearLayout) rootView,
          llOtherSettlementFuelOrElectricityCosts, llOtherSettlementInstallDevice,
          llOtherSettlementOtherCost, llOtherSettlementPersonnelBoard,
          llOtherSettlementSpecialConditions, llOtherSettlementTotalCostInfo, llSettlementInOutCost,
          lotherSettlementOtherCost, lotherSettlementOtherCostInfo, binding_otherLine1,
          binding_otherLine2, binding_otherLine3, binding_otherLine4, binding_otherLine5,
          binding_otherLine6, binding_otherLine7, otherSettlementFuelOrElectricityCosts,
          otherSettlementFuelOrElectricityCostsInfo, otherSettlementInstallDevice,
          otherSettlementInstallDeviceInfo, otherSettlementPersonnelBoard,
          otherSettlementPersonnelBoardInfo, otherSettlementSpecialConditions,
          otherSettlementSpecialConditionsInfo, otherSettlementTotalCost,
          otherSettlementTotalCostInfo, tvMachineModel, tvMachineModelInfo, tvMachineNumber,
          tvMachineNumberInfo, tvMachineType, tvMachineTypeInfo, tvOtherInOutCost,
          tvOtherInOutCostInfo, tvSettlementCycle, tvSettlementCycleInfo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
