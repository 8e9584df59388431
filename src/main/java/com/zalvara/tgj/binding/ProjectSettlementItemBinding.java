/*
 * Binds item_project_settlement_layout, a LinearLayout row of project, device, invoice, received,
 * remaining and settlement text views plus a divider, to typed fields. inflate builds the row and
 * delegates to bind. bind looks up twelve IDs in order and throws on the first one not found. Only
 * when every lookup succeeds does it call the private constructor, so any change to the layout's
 * IDs must be made in bind as well.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the item_project_settlement_layout layout.
 */
public final class ProjectSettlementItemBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received as rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View invoiceListLine;

  @NonNull
  public final AppCompatTextView receivedTotalAmount;

  @NonNull
  public final AppCompatTextView remainingReceivable;

  @NonNull
  public final AppCompatTextView tvDeviceNumInfo;

  /**
   * The tvDeviceNumInfo view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView deviceNumInfo;

  @NonNull
  public final AppCompatTextView deviceNum;

  @NonNull
  public final AppCompatTextView tvInvoicedAmountInfo;

  @NonNull
  public final AppCompatTextView invoicedAmount;

  /**
   * The tvInvoicedAmountInfo view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView invoicedAmountInfo;

  @NonNull
  public final AppCompatTextView tvProjectName;

  /**
   * The tvProjectName view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView projectName;

  @NonNull
  public final AppCompatTextView tvReceivedTotalAmount;

  @NonNull
  public final AppCompatTextView tvReceivedTotalAmountInfo;

  /**
   * The tvReceivedTotalAmountInfo view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView receivedTotalAmountInfo;

  @NonNull
  public final AppCompatTextView tvRemainingReceivable;

  @NonNull
  public final AppCompatTextView tvRemainingReceivableInfo;

  @NonNull
  public final AppCompatTextView tvSettlementedTotalAmount;

  @NonNull
  public final AppCompatTextView tvSettlementedTotalAmountInfo;

  /**
   * Called only from bind, with every looked-up view already checked for null.
   */
  private ProjectSettlementItemBinding(@NonNull LinearLayout root,
      @NonNull View invoiceListLine, @NonNull AppCompatTextView tvDeviceNum,
      @NonNull AppCompatTextView tvDeviceNumInfo, @NonNull AppCompatTextView tvInvoicedAmount,
      @NonNull AppCompatTextView tvInvoicedAmountInfo, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvReceivedTotalAmount,
      @NonNull AppCompatTextView tvReceivedTotalAmountInfo,
      @NonNull AppCompatTextView tvRemainingReceivable,
      @NonNull AppCompatTextView tvRemainingReceivableInfo,
      @NonNull AppCompatTextView tvSettlementedTotalAmount,
      @NonNull AppCompatTextView tvSettlementedTotalAmountInfo) {
    this.root = root;
    this.invoiceListLine = invoiceListLine;
    this.tvDeviceNumInfo = tvDeviceNumInfo;
    this.deviceNumInfo = tvDeviceNumInfo;
    this.deviceNum = tvDeviceNum;
    this.tvInvoicedAmountInfo = tvInvoicedAmountInfo;
    this.invoicedAmount = tvInvoicedAmount;
    this.invoicedAmountInfo = tvInvoicedAmountInfo;
    this.tvProjectName = tvProjectName;
    this.projectName = tvProjectName;
    this.tvReceivedTotalAmount = tvReceivedTotalAmount;
    this.receivedTotalAmount = tvReceivedTotalAmount;
    this.tvReceivedTotalAmountInfo = tvReceivedTotalAmountInfo;
    this.receivedTotalAmountInfo = tvReceivedTotalAmountInfo;
    this.tvRemainingReceivable = tvRemainingReceivable;
    this.remainingReceivable = tvRemainingReceivable;
    this.tvRemainingReceivableInfo = tvRemainingReceivableInfo;
    this.tvSettlementedTotalAmount = tvSettlementedTotalAmount;
    this.tvSettlementedTotalAmountInfo = tvSettlementedTotalAmountInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectSettlementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated row rather than the parent. A
    // requested attach is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_settlement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSettlementItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it tells which one failed.
    int id;
    missingId: {
      // The twelve lookups run in alphabetical ID order, so when several views are missing the
      // report names the earliest, for example tv_device_num ahead of tv_project_name.
      id = R.id.invoice_list_line;
      View invoiceListLine = rootView.findViewById(id);
      if (invoiceListLine == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      AppCompatTextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      // Each _info ID is checked separately from its base ID, so a layout that lacks only
      // tv_device_num_info still fails here even though tv_device_num was found.
      id = R.id.tv_device_num_info;
      AppCompatTextView tvDeviceNumInfo = rootView.findViewById(id);
      if (tvDeviceNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoiced_amount;
      AppCompatTextView tvInvoicedAmount = rootView.findViewById(id);
      if (tvInvoicedAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoiced_amount_info;
      AppCompatTextView tvInvoicedAmountInfo = rootView.findViewById(id);
      if (tvInvoicedAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      AppCompatTextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_received_total_amount;
      AppCompatTextView tvReceivedTotalAmount = rootView.findViewById(id);
      if (tvReceivedTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_received_total_amount_info;
      AppCompatTextView tvReceivedTotalAmountInfo = rootView.findViewById(id);
      if (tvReceivedTotalAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_remaining_receivable;
      AppCompatTextView tvRemainingReceivable = rootView.findViewById(id);
      if (tvRemainingReceivable == null) {
        break missingId;
      }

      id = R.id.tv_remaining_receivable_info;
      AppCompatTextView tvRemainingReceivableInfo = rootView.findViewById(id);
      if (tvRemainingReceivableInfo == null) {
        break missingId;
      }

      id = R.id.tv_settlemented_total_amount;
      AppCompatTextView tvSettlementedTotalAmount = rootView.findViewById(id);
      if (tvSettlementedTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_settlemented_total_amount_info;
      AppCompatTextView tvSettlementedTotalAmountInfo = rootView.findViewById(id);
      if (tvSettlementedTotalAmountInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the row's root type; any other type throws a
      // ClassCastException.
      return new ProjectSettlementItemBinding((LinearLayout) rootView, invoiceListLine,
          tvDeviceNum, tvDeviceNumInfo, tvInvoicedAmount, tvInvoicedAmountInfo, tvProjectName,
          tvReceivedTotalAmount, tvReceivedTotalAmountInfo, tvRemainingReceivable,
          tvRemainingReceivableInfo, tvSettlementedTotalAmount, tvSettlementedTotalAmountInfo);
    }
    // The message carries the package:id/name form of the failed ID, for example
    // package:id/tv_remaining_receivable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
