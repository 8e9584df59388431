/*
 * Holds the views of one item_my_tender_machine_layout row: a divider view plus text views for
 * machine type, standard, number, lease type, expected period and the excluding-tax and tax price
 * figures, most of them paired with an info view. inflate builds the tree detached, attaches it
 * only when asked, and passes it to bind. bind resolves sixteen ids one after another before
 * calling the private constructor, so a built instance always has every public field set. The
 * ConstraintLayout root returned by getRoot is the view that goes into a parent or list.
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

public final class MyTenderMachineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind accepts whatever view type sits under
   * create_transfer_view_line_1.
   */
  @NonNull
  public final View createTransferLine;

  @NonNull
  public final AppCompatTextView expectedExcludingTaxPrice;

  @NonNull
  public final AppCompatTextView expectedExcludingTaxPriceInfo;

  @NonNull
  public final AppCompatTextView expectedExcludingTaxTotalPrice;

  @NonNull
  public final AppCompatTextView expectedExcludingTaxTotalPriceInfo;

  @NonNull
  public final AppCompatTextView expectedPeriodInfo;

  @NonNull
  public final AppCompatTextView leaseTypeInfo;

  @NonNull
  public final AppCompatTextView machineType;

  @NonNull
  public final AppCompatTextView numberInfo;

  @NonNull
  public final AppCompatTextView standardInfo;

  @NonNull
  public final AppCompatTextView taxTotalPrice;

  @NonNull
  public final AppCompatTextView taxTotalPriceInfo;

  /**
   * Arguments must arrive in the order bind passes them. Most share the type AppCompatTextView, so
   * swapping two of them, such as expectedPeriodView and expectedPeriodInfo, still compiles but
   * puts the wrong view in a field.
   */
  private MyTenderMachineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View createTransferLine, @NonNull AppCompatTextView expectedExcludingTaxPrice,
      @NonNull AppCompatTextView expectedExcludingTaxPriceInfo,
      @NonNull AppCompatTextView expectedExcludingTaxTotalPrice,
      @NonNull AppCompatTextView expectedExcludingTaxTotalPriceInfo,
      @NonNull AppCompatTextView expectedPeriodView, @NonNull AppCompatTextView expectedPeriodInfo,
      @NonNull AppCompatTextView leaseTypeView, @NonNull AppCompatTextView leaseTypeInfo,
      @NonNull AppCompatTextView machineType, @NonNull AppCompatTextView numberView,
      @NonNull AppCompatTextView numberInfo, @NonNull AppCompatTextView standardView,
      @NonNull AppCompatTextView standardInfo, @NonNull AppCompatTextView taxTotalPrice,
      @NonNull AppCompatTextView taxTotalPriceInfo) {
    this.rootView = rootView;
    this.createTransferLine = createTransferLine;
    this.expectedExcludingTaxPrice = expectedExcludingTaxPrice;
    this.expectedExcludingTaxPriceInfo = expectedExcludingTaxPriceInfo;
    this.expectedExcludingTaxTotalPrice = expectedExcludingTaxTotalPrice;
    this.expectedExcludingTaxTotalPriceInfo = expectedExcludingTaxTotalPriceInfo;
    this.expectedPeriodInfo = expectedPeriodInfo;
    this.leaseTypeInfo = leaseTypeInfo;
    this.machineType = machineType;
    this.numberInfo = numberInfo;
    this.standardInfo = standardInfo;
    this.taxTotalPrice = taxTotalPrice;
    this.taxTotalPriceInfo = taxTotalPriceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTenderMachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching waits for
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_tender_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTenderMachineItemBinding bind(@NonNull View rootView) {
    // id doubles as the error report: it is reassigned before every lookup, so after a break it
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.create_transfer_view_line_1;
      View createTransferLine = rootView.findViewById(id);
      if (createTransferLine == null) {
        break missingId;
      }

      id = R.id.tv_expected_excluding_tax_price;
      AppCompatTextView expectedExcludingTaxPrice = rootView.findViewById(id);
      if (expectedExcludingTaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_expected_excluding_tax_price_info;
      AppCompatTextView expectedExcludingTaxPriceInfo = rootView.findViewById(id);
      if (expectedExcludingTaxPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_expected_excluding_tax_total_price;
      AppCompatTextView expectedExcludingTaxTotalPrice = rootView.findViewById(id);
      if (expectedExcludingTaxTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_expected_excluding_tax_total_price_info;
      AppCompatTextView expectedExcludingTaxTotalPriceInfo = rootView.findViewById(id);
      if (expectedExcludingTaxTotalPriceInfo == null) {
        break missingId;
      }

      // tv_expected_period and tv_expected_period_info are separate ids; both must resolve, and a
      // layout that has only one of them fails at the missing one.
      id = R.id.tv_expected_period;
      AppCompatTextView expectedPeriod = rootView.findViewById(id);
      if (expectedPeriod == null) {
        break missingId;
      }

      id = R.id.tv_expected_period_info;
      AppCompatTextView expectedPeriodInfo = rootView.findViewById(id);
      if (expectedPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tv_lease_type;
      AppCompatTextView leaseType = rootView.findViewById(id);
      if (leaseType == null) {
        break missingId;
      }

      id = R.id.tv_lease_type_info;
      AppCompatTextView leaseTypeInfo = rootView.findViewById(id);
      if (leaseTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      AppCompatTextView machineType = rootView.findViewById(id);
      if (machineType == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_number_info;
      AppCompatTextView numberInfo = rootView.findViewById(id);
      if (numberInfo == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      AppCompatTextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_info;
      AppCompatTextView tvStandardInfo = rootView.findViewById(id);
      if (tvStandardInfo == null) {
        break missingId;
      }

      id = R.id.tv_tax_total_price;
      AppCompatTextView tvTaxTotalPrice = rootView.findViewById(id);
      if (tvTaxTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_total_price_info;
      AppCompatTextView tvTaxTotalPriceInfo = rootView.findViewById(id);
      if (tvTaxTotalPriceInfo == null) {
        break missingId;
      }

      // Seventeen arguments in constructor order: the root, the divider, the four excluding-tax
      // views, then label and info pairs for period and lease type, machine type on its own, then
      // the number and standard pairs and the two tax total views.
      return new MyTenderMachineItemBinding((ConstraintLayout) rootView, createTransferLine,
          expectedExcludingTaxPrice, expectedExcludingTaxPriceInfo, expectedExcludingTaxTotalPrice,
          expectedExcludingTaxTotalPriceInfo, expectedPeriod, expectedPeriodInfo, leaseType,
          leaseTypeInfo, machineType, number, numberInfo, tvStandard, tvStandardInfo,
          tvTaxTotalPrice, tvTaxTotalPriceInfo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so a missing tv_number_info yields a message ending in
    // tv_number_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
