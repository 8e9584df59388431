/*
 * Wraps the inflated activity_manager_assets_parameter layout in a holder whose final fields point
 * straight at its child views, so callers skip repeated findViewById calls. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required ID in a
 * fixed order and calls the private constructor only when all of them are found. The first missing
 * ID stops the lookup and is reported by resource name in a NullPointerException. The included
 * empty-or-error section is exposed as its own EmptyOrErrorBinding rather than as a raw view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

/**
 * Every field is final and set once in the constructor, and bind is the only path that creates an
 * instance, so a binding never changes after it is built.
 */
public final class ManagerAssetsParameterBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as RelativeLayout because bind casts the root to that type;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * The backBtn view under the name some callers read it by.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolLayout;

  /**
   * Holds the binding built over the included section, so its children are reached through this
   * object instead of through findViewById on the root.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View imageStatus1;

  @NonNull
  public final View imageStatus2;

  @NonNull
  public final RelativeLayout layoutStatus1;

  @NonNull
  public final RelativeLayout layoutStatus2;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final RelativeLayout rlAssetPopLayout;

  /**
   * The rlAssetPopLayout view under the name some callers read it by.
   */
  @NonNull
  public final RelativeLayout assetPopLayout;

  @NonNull
  public final RelativeLayout rlMachinePopLayout;

  /**
   * The rlMachinePopLayout view under the name some callers read it by.
   */
  @NonNull
  public final RelativeLayout machinePopLayout;

  @NonNull
  public final RecyclerView rvAssetParameter;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final LinearLayout statusRoot;

  @NonNull
  public final TextView tvAssetSearch;

  @NonNull
  public final TextView tvAssetStatus;

  @NonNull
  public final TextView tvAssetType;

  @NonNull
  public final TextView tvMachineAllSource;

  @NonNull
  public final TextView tvMachineSearch;

  @NonNull
  public final AppCompatTextView tvSwitchView;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each argument is
   * non-null when it arrives.
   */
  private ManagerAssetsParameterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backBtn,
      @NonNull CollapsingToolbarLayout collapsingToolLayout,
      @NonNull EmptyOrErrorBinding emptyOrErrorLayout, @NonNull View imageStatus1,
      @NonNull View imageStatus2, @NonNull RelativeLayout layoutStatus1,
      @NonNull RelativeLayout layoutStatus2, @NonNull AppCompatTextView rightText,
      @NonNull RelativeLayout rlAssetPopLayout, @NonNull RelativeLayout rlMachinePopLayout,
      @NonNull RecyclerView rvAssetParameter, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView status1, @NonNull TextView status2, @NonNull LinearLayout statusRoot,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvAssetSearch,
      @NonNull TextView tvAssetStatus, @NonNull TextView tvAssetType,
      @NonNull TextView tvMachineAllSource, @NonNull TextView tvMachineSearch,
      @NonNull AppCompatTextView tvSwitchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.backButton = backBtn;
    this.collapsingToolLayout = collapsingToolLayout;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.imageStatus1 = imageStatus1;
    this.imageStatus2 = imageStatus2;
    this.layoutStatus1 = layoutStatus1;
    this.layoutStatus2 = layoutStatus2;
    this.rightText = rightText;
    this.rlAssetPopLayout = rlAssetPopLayout;
    this.assetPopLayout = rlAssetPopLayout;
    this.rlMachinePopLayout = rlMachinePopLayout;
    this.machinePopLayout = rlMachinePopLayout;
    this.rvAssetParameter = rvAssetParameter;
    this.smartRefresh = smartRefresh;
    this.status1 = status1;
    this.status2 = status2;
    this.statusRoot = statusRoot;
    this.tvAssetSearch = tvAssetSearch;
    this.tvAssetStatus = tvAssetStatus;
    this.tvAssetType = tvAssetType;
    this.tvMachineAllSource = tvMachineAllSource;
    this.tvMachineSearch = tvMachineSearch;
    this.tvSwitchView = tvSwitchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout parameters from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ManagerAssetsParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerAssetsParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout parameters,
    // while inflate still returns the layout's own root rather than parent. That root is the view
    // bind must search and cast.
    View root = inflater.inflate(R.layout.activity_manager_assets_parameter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by ID, so the caller may pass any view whose subtree
   * holds this layout, but the view itself must be a RelativeLayout or the final cast fails.
   */
  @NonNull
  public static ManagerAssetsParameterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // break missingId jumps past the return to the throw, and lookups run in the order below. With
    // back_btn absent, app_bar_layout is found, id is set to back_btn, the break fires and no
    // later ID is checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_layout;
      CollapsingToolbarLayout collapsingToolLayout = rootView.findViewById(id);
      if (collapsingToolLayout == null) {
        break missingId;
      }

      // The included section is fetched by its include ID and bound at once below, before the
      // remaining lookups run.
      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      // Only the wrapping binding is kept; the raw view is passed to EmptyOrErrorBinding.bind and
      // not stored here.
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      id = R.id.image_status_1;
      View imageStatus1 = rootView.findViewById(id);
      if (imageStatus1 == null) {
        break missingId;
      }

      id = R.id.image_status_2;
      View imageStatus2 = rootView.findViewById(id);
      if (imageStatus2 == null) {
        break missingId;
      }

      id = R.id.layout_status_1;
      RelativeLayout layoutStatus1 = rootView.findViewById(id);
      if (layoutStatus1 == null) {
        break missingId;
      }

      id = R.id.layout_status_2;
      RelativeLayout layoutStatus2 = rootView.findViewById(id);
      if (layoutStatus2 == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rl_asset_pop_layout;
      RelativeLayout rlAssetPopLayout = rootView.findViewById(id);
      if (rlAssetPopLayout == null) {
        break missingId;
      }

      id = R.id.rl_machine_pop_layout;
      RelativeLayout rlMachinePopLayout = rootView.findViewById(id);
      if (rlMachinePopLayout == null) {
        break missingId;
      }

      id = R.id.rv_asset_parameter;
      RecyclerView rvAssetParameter = rootView.findViewById(id);
      if (rvAssetParameter == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_root;
      LinearLayout statusRoot = rootView.findViewById(id);
      if (statusRoot == null) {
        break missingId;
      }

      // title and toolbar are required here like every other ID: a layout without them makes bind
      // throw.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_asset_search;
      TextView tvAssetSearch = rootView.findViewById(id);
      if (tvAssetSearch == null) {
        break missingId;
      }

      id = R.id.tv_asset_status;
      TextView tvAssetStatus = rootView.findViewById(id);
      if (tvAssetStatus == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView tvAssetType = rootView.findViewById(id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tv_machine_all_source;
      TextView tvMachineAllSource = rootView.findViewById(id);
      if (tvMachineAllSource == null) {
        break missingId;
      }

      id = R.id.tv_machine_search;
      TextView tvMachineSearch = rootView.findViewById(id);
      if (tvMachineSearch == null) {
        break missingId;
      }

      id = R.id.tv_switch_view;
      AppCompatTextView tvSwitchView = rootView.findViewById(id);
      if (tvSwitchView == null) {
        break missingId;
      }

      // Reached only when every ID resolved. The RelativeLayout cast happens last, so a root of
      // another type throws ClassCastException only after all lookups succeed.
      return new ManagerAssetsParameterBinding((RelativeLayout) rootView, appBarLayout, backBtn,
          collapsingToolLayout, binding_emptyOrErrorLayout, imageStatus1, imageStatus2,
          layoutStatus1, layoutStatus2, rightText, rlAssetPopLayout, rlMachinePopLayout,
          rvAssetParameter, smartRefresh, status1, status2, statusRoot, title, toolbar,
          tvAssetSearch, tvAssetStatus, tvAssetType, tvMachineAllSource, tvMachineSearch,
          tvSwitchView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message reads
    // as the XML ID; it is only called on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
