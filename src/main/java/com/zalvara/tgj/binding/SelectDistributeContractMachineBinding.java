/*
 * Binds the item_select_distribute_contract_machine_layout row, which has a ConstraintLayout root.
 * bind requires six child views: a selection text, an icon image, two lease texts, a machine
 * number and a rent date. It throws an exception naming the first one missing. inflate creates the
 * tree and delegates to bind. Only the root is kept, so callers reach the children through
 * getRoot().
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectDistributeContractMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six child views are accepted but not stored; their lookups in bind serve only as a check
   * that the layout contains them.
   */
  private SelectDistributeContractMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView checkMachineSelect, @NonNull AppCompatImageView imgMachineIcon,
      @NonNull TextView tvLeaseDeviceType, @NonNull TextView tvLeaseType,
      @NonNull AppCompatTextView tvMachineNumber, @NonNull AppCompatTextView tvMachineRentDate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDistributeContractMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_distribute_contract_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDistributeContractMachineBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // If tv_lease_type is missing, for example, the block breaks with id equal to
    // R.id.tv_lease_type, and the lookups for tv_machine_number and tv_machine_rent_date
    // never run.
    missingId: {
      id = R.id.check_machine_select;
      AppCompatTextView checkMachineSelect = rootView.findViewById(id);
      if (checkMachineSelect == null) {
        break missingId;
      }

      id = R.id.img_machine_icon;
      AppCompatImageView imgMachineIcon = rootView.findViewById(id);
      if (imgMachineIcon == null) {
        break missingId;
      }

      id = R.id.tv_lease_device_type;
      TextView tvLeaseDeviceType = rootView.findViewById(id);
      if (tvLeaseDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_lease_type;
      TextView tvLeaseType = rootView.findViewById(id);
      if (tvLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_machine_number;
      AppCompatTextView tvMachineNumber = rootView.findViewById(id);
      if (tvMachineNumber == null) {
        break missingId;
      }

      id = R.id.tv_machine_rent_date;
      AppCompatTextView tvMachineRentDate = rootView.findViewById(id);
      if (tvMachineRentDate == null) {
        break missingId;
      }

      return new SelectDistributeContractMachineBinding((ConstraintLayout) rootView, checkMachineSelect,
          imgMachineIcon, tvLeaseDeviceType, tvLeaseType, tvMachineNumber, tvMachineRentDate);
    }
    // The resource name of the failed id goes into the message, so the exception says which view
    // the layout lacks rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
