/*
 * Binds the submitted-settlement item layout into typed fields. inflate creates the view tree from
 * item_settle_submitted_layout, and bind resolves nine child views by ID, throwing on the first
 * one that is absent. Only seven of those views become fields, but tv_submit_time and
 * tv_tax_included_total are still required by bind, so removing either from the layout makes
 * binding fail. Callers reach the root through getRoot and the children through the public fields.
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

public final class SettleSubmittedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View submittedLine;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvReceiptNumber;

  @NonNull
  public final TextView tvSubmitTimeInfo;

  @NonNull
  public final TextView tvTaxIncludedTotalInfo;

  /**
   * Takes all nine looked-up views in the order bind finds them, and tvSubmitTime and
   * tvTaxIncludedTotal are accepted without being assigned. Several arguments share the TextView
   * type, so swapping positions here would still compile and wire the wrong views.
   */
  private SettleSubmittedItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View submittedLine, @NonNull TextView tvCheck, @NonNull TextView tvModify,
      @NonNull TextView tvReceiptNumber, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvSubmitTimeInfo, @NonNull TextView tvTaxIncludedTotal,
      @NonNull TextView tvTaxIncludedTotalInfo) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.submittedLine = submittedLine;
    this.tvCheck = tvCheck;
    this.tvModify = tvModify;
    this.tvReceiptNumber = tvReceiptNumber;
    this.tvSubmitTimeInfo = tvSubmitTimeInfo;
    this.tvTaxIncludedTotalInfo = tvTaxIncludedTotalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleSubmittedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while still using parent for layout params.
    // When attaching is asked for, it happens through addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_settle_submitted_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleSubmittedItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view. For
    // example, if tv_modify is absent, the block stops at the fourth lookup and the message
    // reports tv_modify's resource name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.submitted_line;
      View submittedLine = rootView.findViewById(id);
      if (submittedLine == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_receipt_number;
      TextView tvReceiptNumber = rootView.findViewById(id);
      if (tvReceiptNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time_info;
      TextView tvSubmitTimeInfo = rootView.findViewById(id);
      if (tvSubmitTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_tax_included_total;
      TextView tvTaxIncludedTotal = rootView.findViewById(id);
      if (tvTaxIncludedTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax_included_total_info;
      TextView tvTaxIncludedTotalInfo = rootView.findViewById(id);
      if (tvTaxIncludedTotalInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new SettleSubmittedItemBinding((ConstraintLayout) rootView, bottomLine, submittedLine,
          tvCheck, tvModify, tvReceiptNumber, tvSubmitTime, tvSubmitTimeInfo, tvTaxIncludedTotal,
          tvTaxIncludedTotalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
