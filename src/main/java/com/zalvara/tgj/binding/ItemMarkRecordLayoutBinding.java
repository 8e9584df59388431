/*
 * Inflates or wraps the mark-record item layout, which pairs a label view with a detail view for
 * invoice number, remark, total, owner, result and time. Only the detail views are exposed as
 * fields; the remark detail is an EditText, while the other details are TextViews. bind walks
 * twelve ids in label-then-detail order and throws NullPointerException naming the first absent
 * one.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemMarkRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceNumberDetail;

  /**
   * Typed as EditText because bind casts the tv_invoice_remark_detail view to EditText; a plain
   * TextView under that id throws ClassCastException.
   */
  @NonNull
  public final EditText invoiceRemarkDetail;

  @NonNull
  public final TextView invoiceTotalDetail;

  @NonNull
  public final TextView markOwnerDetail;

  @NonNull
  public final TextView markResultDetail;

  @NonNull
  public final TextView markTimeDetail;

  private ItemMarkRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarkRecord, @NonNull TextView invoiceNumber,
      @NonNull TextView invoiceNumberDetail, @NonNull TextView invoiceRemark,
      @NonNull EditText invoiceRemarkDetail, @NonNull TextView invoiceTotal,
      @NonNull TextView invoiceTotalDetail, @NonNull TextView markOwner,
      @NonNull TextView markOwnerDetail, @NonNull TextView markResult,
      @NonNull TextView markResultDetail, @NonNull TextView markTime,
      @NonNull TextView markTimeDetail) {
    this.rootView = rootView;
    this.invoiceNumberDetail = invoiceNumberDetail;
    this.invoiceRemarkDetail = invoiceRemarkDetail;
    this.invoiceTotalDetail = invoiceTotalDetail;
    this.markOwnerDetail = markOwnerDetail;
    this.markResultDetail = markResultDetail;
    this.markTimeDetail = markTimeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; the root joins the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkRecordLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // clMarkRecord is the root itself and is taken before id is first assigned; this works because
    // every break follows an assignment to id, so id is always set when the block is left early.
    missingId: {
      ConstraintLayout clMarkRecord = (ConstraintLayout) rootView;

      // Checks go label then detail for each pair; if tv_invoice_total_detail is missing, the five
      // ids before it were found and the message names tv_invoice_total_detail.
      id = R.id.tv_invoice_number;
      TextView invoiceNumber = (TextView) rootView.findViewById(id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number_detail;
      TextView invoiceNumberDetail = (TextView) rootView.findViewById(id);
      if (invoiceNumberDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_remark;
      TextView invoiceRemark = (TextView) rootView.findViewById(id);
      if (invoiceRemark == null) {
        break missingId;
      }

      id = R.id.tv_invoice_remark_detail;
      EditText invoiceRemarkDetail = (EditText) rootView.findViewById(id);
      if (invoiceRemarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total;
      TextView invoiceTotal = (TextView) rootView.findViewById(id);
      if (invoiceTotal == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total_detail;
      TextView invoiceTotalDetail = (TextView) rootView.findViewById(id);
      if (invoiceTotalDetail == null) {
        break missingId;
      }

      id = R.id.tv_mark_owner;
      TextView markOwner = (TextView) rootView.findViewById(id);
      if (markOwner == null) {
        break missingId;
      }

      id = R.id.tv_mark_owner_detail;
      TextView markOwnerDetail = (TextView) rootView.findViewById(id);
      if (markOwnerDetail == null) {
        break missingId;
      }

      id = R.id.tv_mark_result;
      TextView markResult = (TextView) rootView.findViewById(id);
      if (markResult == null) {
        break missingId;
      }

      id = R.id.tv_mark_result_detail;
      TextView markResultDetail = (TextView) rootView.findViewById(id);
      if (markResultDetail == null) {
        break missingId;
      }

      id = R.id.tv_mark_time;
      TextView markTime = (TextView) rootView.findViewById(id);
      if (markTime == null) {
        break missingId;
      }

      id = R.id.tv_mark_time_detail;
      TextView markTimeDetail = (TextView) rootView.findViewById(id);
      if (markTimeDetail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new ItemMarkRecordLayoutBinding((ConstraintLayout) rootView, clMarkRecord, invoiceNumber,
          invoiceNumberDetail, invoiceRemark, invoiceRemarkDetail, invoiceTotal, invoiceTotalDetail,
          markOwner, markOwnerDetail, markResult, markResultDetail, markTime, markTimeDetail);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
