/*
 * Binds the activity_assets_transfersing layout: the inflate overloads build its view tree, and
 * bind resolves each required view into a final field. bind walks 24 ids in a fixed order and
 * breaks out to a NullPointerException naming the first id it cannot find, so it returns a binding
 * only when every view exists. Three included layouts are wrapped in their own binding classes
 * before being stored. Callers therefore reach those layouts' children through
 * incLoadingInfoModel, machineTransfersDriverInfo and transfersInfo, not through raw views. The
 * root must be a ConstraintLayout for the final cast in bind to succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.assets.transfers.view.StickyScrollView;

public final class ActivityAssetsTransfersingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatButton btnCancelModifyTransfer;

  @NonNull
  public final AppCompatButton btnModifyTransfer;

  @NonNull
  public final AppCompatButton btnSignAfter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final AppCompatImageView imgJoinMiddleTransfer;

  @NonNull
  public final ImageView imgShare;

  /**
   * This field holds a binding object for the included layout, not the View found under
   * inc_loading_info_model, so that layout's children are reached through this object.
   */
  @NonNull
  public final LoadingInfoBinding incLoadingInfoModel;

  @NonNull
  public final View listLine;

  @NonNull
  public final ConstraintLayout llBottomLayout;

  @NonNull
  public final DriverInfoBinding machineTransfersDriverInfo;

  @NonNull
  public final RecyclerView rvCreateTransferAssetList;

  /**
   * The type comes from the app's own transfers view package; bind casts to it, so the layout must
   * declare that exact class (or a subclass) for sticky_nested_scroll.
   */
  @NonNull
  public final StickyScrollView stickyNestedScroll;

  @NonNull
  public final TransferDetailBinding transfersInfo;

  @NonNull
  public final TextView tvListTitleMachineAssets;

  @NonNull
  public final TextView tvListTitleSearch;

  @NonNull
  public final WebView webSave;

  /**
   * The constructor receives the views in the same order that bind looked them up. Several
   * parameters share a type (three AppCompatButtons, four ImageViews, two RelativeLayouts), so
   * swapping arguments at the call in bind would still compile but bind the wrong views.
   */
  private ActivityAssetsTransfersingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatButton btnCancelModifyTransfer,
      @NonNull AppCompatButton btnModifyTransfer, @NonNull AppCompatButton btnSignAfter,
      @NonNull AppBarLayout createTransferOrderToolbar, @NonNull ImageView imgBack,
      @NonNull ImageView imgHistory, @NonNull AppCompatImageView imgJoinMiddleTransfer,
      @NonNull ImageView imgShare, @NonNull LoadingInfoBinding incLoadingInfoModel,
      @NonNull View listLine, @NonNull ConstraintLayout llBottomLayout,
      @NonNull LinearLayout llTransfersInfo, @NonNull DriverInfoBinding machineTransfersDriverInfo,
      @NonNull RelativeLayout rlListTitle, @NonNull RelativeLayout rlStickyLayout,
      @NonNull RecyclerView rvCreateTransferAssetList, @NonNull StickyScrollView stickyNestedScroll,
      @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TransferDetailBinding transfersInfo, @NonNull TextView tvListTitleMachineAssets,
      @NonNull TextView tvListTitleSearch, @NonNull WebView webSave) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.title);
    this.bottomLine = bottomLine;
    this.btnCancelModifyTransfer = btnCancelModifyTransfer;
    this.btnModifyTransfer = btnModifyTransfer;
    this.btnSignAfter = btnSignAfter;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.imgJoinMiddleTransfer = imgJoinMiddleTransfer;
    this.imgShare = imgShare;
    this.incLoadingInfoModel = incLoadingInfoModel;
    this.listLine = listLine;
    this.llBottomLayout = llBottomLayout;
    this.machineTransfersDriverInfo = machineTransfersDriverInfo;
    this.rvCreateTransferAssetList = rvCreateTransferAssetList;
    this.stickyNestedScroll = stickyNestedScroll;
    this.transfersInfo = transfersInfo;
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
  public static ActivityAssetsTransfersingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsTransfersingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater uses the parent only to create
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_assets_transfersing, parent, false);
    if (attachToParent) {
      // Adding the view by hand, instead of inflating with attachToRoot true, keeps root as the
      // inflated layout's top view rather than the parent; the final cast in bind depends on that.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsTransfersingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // findViewById checks the root itself and then its descendants, including views inside
      // included layouts, and it returns the first match.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel_modify_transfer;
      AppCompatButton btnCancelModifyTransfer = (AppCompatButton) rootView.findViewById(id);
      if (btnCancelModifyTransfer == null) {
        break missingId;
      }

      id = R.id.btn_modify_transfer;
      AppCompatButton btnModifyTransfer = (AppCompatButton) rootView.findViewById(id);
      if (btnModifyTransfer == null) {
        break missingId;
      }

      id = R.id.btn_sign_after;
      AppCompatButton btnSignAfter = (AppCompatButton) rootView.findViewById(id);
      if (btnSignAfter == null) {
        break missingId;
      }

      id = R.id.create_transfer_order_toolbar;
      AppBarLayout createTransferOrderToolbar = (AppBarLayout) rootView.findViewById(id);
      if (createTransferOrderToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = (ImageView) rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_join_middle_transfer;
      AppCompatImageView imgJoinMiddleTransfer = (AppCompatImageView) rootView.findViewById(id);
      if (imgJoinMiddleTransfer == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.inc_loading_info_model;
      View incLoadingInfoModel = rootView.findViewById(id);
      if (incLoadingInfoModel == null) {
        break missingId;
      }
      // The view is non-null at this point. It is handed to LoadingInfoBinding.bind, and that call
      // finishes before the lookup of list_line starts.
      LoadingInfoBinding binding_incLoadingInfoModel = LoadingInfoBinding.bind(incLoadingInfoModel);

      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      ConstraintLayout llBottomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_transfers_info;
      LinearLayout llTransfersInfo = (LinearLayout) rootView.findViewById(id);
      if (llTransfersInfo == null) {
        break missingId;
      }

      // The layout id here differs from the field name machineTransfersDriverInfo, so searching
      // the layout for the field name will not find this view.
      id = R.id.machine_transfers_driver_info_include_layout;
      View machineTransfersDriverInfo = rootView.findViewById(id);
      if (machineTransfersDriverInfo == null) {
        break missingId;
      }
      // This step is the same as the loading-info include: the found view is wrapped before the
      // remaining lookups continue.
      DriverInfoBinding binding_machineTransfersDriverInfo = DriverInfoBinding.bind(machineTransfersDriverInfo);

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
      View transfersInfo = rootView.findViewById(id);
      if (transfersInfo == null) {
        break missingId;
      }
      // This is the third and last include wrapped this way, and the object stored in the
      // transfersInfo field is this TransferDetailBinding.
      TransferDetailBinding binding_transfersInfo = TransferDetailBinding.bind(transfersInfo);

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

      id = R.id.web_save;
      WebView webSave = (WebView) rootView.findViewById(id);
      if (webSave == null) {
        break missingId;
      }

      // Reaching this return means all 24 lookups succeeded. The root is cast only here, so a root
      // of the wrong type throws ClassCastException after every id was found.
      return new ActivityAssetsTransfersingBinding((ConstraintLayout) rootView, bottomLine,
          btnCancelModifyTransfer, btnModifyTransfer, btnSignAfter, createTransferOrderToolbar,
          imgBack, imgHistory, imgJoinMiddleTransfer, imgShare, binding_incLoadingInfoModel,
          listLine, llBottomLayout, llTransfersInfo, binding_machineTransfersDriverInfo,
          rlListTitle, rlStickyLayout, rvCreateTransferAssetList, stickyNestedScroll,
          title, toolbar, binding_transfersInfo, tvListTitleMachineAssets, tvListTitleSearch,
          webSave);
    }
    // id is the last value assigned before the break. For example, if img_back is present but
    // img_history is absent, the message ends with the full resource name of img_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
