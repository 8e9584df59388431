/*
 * Gives typed, non-null handles to the views of the activity_mark_invoice_make layout: a
 * RecyclerView, a check box, a ConstraintLayout and three TextViews. Callers can inflate, which
 * builds the tree and passes its root to bind, or they can call bind on a tree they already have.
 * bind looks up every required id once, in a fixed order. It then either returns a binding whose
 * fields all point at views from that tree, or throws and names the first id it could not find.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MarkInvoiceMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkAllSelect;

  @NonNull
  public final ConstraintLayout rlBottomView;

  @NonNull
  public final RecyclerView rvInvoiceList;

  @NonNull
  public final TextView tvConfirmSubmit;

  @NonNull
  public final TextView tvInvoiceAmountTotal;

  @NonNull
  public final TextView tvInvoiceSelectNumber;

  /**
   * Private, so every instance comes from bind after all lookups have passed; appBar is a nested
   * binding built from the app bar view.
   */
  private MarkInvoiceMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBar, @NonNull AppCompatCheckBox checkAllSelect,
      @NonNull ConstraintLayout rlBottomView, @NonNull RecyclerView rvInvoiceList,
      @NonNull TextView tvConfirmSubmit, @NonNull TextView tvInvoiceAmountTotal,
      @NonNull TextView tvInvoiceSelectNumber) {
    this.rootView = rootView;
    this.checkAllSelect = checkAllSelect;
    this.rlBottomView = rlBottomView;
    this.rvInvoiceList = rvInvoiceList;
    this.tvConfirmSubmit = tvConfirmSubmit;
    this.tvInvoiceAmountTotal = tvInvoiceAmountTotal;
    this.tvInvoiceSelectNumber = tvInvoiceSelectNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkInvoiceMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkInvoiceMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand makes the returned root the
    // new view; LayoutInflater given true would return parent instead. parent is still passed so
    // the root gets layout params generated for it.
    View root = inflater.inflate(R.layout.activity_mark_invoice_make, parent, false);
    // Passing true with a null parent throws NullPointerException here, so parent may be null only
    // when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkInvoiceMakeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in alphabetical id order, so if both check_all_select and tv_confirm_submit are
    // absent, the exception names check_all_select.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so an exception it raises propagates
      // from here.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbar);

      id = R.id.check_all_select;
      AppCompatCheckBox checkAllSelect = rootView.findViewById(id);
      if (checkAllSelect == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      ConstraintLayout rlBottomView = rootView.findViewById(id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.rv_invoice_list;
      RecyclerView rvInvoiceList = rootView.findViewById(id);
      if (rvInvoiceList == null) {
        break missingId;
      }

      id = R.id.tv_confirm_submit;
      TextView tvConfirmSubmit = rootView.findViewById(id);
      if (tvConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount_total;
      TextView tvInvoiceAmountTotal = rootView.findViewById(id);
      if (tvInvoiceAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_invoice_select_number;
      TextView tvInvoiceSelectNumber = rootView.findViewById(id);
      if (tvInvoiceSelectNumber == null) {
        break missingId;
      }

      return new MarkInvoiceMakeBinding((ConstraintLayout) rootView, appBar, checkAllSelect,
          rlBottomView, rvInvoiceList, tvConfirmSubmit, tvInvoiceAmountTotal, tvInvoiceSelectNumber);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
