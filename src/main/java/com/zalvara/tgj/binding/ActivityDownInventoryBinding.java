/*
 * View binding for the activity_down_inventory layout, built by inflate and then bind. bind checks
 * ten views in a fixed, alphabetical order and hands the included inventory layout to
 * MachineAssetTypeBinding. It passes everything to the private constructor, which keeps the root
 * and four of them as fields. A missing view ends in a NullPointerException naming the first
 * absent id.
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

public final class ActivityDownInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of the included layout, not a plain View; reach its inner views through
   * it.
   */
  @NonNull
  public final MachineAssetTypeBinding inventoryInfo;

  @NonNull
  public final View listLine;

  @NonNull
  public final RecyclerView rvInventoryAssetList;

  @NonNull
  public final TextView tvListTitleSearch;

  private ActivityDownInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout createTransferOrderToolbar,
      @NonNull MachineAssetTypeBinding inventoryInfo, @NonNull View listLine,
      @NonNull LinearLayout llTransfersInfo, @NonNull RelativeLayout rlListTitle,
      @NonNull RelativeLayout rlStickyLayout, @NonNull RecyclerView rvInventoryAssetList,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvListTitleSearch) {
    this.rootView = rootView;
    this.inventoryInfo = inventoryInfo;
    this.listLine = listLine;
    this.rvInventoryAssetList = rvInventoryAssetList;
    this.tvListTitleSearch = tvListTitleSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but the view is attached only in the step below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_down_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // Each typed lookup throws ClassCastException if the view under the id has another class,
      // e.g. a plain View where AppBarLayout is expected.
      id = R.id.create_transfer_order_toolbar;
      AppBarLayout createTransferOrderToolbar = rootView.findViewById(id);
      if (createTransferOrderToolbar == null) {
        break missingId;
      }

      // The include's id is inventory_info_include_layout, although the field is named
      // inventoryInfo.
      id = R.id.inventory_info_include_layout;
      View inventoryInfo = rootView.findViewById(id);
      if (inventoryInfo == null) {
        break missingId;
      }
      // The included root is bound right away, before the remaining lookups run.
      MachineAssetTypeBinding binding_inventoryInfo = MachineAssetTypeBinding.bind(inventoryInfo);

      // listLine is taken as a plain View, so any view class under list_line passes.
      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.ll_transfers_info;
      LinearLayout llTransfersInfo = rootView.findViewById(id);
      if (llTransfersInfo == null) {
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

      id = R.id.rv_inventory_asset_list;
      RecyclerView rvInventoryAssetList = rootView.findViewById(id);
      if (rvInventoryAssetList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The expected type is the androidx Toolbar from the imports, not the framework one, so a
      // framework Toolbar under this id fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_list_title_search;
      TextView tvListTitleSearch = rootView.findViewById(id);
      if (tvListTitleSearch == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the order of the
      // lookups; the cast requires the layout's root to be a ConstraintLayout.
      return new ActivityDownInventoryBinding((ConstraintLayout) rootView,
          createTransferOrderToolbar, binding_inventoryInfo, listLine, llTransfersInfo, rlListTitle,
          rlStickyLayout, rvInventoryAssetList, title, toolbar, tvListTitleSearch);
    }
    // getResourceName gives the package:id/name form, e.g. ending in id/rv_inventory_asset_list
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
