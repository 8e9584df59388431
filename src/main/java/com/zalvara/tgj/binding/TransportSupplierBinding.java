/*
 * Binds the activity_transport_supplier layout and exposes its empty/error view and supplier
 * RecyclerView. bind finds the EmptyOrErrorLayout first, then the toolbar include with id
 * inc_toolbar, which it wraps in an AppBarToolbarBinding, and then the list. The first id that
 * resolves to null is named in the thrown exception.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class TransportSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A custom view looked up directly, not a nested binding, so callers use its own API through
   * this field.
   */
  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView supplierList;

  private TransportSupplierBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull RecyclerView supplierList) {
    this.rootLayout = rootLayout;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.supplierList = supplierList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TransportSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_transport_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportSupplierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Two exit paths share one throw. The first and last lookups break out explicitly, while a
    // missing inc_toolbar skips its if block and leaves the labeled block normally, with id still
    // set to inc_toolbar.
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      View appBarLayout;
      id = R.id.inc_toolbar;
      appBarLayout = rootView.findViewById(id);
      if (appBarLayout != null) {
        AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

        id = R.id.rv_transport_supplier_list;
        RecyclerView supplierList = rootView.findViewById(id);
        if (supplierList == null) {
          break missingId;
        }

        // The cast needs the layout root to be a ConstraintLayout.
        return new TransportSupplierBinding((ConstraintLayout) rootView, emptyOrErrorLayout,
            binding_appBarLayout, supplierList);
      }
    }
    // id is the first id that failed in lookup order, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
