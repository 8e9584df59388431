/*
 * Gives typed references to the views of the activity_start_inventory layout, including a
 * RecyclerView and an included layout bound through MachineAssetTypeBinding. Either inflate
 * overload builds the view tree and passes its root to bind, and bind also accepts an existing
 * root. bind checks each required view by ID in a fixed order. It throws a NullPointerException
 * naming the first absent view, so a returned binding has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class StartInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View llBottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View imageStatus1;

  @NonNull
  public final View imageStatus2;

  /**
   * Binding for the included layout, made by passing the view found under
   * inventory_info_include_layout to MachineAssetTypeBinding.bind.
   */
  @NonNull
  public final MachineAssetTypeBinding inventoryInfoInclude;

  @NonNull
  public final RelativeLayout layoutStatus1;

  @NonNull
  public final RelativeLayout layoutStatus2;

  @NonNull
  public final LinearLayout noListData;

  @NonNull
  public final RecyclerView rvInventoryAssetList;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView tvInventoryFinish;

  @NonNull
  public final TextView tvListTitleSearch;

  @NonNull
  public final TextView tvNoInventory;

  /**
   * Private, so instances come only from bind. Its parameter order must match the final call in
   * bind, because several TextView, LinearLayout and RelativeLayout parameters could be swapped
   * without a compile error.
   */
  private StartInventoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppBarLayout createTransferOrderToolbar, @NonNull View imageStatus1,
      @NonNull View imageStatus2, @NonNull MachineAssetTypeBinding inventoryInfoInclude,
      @NonNull RelativeLayout layoutStatus1, @NonNull RelativeLayout layoutStatus2,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTransfersInfo,
      @NonNull LinearLayout noListData, @NonNull RelativeLayout rlListTitle,
      @NonNull RelativeLayout rlStickyLayout, @NonNull RecyclerView rvInventoryAssetList,
      @NonNull TextView status1, @NonNull TextView status2, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvInventoryFinish,
      @NonNull TextView tvListTitleSearch, @NonNull TextView tvNoInventory) {
    this.rootView = rootView;
    this.llBottomLayout = rootView.findViewById(R.id.ll_bottom_layout);
    this.bottomLine = bottomLine;
    this.imageStatus1 = imageStatus1;
    this.imageStatus2 = imageStatus2;
    this.inventoryInfoInclude = inventoryInfoInclude;
    this.layoutStatus1 = layoutStatus1;
    this.layoutStatus2 = layoutStatus2;
    this.noListData = noListData;
    this.rvInventoryAssetList = rvInventoryAssetList;
    this.status1 = status1;
    this.status2 = status2;
    this.tvInventoryFinish = tvInventoryFinish;
    this.tvListTitleSearch = tvListTitleSearch;
    this.tvNoInventory = tvNoInventory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, since attachToRoot is false; adding to parent
    // happens below.
    View root = inflater.inflate(R.layout.activity_start_inventory, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartInventoryBinding bind(@NonNull View rootView) {
    // After any break, this holds the ID whose lookup returned null, which the message uses.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // Typed as AppBarLayout, so this ID must name a view of that class, or the assignment throws
      // ClassCastException.
      id = R.id.create_transfer_order_toolbar;
      AppBarLayout createTransferOrderToolbar = rootView.findViewById(id);
      if (createTransferOrderToolbar == null) {
        break missingId;
      }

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

      // The ID looked up is inventory_info_include_layout; the view found there is the root passed
      // to MachineAssetTypeBinding.bind.
      id = R.id.inventory_info_include_layout;
      View inventoryInfoInclude = rootView.findViewById(id);
      if (inventoryInfoInclude == null) {
        break missingId;
      }
      // Binding happens right after the include is found, so a failure here stops the remaining
      // lookups.
      MachineAssetTypeBinding binding_inventoryInfoInclude = MachineAssetTypeBinding.bind(inventoryInfoInclude);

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

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_transfers_info;
      LinearLayout llTransfersInfo = rootView.findViewById(id);
      if (llTransfersInfo == null) {
        break missingId;
      }

      id = R.id.no_list_data;
      LinearLayout noListData = rootView.findViewById(id);
      if (noListData == null) {
        break missingId;
      }

      id = R.id.rl_list_title;
      RelativeLayout rlListTitle = rootView.findViewById(id);
      if (rlListTitle == null) {
        break missingId;
      }

      id = R.id.rl_sticky_layout;
      RelativeLayout rlStickyLayout = rootView.findViewById(id);
      if (rlStickyLayout == null) {
        break missingId;
      }

      // Must be a RecyclerView, since findViewById's result is cast to that type on assignment.
      id = R.id.rv_inventory_asset_list;
      RecyclerView rvInventoryAssetList = rootView.findViewById(id);
      if (rvInventoryAssetList == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Typed as the androidx.appcompat Toolbar, so a view of another toolbar class under this ID
      // fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_inventory_finish;
      TextView tvInventoryFinish = rootView.findViewById(id);
      if (tvInventoryFinish == null) {
        break missingId;
      }

      id = R.id.tv_list_title_search;
      TextView tvListTitleSearch = rootView.findViewById(id);
      if (tvListTitleSearch == null) {
        break missingId;
      }

      // Example: if every other view exists but tv_no_inventory is absent, this is the last check
      // to break, and the message names R.id.tv_no_inventory.
      id = R.id.tv_no_inventory;
      TextView tvNoInventory = rootView.findViewById(id);
      if (tvNoInventory == null) {
        break missingId;
      }

      // Reached only when all lookups pass; the root must itself be a ConstraintLayout for this
      // cast to succeed.
      return new StartInventoryBinding((ConstraintLayout) rootView, bottomLine,
          createTransferOrderToolbar, imageStatus1, imageStatus2, binding_inventoryInfoInclude,
          layoutStatus1, layoutStatus2, llBottomLayout, llTransfersInfo, noListData,
          rlListTitle, rlStickyLayout, rvInventoryAssetList, status1, status2, title, toolbar,
          tvInventoryFinish, tvListTitleSearch, tvNoInventory);
    }
    // The failing ID becomes its resource name for the message, and getResourceName throws
    // Resources.NotFoundException if the ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
