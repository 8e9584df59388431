/*
 * Binds item_mark_invoice_type_layout to typed view references. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind resolves each
 * required id in order and throws on the first one that is absent; the root view itself also
 * serves as clMarkInvoice.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemMarkInvoiceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView invoiceNumberDetail;

  @NonNull
  public final TextView invoiceTime;

  @NonNull
  public final TextView invoiceTotalDetail;

  private ItemMarkInvoiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarkInvoice, @NonNull View line, @NonNull ImageView right,
      @NonNull TextView invoiceNumber, @NonNull TextView invoiceNumberDetail,
      @NonNull TextView invoiceTime, @NonNull TextView invoiceTotal,
      @NonNull TextView invoiceTotalDetail) {
    this.rootView = rootView;
    this.line = line;
    this.invoiceNumberDetail = invoiceNumberDetail;
    this.invoiceTime = invoiceTime;
    this.invoiceTotalDetail = invoiceTotalDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkInvoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_invoice_type_layout, parent, false);
    // A true attachToParent needs a non-null parent; because the view is added after inflation,
    // its layout params already come from the parent passed to inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkInvoiceTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, before any missing-id error can arise.
      ConstraintLayout clMarkInvoice = (ConstraintLayout) rootView;

      // Lookups run in this fixed order; if both line and right were absent, only line would be
      // reported, because the block exits on the first failure.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView invoiceNumber = rootView.findViewById(id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number_detail;
      TextView invoiceNumberDetail = rootView.findViewById(id);
      if (invoiceNumberDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView invoiceTime = rootView.findViewById(id);
      if (invoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total;
      TextView invoiceTotal = rootView.findViewById(id);
      if (invoiceTotal == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total_detail;
      TextView invoiceTotalDetail = rootView.findViewById(id);
      if (invoiceTotalDetail == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root is passed twice, as rootView and as
      // clMarkInvoice, since both are the same ConstraintLayout.
      return new ItemMarkInvoiceTypeBinding((ConstraintLayout) rootView, clMarkInvoice, line, right,
          invoiceNumber, invoiceNumberDetail, invoiceTime, invoiceTotal, invoiceTotalDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
