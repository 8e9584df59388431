/*
 * Binds item_me_invoice_info_layout. inflate builds the tree, and bind checks thirteen ids in a
 * fixed order, throwing a NullPointerException that names the first missing one. Nine of the views
 * are kept as public fields. tvInvoiceAmount, tvInvoicePayment, tvInvoiceTime and tvRemark are
 * required by bind but not kept, so they are reachable only through getRoot. The root must be a
 * LinearLayout, which bind casts without a check and getRoot returns.
 */
package com.zalvara.tgj.binding;

import android.widget.EditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MeInvoiceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root; since it is a ConstraintLayout and the root is a LinearLayout,
   * it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgMarked;

  /**
   * The imgMarked view under the name some callers read it by.
   */
  @NonNull
  public final ImageView markedImage;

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
   * Declared as AppCompatEditText, so the view with id tv_remark_detail must be an editable text
   * field rather than a plain TextView, or the lookup fails its cast.
   */
  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText remarkDetail;

  /**
   * Takes all thirteen views in bind's lookup order; only the nine assigned below are kept.
   */
  private MeInvoiceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView imgMarked, @NonNull View line,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceAmountDetail,
      @NonNull TextView tvInvoiceCompare, @NonNull TextView tvInvoicePayment,
      @NonNull TextView tvInvoicePaymentDetail, @NonNull TextView tvInvoiceTime,
      @NonNull TextView tvInvoiceTimeDetail, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvRemark, @NonNull AppCompatEditText tvRemarkDetail) {
    this.rootView = rootView;
    this.content = content;
    this.imgMarked = imgMarked;
    this.markedImage = imgMarked;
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
  public static MeInvoiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_me_invoice_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeInvoiceInfoItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_marked;
      ImageView imgMarked = rootView.findViewById(id);
      if (imgMarked == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This view and the other three unstored ones are still checked, so deleting any of them
      // from the layout makes every bind fail.
      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount_detail;
      TextView tvInvoiceAmountDetail = rootView.findViewById(id);
      if (tvInvoiceAmountDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_compare;
      TextView tvInvoiceCompare = rootView.findViewById(id);
      if (tvInvoiceCompare == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment;
      TextView tvInvoicePayment = rootView.findViewById(id);
      if (tvInvoicePayment == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment_detail;
      TextView tvInvoicePaymentDetail = rootView.findViewById(id);
      if (tvInvoicePaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = rootView.findViewById(id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time_detail;
      TextView tvInvoiceTimeDetail = rootView.findViewById(id);
      if (tvInvoiceTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = rootView.findViewById(id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      AppCompatEditText tvRemarkDetail = rootView.findViewById(id);
      if (tvRemarkDetail == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a
      // wrong root type would raise a ClassCastException.
      return new MeInvoiceInfoItemBinding((LinearLayout) rootView, content, imgMarked, line,
              tvInvoiceAmount, tvInvoiceAmountDetail, tvInvoiceCompare, tvInvoicePayment,
              tvInvoicePaymentDetail, tvInvoiceTime, tvInvoiceTimeDetail, tvInvoiceType,
              tvRemark, tvRemarkDetail);
    }
    // For instance, if only tv_remark is missing, the first eleven lookups pass and id is left at
    // tv_remark, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
