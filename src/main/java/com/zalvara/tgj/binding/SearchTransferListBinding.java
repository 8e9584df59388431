/*
 * Holds direct references to the three required children of activity_search_transfer_list: a list
 * view plus two included sections, each wrapped in its own binding. inflate builds the tree and
 * passes its root to bind, which looks up the IDs in order and throws on the first missing one.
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

public final class SearchTransferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvSearchAsset;

  @NonNull
  public final SearchToolbarBinding toolbarSearch;

  /**
   * Reached only from bind after all three lookups succeed, so no argument is null.
   */
  private SearchTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyOrErrorBinding emptyOrErrorLayout, @NonNull RecyclerView rvSearchAsset,
      @NonNull SearchToolbarBinding toolbarSearch) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvSearchAsset = rvSearchAsset;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root, not parent; parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_search_transfer_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTransferListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters for error reporting: if both the include and the list are absent, only
    // empty_or_error_layout is named, because the first break ends the search.
    missingId: {
      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      id = R.id.rv_search_asset;
      RecyclerView rvSearchAsset = rootView.findViewById(id);
      if (rvSearchAsset == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      View toolbarSearch;
      toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // The toolbar include is exposed only through SearchToolbarBinding; the raw view goes no
      // further.
      SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

      // The ConstraintLayout cast runs after all lookups, so a root of another type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new SearchTransferListBinding((ConstraintLayout) rootView,
          binding_emptyOrErrorLayout, rvSearchAsset, binding_toolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
