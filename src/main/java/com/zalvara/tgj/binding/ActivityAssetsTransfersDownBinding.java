/*
 * Binds the asset transfer screen, whose root is a ConstraintLayout, including three included
 * sub-layouts that get their own binding objects. Inflate and bind follow the same route as the
 * other bindings. Every id is looked up in a set order, and included roots are handed to
 * LoadingInfoBinding, DriverInfoBinding or TransferDetailBinding as soon as they are found. The
 * first absent id stops everything with a NullPointerException, and once built, the fields point
 * at the same views for as long as the binding is kept.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.assets.transfers.view.StickyScrollView;

public final class ActivityAssetsTransfersDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final AppCompatImageView imgJoinMiddleTransfer;

  @NonNull
  public final ImageView imgShare;

  /**
   * Two fields share the LoadingInfoBinding type. Each wraps a different include root,
   * inc_down_info_model and inc_loading_info_model, so their views are separate.
   */
  @NonNull
  public final LoadingInfoBinding incDownInfoModel;

  @NonNull
  public final LoadingInfoBinding incLoadingInfoModel;

  @NonNull
  public final View listLine;

  /**
   * Bound from the id machine_transfers_driver_info_include_layout, which is longer than the field
   * name.
   */
  @NonNull
  public final DriverInfoBinding machineTransfersDriverInfo;

  @NonNull
  public final RecyclerView rvCreateTransferAssetList;

  /**
   * bind only checks that a view exists under sticky_nested_scroll and that it can be assigned to
   * StickyScrollView.
   */
  @NonNull
  public final StickyScrollView stickyNestedScroll;

  @NonNull
  public final TransferDetailBinding transfersInfoIncludeLayout;

  @NonNull
  public final TextView tvListTitleMachineAssets;

  @NonNull
  public final TextView tvListTitleSearch;

  @NonNull
  public final WebView webSave;

  /**
   * Called only from bind once every lookup and nested bind has finished. The fields receive the
   * nested binding objects, not the raw include root views.
   */
  private ActivityAssetsTransfersDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout createTransferOrderToolbar, @NonNull ImageView imgBack,
      @NonNull ImageView imgHistory, @NonNull AppCompatImageView imgJoinMiddleTransfer,
      @NonNull ImageView imgShare, @NonNull LoadingInfoBinding incDownInfoModel,
      @NonNull LoadingInfoBinding incLoadingInfoModel, @NonNull View listLine,
      @NonNull LinearLayout llTransfersInfo,
      @NonNull DriverInfoBinding machineTransfersDriverInfo,
      @NonNull RelativeLayout rlListTitle, @NonNull RelativeLayout rlStickyLayout,
      @NonNull RecyclerView rvCreateTransferAssetList,
      @NonNull StickyScrollView stickyNestedScroll, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TransferDetailBinding transfersInfoIncludeLayout,
      @NonNull TextView tvListTitleMachineAssets, @NonNull TextView tvListTitleSearch,
      @NonNull WebView webSave) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.imgJoinMiddleTransfer = imgJoinMiddleTransfer;
    this.imgShare = imgShare;
    this.incDownInfoModel = incDownInfoModel;
    this.incLoadingInfoModel = incLoadingInfoModel;
    this.listLine = listLine;
    this.machineTransfersDriverInfo = machineTransfersDriverInfo;
    this.rvCreateTransferAssetList = rvCreateTransferAssetList;
    this.stickyNestedScroll = stickyNestedScroll;
    this.transfersInfoIncludeLayout = transfersInfoIncludeLayout;
    this.tvListTitleMachineAssets = tvListTitleMachineAssets;
    this.tvListTitleSearch = tvListTitleSearch;
    this.webSave = webSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsTransfersDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller has to add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsTransfersDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. attachToRoot stays false so
    // that adding is done once, by the addView below.
    View root = inflater.inflate(R.layout.activity_assets_transfers_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsTransfersDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.create_transfer_order_toolbar;
      AppBarLayout createTransferOrderToolbar = rootView.findViewById(id);
      if (createTransferOrderToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_join_middle_transfer;
      AppCompatImageView imgJoinMiddleTransfer = rootView.findViewById(id);
      if (imgJoinMiddleTransfer == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      // For an include, the id found is the id of the included layout's root, so this View is that
      // root. It is looked up as a plain View because its class comes from the included layout.
      id = R.id.inc_down_info_model;
      View incDownInfoModel = rootView.findViewById(id);
      if (incDownInfoModel == null) {
        break missingId;
      }
      // The nested binding is built right away, before the next id is searched, and bind keeps
      // that binding in place of the raw view.
      LoadingInfoBinding binding_incDownInfoModel = LoadingInfoBinding.bind(incDownInfoModel);

      id = R.id.inc_loading_info_model;
      View incLoadingInfoModel = rootView.findViewById(id);
      if (incLoadingInfoModel == null) {
        break missingId;
      }
      LoadingInfoBinding binding_incLoadingInfoModel = LoadingInfoBinding.bind(incLoadingInfoModel);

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

      id = R.id.machine_transfers_driver_info_include_layout;
      View machineTransfersDriverInfo = rootView.findViewById(id);
      if (machineTransfersDriverInfo == null) {
        break missingId;
      }
      // The driver info include is bound through DriverInfoBinding in the same step it is found,
      // following the pattern of the loading info includes.
      DriverInfoBinding binding_machineTransfersDriverInfo = DriverInfoBinding.bind(machineTransfersDriverInfo);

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

      id = R.id.rv_create_transfer_asset_list;
      RecyclerView rvCreateTransferAssetList = rootView.findViewById(id);
      if (rvCreateTransferAssetList == null) {
        break missingId;
      }

      id = R.id.sticky_nested_scroll;
      StickyScrollView stickyNestedScroll = rootView.findViewById(id);
      if (stickyNestedScroll == null) {
        break missingId;
      }

      // title and toolbar must both be present for bind to succeed, the same as every other id in
      // this chain.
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

      id = R.id.transfers_info_include_layout;
      View transfersInfoIncludeLayout = rootView.findViewById(id);
      if (transfersInfoIncludeLayout == null) {
        break missingId;
      }
      // The transfer detail include is the last nested binding built. Its object is kept in place
      // of the found View.
      TransferDetailBinding binding_transfersInfoIncludeLayout = TransferDetailBinding.bind(transfersInfoIncludeLayout);

      id = R.id.tv_list_title_machine_assets;
      TextView tvListTitleMachineAssets = rootView.findViewById(id);
      if (tvListTitleMachineAssets == null) {
        break missingId;
      }

      id = R.id.tv_list_title_search;
      TextView tvListTitleSearch = rootView.findViewById(id);
      if (tvListTitleSearch == null) {
        break missingId;
      }

      // web_save is the final lookup, so reaching the return below means all lookups and nested
      // binds finished.
      id = R.id.web_save;
      WebView webSave = rootView.findViewById(id);
      if (webSave == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; binding any other root type ends in a
      // ClassCastException.
      return new ActivityAssetsTransfersDownBinding((ConstraintLayout) rootView,
          createTransferOrderToolbar, imgBack, imgHistory, imgJoinMiddleTransfer, imgShare,
          binding_incDownInfoModel, binding_incLoadingInfoModel, listLine, llTransfersInfo,
          binding_machineTransfersDriverInfo, rlListTitle, rlStickyLayout, rvCreateTransferAssetList,
          stickyNestedScroll, title, toolbar, binding_transfersInfoIncludeLayout,
          tvListTitleMachineAssets, tvListTitleSearch, webSave);
    }
    // Example: if everything up to list_line exists but ll_transfers_info is missing, id holds
    // ll_transfers_info and the message names it. The two LoadingInfoBinding objects already built
    // are then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
