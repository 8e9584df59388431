/*
 * Inflates the activity_submit_invoice layout and collects its required child views into one
 * object. inflate hands the root to bind, which checks eight IDs in order and either builds the
 * binding or throws, naming the first missing ID. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SubmitInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TitleBarBinding built from the view with ID appbar, so the title bar's children are reached
   * through this field.
   */
  @NonNull
  public final TitleBarBinding appBar;

  @NonNull
  public final LinearLayout noListData;

  @NonNull
  public final RecyclerView rvInvoice;

  /**
   * Holds the view with ID tv_confirm_submit; the next two TextView fields map likewise to
   * tv_invoice_amount_total and tv_invoice_number.
   */
  @NonNull
  public final TextView confirmSubmit;

  @NonNull
  public final TextView invoiceAmountTotal;

  @NonNull
  public final TextView invoiceNumber;

  /**
   * Parameter order must match the call at the end of bind. Several neighbours are TextViews, so a
   * swap still compiles but assigns fields to the wrong views.
   */
  private SubmitInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding appBar,
      @NonNull LinearLayout noListData, @NonNull ConstraintLayout rlBottomView,
      @NonNull RecyclerView rvInvoice, @NonNull TextView confirmSubmit,
      @NonNull TextView invoiceAmountTotal, @NonNull TextView invoiceNumber,
      @NonNull TextView noInventory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noListData = noListData;
    this.rvInvoice = rvInvoice;
    this.confirmSubmit = confirmSubmit;
    this.invoiceAmountTotal = invoiceAmountTotal;
    this.invoiceNumber = invoiceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately keeps root, not parent, as the view handed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_submit_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out of this block with id still naming that view, so the
    // constructor is skipped.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      TitleBarBinding binding_appBar = TitleBarBinding.bind(appbar);

      id = R.id.no_list_data;
      LinearLayout noListData = rootView.findViewById(R.id.no_list_data);
      if (noListData == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      ConstraintLayout rlBottomView = rootView.findViewById(R.id.rl_bottom_view);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = rootView.findViewById(R.id.rv_invoice);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_confirm_submit;
      TextView confirmSubmit = rootView.findViewById(R.id.tv_confirm_submit);
      if (confirmSubmit == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount_total;
      TextView invoiceAmountTotal = rootView.findViewById(R.id.tv_invoice_amount_total);
      if (invoiceAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView invoiceNumber = rootView.findViewById(R.id.tv_invoice_number);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_no_inventory;
      TextView noInventory = rootView.findViewById(R.id.tv_no_inventory);
      if (noInventory == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a missing child is
      // always reported before a wrong root type.
      return new SubmitInvoiceBinding((ConstraintLayout) rootView, binding_appBar, noListData,
          rlBottomView, rvInvoice, confirmSubmit, invoiceAmountTotal, invoiceNumber, noInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
