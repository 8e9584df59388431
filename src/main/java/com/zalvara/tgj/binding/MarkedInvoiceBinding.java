/*
 * Binds the marked-invoice screen under a FrameLayout root, exposing the invoice RecyclerView and
 * the LinearLayout with id no_list_data. inflate builds the tree and hands it to bind. bind looks
 * up three ids in order and throws a NullPointerException naming the first one absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MarkedInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noListData;

  @NonNull
  public final RecyclerView rvInvoiceMarked;

  /**
   * The rvInvoiceMarked view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView markedInvoiceList;

  private MarkedInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noListData, @NonNull RecyclerView rvInvoiceMarked,
      @NonNull TextView tvNoInventory) {
    this.rootView = rootView;
    this.noListData = noListData;
    this.rvInvoiceMarked = rvInvoiceMarked;
    this.markedInvoiceList = rvInvoiceMarked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkedInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marked_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkedInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.no_list_data;
      LinearLayout noListData = rootView.findViewById(id);
      if (noListData == null) {
        break missingId;
      }

      id = R.id.rv_invoice_marked;
      RecyclerView rvInvoiceMarked = rootView.findViewById(id);
      if (rvInvoiceMarked == null) {
        break missingId;
      }

      // tv_no_inventory must also be present; without it bind fails even though both public views
      // were found.
      id = R.id.tv_no_inventory;
      TextView tvNoInventory = rootView.findViewById(id);
      if (tvNoInventory == null) {
        break missingId;
      }

      return new MarkedInvoiceBinding((FrameLayout) rootView, noListData, rvInvoiceMarked,
          tvNoInventory);
    }
    // id holds the id set just before the break, so a missing rv_invoice_marked yields a name
    // ending in id/rv_invoice_marked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
