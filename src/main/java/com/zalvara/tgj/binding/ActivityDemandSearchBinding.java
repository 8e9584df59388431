/*
 * Binds a search screen whose root is a ConstraintLayout: an EmptyOrErrorLayout, a RecyclerView
 * for results, and an included toolbar exposed through its own SearchToolbarBinding. inflate
 * creates the tree and calls bind. bind resolves the two direct views, then finds the include's
 * root and delegates it to the nested binding.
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

public final class ActivityDemandSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView demandList;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  private ActivityDemandSearchBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull RecyclerView demandList,
      @NonNull SearchToolbarBinding searchToolbar) {
    this.root = root;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.demandList = demandList;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDemandSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(R.id.empty_or_error_layout);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_demand_list;
      RecyclerView demandList = rootView.findViewById(R.id.rv_demand_list);
      if (demandList == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      // The include is found as a plain View. The null check here covers only the include's root;
      // views inside it are handled by SearchToolbarBinding.bind.
      View toolbarSearch = rootView.findViewById(R.id.toolbar_search);
      if (toolbarSearch == null) {
        break missingId;
      }
      SearchToolbarBinding searchToolbar = SearchToolbarBinding.bind(toolbarSearch);

      // A binding is returned only after the nested toolbar binding has been built, so
      // searchToolbar is never null.
      return new ActivityDemandSearchBinding((ConstraintLayout) rootView, emptyOrErrorLayout,
          demandList, searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDemandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_demand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
