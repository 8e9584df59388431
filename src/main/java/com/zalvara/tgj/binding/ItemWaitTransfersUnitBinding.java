/*
 * Binds an item layout, rooted in a ConstraintLayout, that shows a unit name, a project address,
 * transfer dates and machine counts. inflate creates R.layout.item_wait_transfers_unit_layout and
 * delegates to bind, which looks up each child by id, wraps two divider roots in LinearRootBinding
 * through that class's own bind, and builds the instance only if every lookup succeeds.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemWaitTransfersUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMachineAssetsNumDetail;

  @NonNull
  public final TextView tvMachineAssetsNum;

  @NonNull
  public final TextView tvProjectAddress;

  @NonNull
  public final TextView tvStartLoading;

  @NonNull
  public final TextView tvTransfersDate;

  @NonNull
  public final TextView tvTransfersDateDetail;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private and reached only from bind, which supplies non-null views and nested bindings.
   */
  private ItemWaitTransfersUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consUnit, @NonNull LinearRootBinding transfersTopLine,
      @NonNull LinearRootBinding transfersUnitLine, @NonNull TextView tvMachineAssetsNum,
      @NonNull TextView tvMachineAssetsNumDetail, @NonNull TextView tvProjectAddress,
      @NonNull TextView tvStartLoading, @NonNull TextView tvTransfersDate,
      @NonNull TextView tvTransfersDateDetail, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.tvMachineAssetsNumDetail = tvMachineAssetsNumDetail;
    this.tvMachineAssetsNum = tvMachineAssetsNum;
    this.tvProjectAddress = tvProjectAddress;
    this.tvStartLoading = tvStartLoading;
    this.tvTransfersDate = tvTransfersDate;
    this.tvTransfersDateDetail = tvTransfersDateDetail;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitTransfersUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own ConstraintLayout; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_wait_transfers_unit_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitTransfersUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block holds ten lookups in a fixed order; a break from any of them carries that step's
    // id to the error below, so a missing tv_start_loading leaves id as R.id.tv_start_loading.
    missingId: {
      id = R.id.cons_unit;
      ConstraintLayout consUnit = rootView.findViewById(id);
      if (consUnit == null) {
        break missingId;
      }

      id = R.id.transfers_top_line;
      // Found as a plain View and then given to LinearRootBinding.bind, which yields the typed
      // wrapper the constructor takes.
      View transfersTopLine = rootView.findViewById(id);
      if (transfersTopLine == null) {
        break missingId;
      }
      // An exception thrown inside LinearRootBinding.bind propagates straight out of this method
      // and never reaches the missing-id message below.
      LinearRootBinding transfersTopLineBinding = LinearRootBinding.bind(transfersTopLine);

      id = R.id.transfers_unit_line;
      View transfersUnitLine = rootView.findViewById(id);
      if (transfersUnitLine == null) {
        break missingId;
      }
      LinearRootBinding transfersUnitLineBinding = LinearRootBinding.bind(transfersUnitLine);

      id = R.id.tv_machine_assets_num;
      TextView tvMachineAssetsNum = rootView.findViewById(id);
      if (tvMachineAssetsNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_num_detail;
      TextView tvMachineAssetsNumDetail = rootView.findViewById(id);
      if (tvMachineAssetsNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_project_address;
      TextView tvProjectAddress = rootView.findViewById(id);
      if (tvProjectAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_loading;
      TextView tvStartLoading = rootView.findViewById(id);
      if (tvStartLoading == null) {
        break missingId;
      }

      id = R.id.tv_transfers_date;
      TextView tvTransfersDate = rootView.findViewById(id);
      if (tvTransfersDate == null) {
        break missingId;
      }

      id = R.id.tv_transfers_date_detail;
      TextView tvTransfersDateDetail = rootView.findViewById(id);
      if (tvTransfersDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Runs only when all ten views exist; the cast to ConstraintLayout throws ClassCastException
      // if rootView is of another type.
      return new ItemWaitTransfersUnitBinding((ConstraintLayout) rootView, consUnit,
          transfersTopLineBinding, transfersUnitLineBinding, tvMachineAssetsNum,
          tvMachineAssetsNumDetail, tvProjectAddress, tvStartLoading, tvTransfersDate,
          tvTransfersDateDetail, tvUnitName);
    }
    // id still holds the value set by the step that broke, so getResourceName reports that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
