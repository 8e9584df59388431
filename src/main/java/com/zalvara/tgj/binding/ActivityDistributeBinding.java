/*
 * Binds the activity_distribute_znorder layout, rooted at a ConstraintLayout, to typed view
 * references. inflate delegates to inflateAttach with no parent; inflateAttach inflates without
 * attaching, adds the view to the parent only on request, and hands the tree to bind. bind
 * resolves each required id in a fixed order, builds a nested AppBarToolbarBinding from the
 * appbar_layout view, and throws on the first id not found. Six views are exposed as public
 * fields, some under names that differ from their ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Instances come only from bind, since the constructor is private; once built, every field refers
 * to a view that bind confirmed was present.
 */
public final class ActivityDistributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View contractMachineLine;

  @NonNull
  public final RecyclerView contractMachineList;

  @NonNull
  public final AppCompatTextView contractNumber;

  @NonNull
  public final TextView distributeConfirm;

  @NonNull
  public final TextView selectedMachine;

  /**
   * Many parameters share the AppCompatTextView, TextView or RelativeLayout type, so the call in
   * bind must keep this exact order; a swap would compile and wire the wrong view to a field.
   */
  private ActivityDistributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull View bottomLine,
      @NonNull View contractMachineLine, @NonNull AppCompatImageView imgContractInfoRight,
      @NonNull AppCompatImageView imgContractNumberRight, @NonNull LinearLayout llBottomLayout,
      @NonNull ConstraintLayout parent, @NonNull RelativeLayout rlBottomAssetWeight,
      @NonNull RelativeLayout rlContractInfo, @NonNull RelativeLayout rlContractMachine,
      @NonNull RelativeLayout rlContractNumber, @NonNull RecyclerView rvContractMachine,
      @NonNull AppCompatTextView tvContractInfo, @NonNull AppCompatTextView tvContractMachine,
      @NonNull AppCompatTextView tvContractMachineDes, @NonNull AppCompatTextView tvContractName,
      @NonNull AppCompatTextView tvContractNumber, @NonNull TextView tvDistributeContractCancel,
      @NonNull TextView tvDistributeContractConfirm,
      @NonNull TextView tvSelectedContractMachine,
      @NonNull TextView tvSelectedContractMachineTaxAmount, @NonNull TextView tvSelectedMachine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contractMachineLine = contractMachineLine;
    // These fields take different names from their ids: contractMachineList is
    // rv_contract_machine, contractNumber is tv_contract_number, distributeConfirm is
    // tv_distribute_contract_confirm and selectedMachine is tv_selected_machine.
    this.contractMachineList = rvContractMachine;
    this.contractNumber = tvContractNumber;
    this.distributeConfirm = tvDistributeContractConfirm;
    this.selectedMachine = tvSelectedMachine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and its layout params are
    // not derived from any container.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributeBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_distribute_znorder, parent, false);
    // A true attachToParent requires a non-null parent; the inflate overload above always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The appbar_layout view is checked first and then passed to AppBarToolbarBinding.bind, so
      // the nested binding is built before any other id is looked up; anything that bind throws
      // propagates from here uncaught.
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.contract_machine_line;
      View contractMachineLine = rootView.findViewById(id);
      if (contractMachineLine == null) {
        break missingId;
      }

      id = R.id.img_contract_info_right;
      AppCompatImageView imgContractInfoRight = rootView.findViewById(id);
      if (imgContractInfoRight == null) {
        break missingId;
      }

      id = R.id.img_contract_number_right;
      AppCompatImageView imgContractNumberRight = rootView.findViewById(id);
      if (imgContractNumberRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      // parent is the root cast to ConstraintLayout, not a lookup; it is reached only after the
      // first six ids resolve, and a root of another type throws ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rl_bottom_asset_weight;
      RelativeLayout rlBottomAssetWeight = rootView.findViewById(id);
      if (rlBottomAssetWeight == null) {
        break missingId;
      }

      id = R.id.rl_contract_info;
      RelativeLayout rlContractInfo = rootView.findViewById(id);
      if (rlContractInfo == null) {
        break missingId;
      }

      id = R.id.rl_contract_machine;
      RelativeLayout rlContractMachine = rootView.findViewById(id);
      if (rlContractMachine == null) {
        break missingId;
      }

      id = R.id.rl_contract_number;
      RelativeLayout rlContractNumber = rootView.findViewById(id);
      if (rlContractNumber == null) {
        break missingId;
      }

      id = R.id.rv_contract_machine;
      // findViewById casts to the declared local type, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than taking the missing-view path.
      RecyclerView rvContractMachine = rootView.findViewById(id);
      if (rvContractMachine == null) {
        break missingId;
      }

      id = R.id.tv_contract_info;
      AppCompatTextView tvContractInfo = rootView.findViewById(id);
      if (tvContractInfo == null) {
        break missingId;
      }

      id = R.id.tv_contract_machine;
      AppCompatTextView tvContractMachine = rootView.findViewById(id);
      if (tvContractMachine == null) {
        break missingId;
      }

      id = R.id.tv_contract_machine_des;
      AppCompatTextView tvContractMachineDes = rootView.findViewById(id);
      if (tvContractMachineDes == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      AppCompatTextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      AppCompatTextView tvContractNumber = rootView.findViewById(id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_distribute_contract_cancel;
      TextView tvDistributeContractCancel = rootView.findViewById(id);
      if (tvDistributeContractCancel == null) {
        break missingId;
      }

      id = R.id.tv_distribute_contract_confirm;
      TextView tvDistributeContractConfirm = rootView.findViewById(id);
      if (tvDistributeContractConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_contract_machine;
      TextView tvSelectedContractMachine = rootView.findViewById(id);
      if (tvSelectedContractMachine == null) {
        break missingId;
      }

      id = R.id.tv_selected_contract_machine_tax_amount;
      TextView tvSelectedContractMachineTaxAmount = rootView.findViewById(id);
      if (tvSelectedContractMachineTaxAmount == null) {
        break missingId;
      }

      // tv_selected_machine is the last required id; reaching the return means all twenty-one
      // lookups succeeded.
      id = R.id.tv_selected_machine;
      TextView tvSelectedMachine = rootView.findViewById(id);
      if (tvSelectedMachine == null) {
        break missingId;
      }

      // The root is passed as rootView and again as parent, since both refer to the same
      // ConstraintLayout; the nested binding goes second, matching the constructor.
      return new ActivityDistributeBinding((ConstraintLayout) rootView, binding_appbarLayout,
          bottomLine, contractMachineLine, imgContractInfoRight, imgContractNumberRight,
          llBottomLayout, parent, rlBottomAssetWeight, rlContractInfo, rlContractMachine,
          rlContractNumber, rvContractMachine, tvContractInfo, tvContractMachine,
          tvContractMachineDes, tvContractName, tvContractNumber, tvDistributeContractCancel,
          tvDistributeContractConfirm, tvSelectedContractMachine, tvSelectedContractMachineTaxAmount,
          tvSelectedMachine);
    }
    // getResourceName gives the package:type/entry form, so an absent tv_contract_name yields a
    // message ending in id/tv_contract_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
