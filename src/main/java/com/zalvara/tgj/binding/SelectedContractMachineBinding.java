/*
 * Binds the views of the activity_selected_contract_machine layout: two RecyclerViews with their
 * divider lines, plus an included app bar. inflate produces the tree and hands it to bind. bind
 * checks each required id in turn and wraps the app bar include in an AppBarToolbarBinding. It
 * builds the instance only when every view exists, otherwise it throws with the name of the first
 * missing id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Exposes getRoot plus the two RecyclerViews and their divider lines; instances are created only
 * by bind.
 */
public final class SelectedContractMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View orderMachineLine;

  @NonNull
  public final RecyclerView rvOrderMachine;

  @NonNull
  public final RecyclerView rvSelectedContractMachine;

  @NonNull
  public final View selectedContractMachineLine;

  /**
   * Arguments arrive in the order bind lists them; constraintLayout is the root itself, passed
   * again as a separate argument.
   */
  private SelectedContractMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout,
      @NonNull ConstraintLayout consContractMachine, @NonNull ConstraintLayout consOrderMachine,
      @NonNull ConstraintLayout constraintLayout, @NonNull View orderMachineLine,
      @NonNull RecyclerView rvOrderMachine, @NonNull RecyclerView rvSelectedContractMachine,
      @NonNull View selectedContractMachineLine, @NonNull AppCompatTextView tvOrderMachine,
      @NonNull AppCompatTextView tvSelectedContractMachine) {
    this.rootView = rootView;
    this.orderMachineLine = orderMachineLine;
    this.rvOrderMachine = rvOrderMachine;
    this.rvSelectedContractMachine = rvSelectedContractMachine;
    this.selectedContractMachineLine = selectedContractMachineLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContractMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContractMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selected_contract_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContractMachineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id set to the view that
    // was absent.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The include root is checked for null before AppBarToolbarBinding.bind is given it, so the
      // nested binding never receives a null view.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.cons_contract_machine;
      ConstraintLayout consContractMachine = rootView.findViewById(id);
      if (consContractMachine == null) {
        break missingId;
      }

      id = R.id.cons_order_machine;
      ConstraintLayout consOrderMachine = rootView.findViewById(id);
      if (consOrderMachine == null) {
        break missingId;
      }

      // The constraintLayout argument is the root itself, so it is cast rather than looked up; a
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.order_machine_line;
      View orderMachineLine = rootView.findViewById(id);
      if (orderMachineLine == null) {
        break missingId;
      }

      id = R.id.rv_order_machine;
      RecyclerView rvOrderMachine = rootView.findViewById(id);
      if (rvOrderMachine == null) {
        break missingId;
      }

      id = R.id.rv_selected_contract_machine;
      RecyclerView rvSelectedContractMachine = rootView.findViewById(id);
      if (rvSelectedContractMachine == null) {
        break missingId;
      }

      id = R.id.selected_contract_machine_line;
      View selectedContractMachineLine = rootView.findViewById(id);
      if (selectedContractMachineLine == null) {
        break missingId;
      }

      id = R.id.tv_order_machine;
      AppCompatTextView tvOrderMachine = rootView.findViewById(id);
      if (tvOrderMachine == null) {
        break missingId;
      }

      id = R.id.tv_selected_contract_machine;
      AppCompatTextView tvSelectedContractMachine = rootView.findViewById(id);
      if (tvSelectedContractMachine == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root is cast a second time for the
      // first constructor argument, yielding the same object as constraintLayout.
      return new SelectedContractMachineBinding((ConstraintLayout) rootView, binding_appbarLayout,
          consContractMachine, consOrderMachine, constraintLayout, orderMachineLine,
          rvOrderMachine, rvSelectedContractMachine, selectedContractMachineLine,
          tvOrderMachine, tvSelectedContractMachine);
    }
    // Turns the failing id into its resource name for the message, so a missing rv_order_machine
    // reports a name ending in id/rv_order_machine; throwing ensures no binding with an absent
    // view is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
