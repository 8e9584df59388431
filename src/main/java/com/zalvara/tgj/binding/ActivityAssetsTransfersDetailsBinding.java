/*
 * Binds the view tree of R.layout.activity_assets_taransfers_details to typed references, so
 * callers can reach its widgets without repeated lookups. Callers either go through one of the
 * inflate overloads, which always end in bind, or call bind on a root inflated elsewhere. bind
 * looks up every required id in a fixed order and wraps the three included sub-layouts in their
 * own binding objects as it reaches them. Only when every lookup succeeds does it build the
 * instance; the first id it cannot find aborts with a NullPointerException naming that id. The
 * instance holds no state beyond the final references taken at construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.assets.transfers.view.StickyScrollView;

/**
 * Instances are created only through bind, because the constructor is private, so every reference
 * a caller sees has already been checked as non-null.
 */
public final class ActivityAssetsTransfersDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the passed root to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatCheckBox checkAllSelect;

  /**
   * The checkAllSelect view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView imgJoinMiddleTransfer;

  /**
   * The imgJoinMiddleTransfer view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatImageView btnMiddleTransfer;

  @NonNull
  public final View listLine;

  /**
   * Binding for an included sub-layout rather than a plain view; bind creates it from the view
   * found under R.id.machine_transfers_driver_info_include_layout.
   */
  @NonNull
  public final DriverInfoBinding machineTransfersDriverInfoIncludeLayout;

  @NonNull
  public final RecyclerView rvCreateTransferAssetList;

  @NonNull
  public final StickyScrollView stickyNestedScroll;

  /**
   * Also a sub-layout binding, created from the view found under
   * R.id.transfers_info_include_layout.
   */
  @NonNull
  public final TransferDetailBinding transfersInfoIncludeLayout;

  @NonNull
  public final TextView tvAddLoadingMachineAsset;

  /**
   * The tvAddLoadingMachineAsset view under the name some callers read it by.
   */
  @NonNull
  public final TextView btnAddAsset;

  @NonNull
  public final TextView tvAddTransfersMachineInfo;

  @NonNull
  public final TextView tvAssetWeight;

  /**
   * The tvAssetWeight view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvListTitleSearch;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * The tvSelectNum view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvSelectAllCount;

  @NonNull
  public final TextView tvSelectedAsset;

  @NonNull
  public final TextView tvTitleAssetInventory;

  @NonNull
  public final TextView tvUploadPic;

  /**
   * Receives every view bind resolved, including the app bar, the loading-info include, the inner
   * layouts, title, toolbar and tvListTitleMachineAssets, but keeps only the subset assigned below
   * as fields. The rest must still exist, because bind fails before reaching this call if any of
   * them is absent.
   */
  private ActivityAssetsTransfersDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatCheckBox checkAllSelect,
      @NonNull AppBarLayout createTransferOrderToolbar, @NonNull AppCompatImageView imgJoinMiddleTransfer,
      @NonNull LoadingInfoBinding incLoadingInfoModel, @NonNull View listLine,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTransfersInfo,
      @NonNull DriverInfoBinding machineTransfersDriverInfoIncludeLayout,
      @NonNull RelativeLayout rlBottomAssetWeight, @NonNull RelativeLayout rlListTitle,
      @NonNull RelativeLayout rlStickyLayout, @NonNull RecyclerView rvCreateTransferAssetList,
      @NonNull StickyScrollView stickyNestedScroll, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TransferDetailBinding transfersInfoIncludeLayout,
      @NonNull TextView tvAddLoadingMachineAsset, @NonNull TextView tvAddTransfersMachineInfo,
      @NonNull TextView tvAssetWeight, @NonNull TextView tvListTitleMachineAssets,
      @NonNull TextView tvListTitleSearch, @NonNull TextView tvSelectNum,
      @NonNull TextView tvSelectedAsset, @NonNull TextView tvTitleAssetInventory,
      @NonNull TextView tvUploadPic) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkAllSelect = checkAllSelect;
    this.cbSelectAll = checkAllSelect;
    this.imgJoinMiddleTransfer = imgJoinMiddleTransfer;
    this.btnMiddleTransfer = imgJoinMiddleTransfer;
    this.listLine = listLine;
    this.machineTransfersDriverInfoIncludeLayout = machineTransfersDriverInfoIncludeLayout;
    this.rvCreateTransferAssetList = rvCreateTransferAssetList;
    this.stickyNestedScroll = stickyNestedScroll;
    this.transfersInfoIncludeLayout = transfersInfoIncludeLayout;
    this.tvAddLoadingMachineAsset = tvAddLoadingMachineAsset;
    this.btnAddAsset = tvAddLoadingMachineAsset;
    this.tvAddTransfersMachineInfo = tvAddTransfersMachineInfo;
    this.tvAssetWeight = tvAssetWeight;
    this.tvTotalWeight = tvAssetWeight;
    this.tvListTitleSearch = tvListTitleSearch;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectAllCount = tvSelectNum;
    this.tvSelectedAsset = tvSelectedAsset;
    this.tvTitleAssetInventory = tvTitleAssetInventory;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, so after an inflate call it is the freshly
    // inflated tree whether or not it was attached.
    return rootView;
  }

  @NonNull
  public static ActivityAssetsTransfersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsTransfersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false here, so it only uses parent to build layout params for
    // the root. Attaching is done explicitly below instead, which keeps the returned view the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_assets_taransfers_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws
      // NullPointerException here, before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsTransfersDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out of it with id still holding the failing
    // resource id, while a complete pass returns from inside, so the code after the block runs
    // only on failure. Lookups run in the order below; for example, if bottom_line and
    // tv_upload_pic are both absent, only R.id.bottom_line is reported.
    missingId: {
      id = R.id.bottom_line;
      // findViewById searches rootView itself and all its descendants, and returns null when no
      // view in the tree carries the id.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_all_select;
      // The cast assumes this id sits on a checkbox; a view of another type fails with
      // ClassCastException instead of the missing-view message.
      AppCompatCheckBox checkAllSelect = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkAllSelect == null) {
        break missingId;
      }

      id = R.id.create_transfer_order_toolbar;
      AppBarLayout createTransferOrderToolbar = (AppBarLayout) rootView.findViewById(id);
      if (createTransferOrderToolbar == null) {
        break missingId;
      }

      id = R.id.img_join_middle_transfer;
      AppCompatImageView imgJoinMiddleTransfer = (AppCompatImageView) rootView.findViewById(id);
      if (imgJoinMiddleTransfer == null) {
        break missingId;
      }

      id = R.id.inc_loading_info_model;
      // For an include, the id lookup returns the included sub-layout's root, which is then handed
      // to that layout's own binding.
      View incLoadingInfoModel = rootView.findViewById(id);
      if (incLoadingInfoModel == null) {
        break missingId;
      }
      // Built as soon as the include is found and before the remaining lookups, so any exception
      // from LoadingInfoBinding.bind propagates ahead of later missing ids.
      LoadingInfoBinding binding_incLoadingInfoModel = LoadingInfoBinding.bind(incLoadingInfoModel);

      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_transfers_info;
      LinearLayout llTransfersInfo = (LinearLayout) rootView.findViewById(id);
      if (llTransfersInfo == null) {
        break missingId;
      }

      id = R.id.machine_transfers_driver_info_include_layout;
      View machineTransfersDriverInfoIncludeLayout = rootView.findViewById(id);
      if (machineTransfersDriverInfoIncludeLayout == null) {
        break missingId;
      }
      // Same pattern as the loading-info include; this DriverInfoBinding is one of the references
      // kept as a field.
      DriverInfoBinding binding_machineTransfersDriverInfoIncludeLayout = DriverInfoBinding.bind(machineTransfersDriverInfoIncludeLayout);

      id = R.id.rl_bottom_asset_weight;
      RelativeLayout rlBottomAssetWeight = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomAssetWeight == null) {
        break missingId;
      }

      id = R.id.rl_list_title;
      RelativeLayout rlListTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlListTitle == null) {
        break missingId;
      }

      id = R.id.rl_sticky_layout;
      RelativeLayout rlStickyLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlStickyLayout == null) {
        break missingId;
      }

      id = R.id.rv_create_transfer_asset_list;
      RecyclerView rvCreateTransferAssetList = (RecyclerView) rootView.findViewById(id);
      if (rvCreateTransferAssetList == null) {
        break missingId;
      }

      id = R.id.sticky_nested_scroll;
      StickyScrollView stickyNestedScroll = (StickyScrollView) rootView.findViewById(id);
      if (stickyNestedScroll == null) {
        break missingId;
      }

      // title and toolbar are plain ids without a layout-specific prefix. findViewById returns the
      // first match of its depth-first search, so another view with the same id earlier in this
      // tree would be picked instead.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfers_info_include_layout;
      View transfersInfoIncludeLayout = rootView.findViewById(id);
      if (transfersInfoIncludeLayout == null) {
        break missingId;
      }
      TransferDetailBinding binding_transfersInfoIncludeLayout = TransferDetailBinding.bind(transfersInfoIncludeLayout);

      id = R.id.tv_add_loading_machine_asset;
      TextView tvAddLoadingMachineAsset = (TextView) rootView.findViewById(id);
      if (tvAddLoadingMachineAsset == null) {
        break missingId;
      }

      id = R.id.tv_add_transfers_machine_info;
      TextView tvAddTransfersMachineInfo = (TextView) rootView.findViewById(id);
      if (tvAddTransfersMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_weight;
      TextView tvAssetWeight = (TextView) rootView.findViewById(id);
      if (tvAssetWeight == null) {
        break missingId;
      }

      id = R.id.tv_list_title_machine_assets;
      TextView tvListTitleMachineAssets = (TextView) rootView.findViewById(id);
      if (tvListTitleMachineAssets == null) {
        break missingId;
      }

      id = R.id.tv_list_title_search;
      TextView tvListTitleSearch = (TextView) rootView.findViewById(id);
      if (tvListTitleSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = (TextView) rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_selected_asset;
      TextView tvSelectedAsset = (TextView) rootView.findViewById(id);
      if (tvSelectedAsset == null) {
        break missingId;
      }

      id = R.id.tv_title_asset_inventory;
      TextView tvTitleAssetInventory = (TextView) rootView.findViewById(id);
      if (tvTitleAssetInventory == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = (TextView) rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast to ConstraintLayout here is what
      // getRoot later returns.
      return new ActivityAssetsTransfersDetailsBinding((ConstraintLayout) rootView, bottomLine,
          checkAllSelect, createTransferOrderToolbar, imgJoinMiddleTransfer,
          binding_incLoadingInfoModel, listLine, llBottomLayout, llTransfersInfo,
          binding_machineTransfersDriverInfoIncludeLayout, rlBottomAssetWeight, rlListTitle,
          rlStickyLayout, rvCreateTransferAssetList, stickyNestedScroll, title, toolbar,
          binding_transfersInfoIncludeLayout, tvAddLoadingMachineAsset, tvAddTransfersMachineInfo,
          tvAssetWeight, tvListTitleMachineAssets, tvListTitleSearch, tvSelectNum,
          tvSelectedAsset, tvTitleAssetInventory, tvUploadPic);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // package:id/tv_upload_pic, so the message names the view. An id unknown to these resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returned, so a caller never receives a partly populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
