/*
 * Binds the asset-selection layout: a search toolbar include, an empty-or-error include, an asset
 * RecyclerView and a confirm TextView, plus a divider and a bottom layout that must exist. inflate
 * builds the root from R.layout.activity_selected_assets and defers to bind. bind checks six ids
 * in order, wraps the two include roots in SearchToolbarBinding and EmptyOrErrorBinding, and then
 * constructs the binding. The first absent id is named in a NullPointerException, and a root that
 * is not a ConstraintLayout raises ClassCastException.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectedAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Holds a nested binding rather than the include's root view, so callers go through
   * EmptyOrErrorBinding to reach views inside that include.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvSearchAsset;

  @NonNull
  public final SearchToolbarBinding toolbarSearch;

  @NonNull
  public final TextView tvConfirm;

  private SelectedAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull EmptyOrErrorBinding emptyOrErrorLayout, @NonNull LinearLayout llBottomLayout,
      @NonNull RecyclerView rvSearchAsset, @NonNull SearchToolbarBinding toolbarSearch,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvSearchAsset = rvSearchAsset;
    this.toolbarSearch = toolbarSearch;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, is what bind receives; when
    // attachToParent is true parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_selected_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedAssetsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      // The include root is fetched as a plain View because only its id is known at this level;
      // EmptyOrErrorBinding.bind runs only once it is found.
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      // A layout without ll_bottom_layout fails here, before rv_search_asset, toolbar_search or
      // tv_confirm are checked.
      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_asset;
      RecyclerView rvSearchAsset = rootView.findViewById(id);
      if (rvSearchAsset == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      View toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }
      SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two nested bindings go in the
      // emptyOrErrorLayout and toolbarSearch slots, not the raw views found by id.
      return new SelectedAssetsBinding((ConstraintLayout) rootView, bottomLine,
          binding_emptyOrErrorLayout, llBottomLayout, rvSearchAsset, binding_toolbarSearch,
          tvConfirm);
    }
    // Example: if only tv_confirm is absent, id still equals R.id.tv_confirm here and the message
    // ends with id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
