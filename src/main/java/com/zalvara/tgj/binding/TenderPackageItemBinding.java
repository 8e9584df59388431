/*
 * Holds the text and divider views of one tender-package row so callers can reach them without
 * repeated lookups. inflate creates the row from item_tender_package_layout and then calls bind.
 * bind checks nine required IDs in order and builds the binding only if all are found, throwing on
 * the first absent one.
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

/**
 * Fields are final and set only by the private constructor that bind calls, so each instance stays
 * bound to a single view tree.
 */
public final class TenderPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvCandidateRanking;

  @NonNull
  public final TextView tvCandidateSupplierName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLeft1Line;

  @NonNull
  public final View viewLeft2Line;

  @NonNull
  public final View viewLeft3Line;

  @NonNull
  public final View viewLeft4Line;

  @NonNull
  public final View viewTopLine;

  private TenderPackageItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvCandidateRanking, @NonNull TextView tvCandidateSupplierName,
      @NonNull TextView tvNo, @NonNull View viewBottomLine, @NonNull View viewLeft1Line,
      @NonNull View viewLeft2Line, @NonNull View viewLeft3Line, @NonNull View viewLeft4Line,
      @NonNull View viewTopLine) {
    this.root = root;
    this.tvCandidateRanking = tvCandidateRanking;
    this.tvCandidateSupplierName = tvCandidateSupplierName;
    this.tvNo = tvNo;
    this.viewBottomLine = viewBottomLine;
    this.viewLeft1Line = viewLeft1Line;
    this.viewLeft2Line = viewLeft2Line;
    this.viewLeft3Line = viewLeft3Line;
    this.viewLeft4Line = viewLeft4Line;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TenderPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false for attaching, so the returned view is the row's root.
    // Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_tender_package_layout, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderPackageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out of this block to the throw after it, with id holding the failed ID.
    // The normal path leaves only through the return at its end.
    missingId: {
      // Names are checked in alphabetical order. If tv_no and view_top_line were both missing, the
      // message would name tv_no.
      id = R.id.tv_candidate_ranking;
      TextView tvCandidateRanking = rootView.findViewById(id);
      if (tvCandidateRanking == null) {
        break missingId;
      }

      id = R.id.tv_candidate_supplier_name;
      TextView tvCandidateSupplierName = rootView.findViewById(id);
      if (tvCandidateSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_left1_line;
      View viewLeft1Line = rootView.findViewById(id);
      if (viewLeft1Line == null) {
        break missingId;
      }

      id = R.id.view_left2_line;
      View viewLeft2Line = rootView.findViewById(id);
      if (viewLeft2Line == null) {
        break missingId;
      }

      id = R.id.view_left3_line;
      View viewLeft3Line = rootView.findViewById(id);
      if (viewLeft3Line == null) {
        break missingId;
      }

      id = R.id.view_left4_line;
      View viewLeft4Line = rootView.findViewById(id);
      if (viewLeft4Line == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type raises ClassCastException here
      // after all nine lookups have passed.
      return new TenderPackageItemBinding((ConstraintLayout) rootView, tvCandidateRanking,
          tvCandidateSupplierName, tvNo, viewBottomLine, viewLeft1Line, viewLeft2Line,
          viewLeft3Line, viewLeft4Line, viewTopLine);
    }
    // id is the first ID not found. getResourceName renders it as package:type/name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
