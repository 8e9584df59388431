/*
 * Binds the invoice marking item layout, whose root is a LinearLayout, to typed fields. The fields
 * cover a selection checkbox, the content area, a marked image, a divider, the invoice text views
 * and an editable remark. inflate produces the tree, and bind resolves fourteen child ids in
 * sequence. The first id that cannot be found ends the sequence with an exception that names it.
 * Only a complete set of lookups produces an instance, so every public field is non-null for as
 * long as the binding is in use.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MarkInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the lookup in bind also enforces that the check_select view has
   * that type.
   */
  @NonNull
  public final AppCompatCheckBox checkSelect;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgMarked;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvInvoiceAmountDetail;

  @NonNull
  public final TextView invoiceAmount;

  /**
   * The tvInvoiceAmountDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView invoiceAmountDetail;

  @NonNull
  public final TextView tvInvoiceCompare;

  /**
   * The tvInvoiceCompare view under the name some callers read it by.
   */
  @NonNull
  public final TextView invoiceCompare;

  @NonNull
  public final TextView tvInvoicePaymentDetail;

  @NonNull
  public final TextView invoicePayment;

  /**
   * The tvInvoicePaymentDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView invoicePaymentDetail;

  @NonNull
  public final TextView tvInvoiceTimeDetail;

  @NonNull
  public final TextView tvInvoiceType;

  /**
   * Held as an AppCompatEditText rather than a TextView, so the remark detail is an editable
   * widget; like the other fields it is assigned once and never null after bind succeeds.
   */
  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText remarkDetail;

  /**
   * Private; bind is the only caller, and it supplies arguments in the same order as its lookups,
   * each already checked for null.
   */
  private MarkInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSelect, @NonNull ConstraintLayout content,
      @NonNull ImageView imgMarked, @NonNull View line, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceAmountDetail, @NonNull TextView tvInvoiceCompare,
      @NonNull TextView tvInvoicePayment, @NonNull TextView tvInvoicePaymentDetail,
      @NonNull TextView tvInvoiceTime, @NonNull TextView tvInvoiceTimeDetail,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvRemark,
      @NonNull AppCompatEditText tvRemarkDetail) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.content = content;
    this.imgMarked = imgMarked;
    this.line = line;
    this.tvInvoiceAmountDetail = tvInvoiceAmountDetail;
    this.invoiceAmount = tvInvoiceAmount;
    this.invoiceAmountDetail = tvInvoiceAmountDetail;
    this.tvInvoiceCompare = tvInvoiceCompare;
    this.invoiceCompare = tvInvoiceCompare;
    this.tvInvoicePaymentDetail = tvInvoicePaymentDetail;
    this.invoicePayment = tvInvoicePayment;
    this.invoicePaymentDetail = tvInvoicePaymentDetail;
    this.tvInvoiceTimeDetail = tvInvoiceTimeDetail;
    this.tvInvoiceType = tvInvoiceType;
    this.tvRemarkDetail = tvRemarkDetail;
    this.remarkDetail = tvRemarkDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does it when requested, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_mark_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkInvoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are tried top to bottom and the first null wins; for example, with both tv_invoice_type
    // and tv_remark absent, id holds R.id.tv_invoice_type at the break, so only that name reaches
    // the message.
    missingId: {
      id = R.id.check_select;
      AppCompatCheckBox checkSelect = rootView.findViewById(R.id.check_select);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_marked;
      ImageView imgMarked = rootView.findViewById(R.id.img_marked);
      if (imgMarked == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(R.id.tv_invoice_amount);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount_detail;
      TextView tvInvoiceAmountDetail = rootView.findViewById(R.id.tv_invoice_amount_detail);
      if (tvInvoiceAmountDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_compare;
      TextView tvInvoiceCompare = rootView.findViewById(R.id.tv_invoice_compare);
      if (tvInvoiceCompare == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment;
      TextView tvInvoicePayment = rootView.findViewById(R.id.tv_invoice_payment);
      if (tvInvoicePayment == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment_detail;
      TextView tvInvoicePaymentDetail = rootView.findViewById(R.id.tv_invoice_payment_detail);
      if (tvInvoicePaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = rootView.findViewById(R.id.tv_invoice_time);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time_detail;
      TextView tvInvoiceTimeDetail = rootView.findViewById(R.id.tv_invoice_time_detail);
      if (tvInvoiceTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = rootView.findViewById(R.id.tv_invoice_type);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      // If the view under tv_remark_detail is not an AppCompatEditText, the implicit cast from
      // findViewById throws ClassCastException here instead of reaching the null check.
      AppCompatEditText tvRemarkDetail = rootView.findViewById(R.id.tv_remark_detail);
      if (tvRemarkDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type throws ClassCastException
      // at this cast even when every child resolved.
      return new MarkInvoiceItemBinding((LinearLayout) rootView, checkSelect, content, imgMarked,
          line, tvInvoiceAmount, tvInvoiceAmountDetail, tvInvoiceCompare, tvInvoicePayment,
          tvInvoicePaymentDetail, tvInvoiceTime, tvInvoiceTimeDetail, tvInvoiceType, tvRemark,
          tvRemarkDetail);
    }
    // Runs only after a break, when id names the first missing view; getResourceName converts it
    // to package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
