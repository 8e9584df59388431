/*
 * Binds item_machine_params_layout, a ConstraintLayout row with a NoClickCheckBox, a name text and
 * a divider line. inflate builds the row and hands it to bind. bind checks three IDs in order and,
 * on the first missing one, throws a NullPointerException that names it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.map.adapter.NoClickCheckBox;

/**
 * View binding for the item_machine_params_layout layout.
 */
public final class MachineParamsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared with the project's NoClickCheckBox type, so the view with the ID check_machine_params
   * must be of that class; a different check box type there fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final NoClickCheckBox checkMachineParams;

  @NonNull
  public final View staffListItemLine;

  @NonNull
  public final AppCompatTextView tvReceiverPersonName;

  /**
   * The tvReceiverPersonName view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView receiverPersonName;

  private MachineParamsItemBinding(@NonNull ConstraintLayout root,
      @NonNull NoClickCheckBox checkMachineParams, @NonNull View staffListItemLine,
      @NonNull AppCompatTextView tvReceiverPersonName) {
    this.root = root;
    this.checkMachineParams = checkMachineParams;
    this.staffListItemLine = staffListItemLine;
    this.tvReceiverPersonName = tvReceiverPersonName;
    this.receiverPersonName = tvReceiverPersonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MachineParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated row. If attachToParent is true the row
    // is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.item_machine_params_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineParamsItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception after the block can report it.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports when several are missing: if both the
      // check box and the name text are absent, check_machine_params is reported.
      id = R.id.check_machine_params;
      NoClickCheckBox checkMachineParams = rootView.findViewById(id);
      if (checkMachineParams == null) {
        break missingId;
      }

      id = R.id.staff_list_item_line;
      View staffListItemLine = rootView.findViewById(id);
      if (staffListItemLine == null) {
        break missingId;
      }

      id = R.id.tv_receiver_person_name;
      AppCompatTextView tvReceiverPersonName = rootView.findViewById(id);
      if (tvReceiverPersonName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still requires a ConstraintLayout
      // root.
      return new MachineParamsItemBinding((ConstraintLayout) rootView, checkMachineParams,
          staffListItemLine, tvReceiverPersonName);
    }
    // For example package:id/tv_receiver_person_name when only the name text was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
