/*
 * Binds the fragment_unmark_invoice layout, a FrameLayout holding a RecyclerView and an
 * empty-state LinearLayout. inflate builds the tree and delegates to bind. bind resolves the three
 * required IDs in order and throws a NullPointerException naming the first missing one, so a
 * binding always has all its views present.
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

public final class UnmarkInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noListData;

  @NonNull
  public final RecyclerView rvInvoiceUnmark;

  /**
   * Called only from bind once every lookup has succeeded, so both stored fields are non-null.
   */
  private UnmarkInvoiceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout noListData,
      @NonNull RecyclerView rvInvoiceUnmark, @NonNull TextView tvNoInventory) {
    this.rootView = rootView;
    this.noListData = noListData;
    this.rvInvoiceUnmark = rvInvoiceUnmark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the new root to parent only when attachToParent is true, which requires parent to be
   * non-null in that case.
   */
  @NonNull
  public static UnmarkInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unmark_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id tracks the latest one. If both no_list_data and
   * tv_no_inventory are missing, the message names no_list_data.
   */
  @NonNull
  public static UnmarkInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.no_list_data;
      LinearLayout noListData = rootView.findViewById(id);
      if (noListData == null) {
        break missingId;
      }

      id = R.id.rv_invoice_unmark;
      RecyclerView rvInvoiceUnmark = rootView.findViewById(id);
      if (rvInvoiceUnmark == null) {
        break missingId;
      }

      id = R.id.tv_no_inventory;
      TextView tvNoInventory = rootView.findViewById(id);
      if (tvNoInventory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new UnmarkInvoiceBinding((FrameLayout) rootView, noListData, rvInvoiceUnmark,
          tvNoInventory);
    }
    // Reached only after a break; getResourceName gives the failed ID's full name, such as one
    // ending in id/rv_invoice_unmark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
