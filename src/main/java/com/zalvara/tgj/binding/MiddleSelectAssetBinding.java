/*
 * Binds the views of R.layout.activity_middle_select_asset: a search toolbar, a search type row,
 * an asset RecyclerView, a bottom confirm area and an empty-or-error area. inflate builds the tree
 * and bind resolves each id in order, wrapping the search toolbar and the empty-or-error area in
 * nested bindings before handing everything to the private constructor. The first id that cannot
 * be found stops the process with a NullPointerException naming it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MiddleSelectAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout searchTypeLayout;

  /**
   * assetList is only located here, under rv_search_asset; this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView assetList;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView tvSearchModel;

  /**
   * The tvSearchModel view under the name some callers read it by.
   */
  @NonNull
  public final TextView searchModelView;

  /**
   * Called only from bind once all eight lookups succeed. rlSearchTypeLayout and toolbarSearch are
   * stored under the names searchTypeLayout and searchToolbar.
   */
  private MiddleSelectAssetBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout rlSearchTypeLayout,
      @NonNull RecyclerView assetList, @NonNull SearchToolbarBinding toolbarSearch,
      @NonNull TextView confirmView, @NonNull TextView tvSearchModel) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.searchTypeLayout = rlSearchTypeLayout;
    this.assetList = assetList;
    this.searchToolbar = toolbarSearch;
    this.confirmView = confirmView;
    this.tvSearchModel = tvSearchModel;
    this.searchModelView = tvSearchModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleSelectAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleSelectAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_middle_select_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleSelectAssetBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named.
    int id;
    // A break from any failed check skips the constructor call and lands on the error path, where
    // id still holds the id that failed.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      // EmptyOrErrorBinding.bind runs its own lookups on this subtree and throws in the same
      // message format if empty_tip_tv or img is missing. The error can therefore name an id from
      // the nested layout rather than from this one.
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      id = R.id.ll_bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_type_layout;
      RelativeLayout rlSearchTypeLayout = rootView.findViewById(id);
      if (rlSearchTypeLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_asset;
      RecyclerView assetList = rootView.findViewById(id);
      if (assetList == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      View toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // The search toolbar is wrapped in its own binding as soon as it is found. An exception from
      // that bind propagates before tv_confirm and tv_search_model are checked.
      SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

      id = R.id.tv_confirm;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_search_model;
      TextView tvSearchModel = rootView.findViewById(id);
      if (tvSearchModel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new MiddleSelectAssetBinding((ConstraintLayout) rootView, bottomLine,
          binding_emptyOrErrorLayout, bottomLayout, rlSearchTypeLayout, assetList,
          binding_toolbarSearch, confirmView, tvSearchModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
