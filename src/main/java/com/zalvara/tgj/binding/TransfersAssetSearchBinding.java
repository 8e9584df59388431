/*
 * Turns the activity_transfers_asset_search layout into one object holding typed references to its
 * views. inflate builds the view tree and passes its root to bind. bind looks up each required ID
 * in a fixed order and builds the binding only when every one is found; otherwise it throws. Two
 * of the looked-up views, the empty-or-error area and the search toolbar, are wrapped in their own
 * binding classes, so their children are reached through emptyOrErrorLayout and toolbarSearch.
 * Every field is final and set once, so a binding always refers to the views of exactly one
 * inflated tree.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the activity_transfers_asset_search layout.
 */
public final class TransfersAssetSearchBinding implements ViewBinding {
  /**
   * The same object that bind searched as rootView, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatCheckBox checkAllSelect;

  /**
   * The checkAllSelect view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatCheckBox allCheckBox;

  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final RelativeLayout rlBottomAssetWeight;

  @NonNull
  public final RelativeLayout rlSearchTypeLayout;

  @NonNull
  public final RecyclerView rvSearchAsset;

  /**
   * The rvSearchAsset view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView assetRecyclerView;

  @NonNull
  public final SearchToolbarBinding toolbarSearch;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearchModel;

  /**
   * Private and called only from bind, after every lookup has succeeded, so none of the arguments
   * can be null here.
   */
  private TransfersAssetSearchBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull AppCompatCheckBox checkAllSelect, @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
      @NonNull LinearLayout llBottomLayout, @NonNull RelativeLayout rlBottomAssetWeight,
      @NonNull RelativeLayout rlSearchTypeLayout, @NonNull RecyclerView rvSearchAsset,
      @NonNull SearchToolbarBinding toolbarSearch, @NonNull TextView tvConfirm,
      @NonNull TextView tvSearchModel, @NonNull TextView tvSelectNum) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.checkAllSelect = checkAllSelect;
    this.allCheckBox = checkAllSelect;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.llBottomLayout = llBottomLayout;
    this.rlBottomAssetWeight = rlBottomAssetWeight;
    this.rlSearchTypeLayout = rlSearchTypeLayout;
    this.rvSearchAsset = rvSearchAsset;
    this.assetRecyclerView = rvSearchAsset;
    this.toolbarSearch = toolbarSearch;
    this.tvConfirm = tvConfirm;
    this.tvSearchModel = tvSearchModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransfersAssetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: without a parent the inflater cannot turn the root's XML layout
    // attributes into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfersAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach set
    // to true it would return the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. The parent is still passed so the root gets layout params that suit
    // it.
    View root = inflater.inflate(R.layout.activity_transfers_asset_search, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout; this
      // requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersAssetSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, so reaching the return inside it means
    // all eleven views were found, and code after the block runs only after a break.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_all_select;
      AppCompatCheckBox checkAllSelect = rootView.findViewById(id);
      if (checkAllSelect == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      // The found view is wrapped in its nested binding straight away, before the remaining
      // lookups run, so whatever EmptyOrErrorBinding.bind does with it happens at this point in
      // the sequence.
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_asset_weight;
      RelativeLayout rlBottomAssetWeight = rootView.findViewById(id);
      if (rlBottomAssetWeight == null) {
        break missingId;
      }

      id = R.id.rl_search_type_layout;
      RelativeLayout rlSearchTypeLayout = rootView.findViewById(id);
      if (rlSearchTypeLayout == null) {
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

      id = R.id.tv_search_model;
      TextView tvSearchModel = rootView.findViewById(id);
      if (tvSearchModel == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException, not with the missing-ID message.
      return new TransfersAssetSearchBinding((ConstraintLayout) rootView, bottomLine,
          checkAllSelect, binding_emptyOrErrorLayout, llBottomLayout, rlBottomAssetWeight,
          rlSearchTypeLayout, rvSearchAsset, binding_toolbarSearch, tvConfirm, tvSearchModel,
          tvSelectNum);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so if tv_confirm
    // is the first view not found, the message ends in package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
