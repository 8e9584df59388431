/*
 * Binds the views of the activity_middle_transfer_ing layout to typed fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an already inflated tree straight to bind. bind looks
 * up every required id in a fixed order and wraps two included subtrees in their own bindings. It
 * builds the instance only after every lookup has succeeded; the first absent id aborts the whole
 * bind with an exception naming it. The resulting object holds view references only and never
 * reassigns them after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * Implements ViewBinding, so getRoot hands back the top view that an activity or parent passes to
 * setContentView or addView.
 */
public final class MiddleTransferIngBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout, so this is the same
   * object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatButton btnCancelModifyTransfer;

  @NonNull
  public final AppCompatButton btnModifyTransfer;

  @NonNull
  public final AppCompatButton btnSignAfter;

  @NonNull
  public final View createTransferViewLine1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgShare;

  /**
   * Nested binding built from the included view with id inc_loading_info_model, so its own fields
   * are looked up inside that subtree only.
   */
  @NonNull
  public final LoadingInfoBinding loadingInfoModel;

  @NonNull
  public final View listLine;

  @NonNull
  public final ConstraintLayout llBottomLayout;

  /**
   * Nested binding over the view found at machine_transfers_driver_info_include_layout, created by
   * DriverInfoBinding.bind during this class's bind.
   */
  @NonNull
  public final DriverInfoBinding machineTransfersDriverInfo;

  @NonNull
  public final RecyclerView rvCreateTransferAssetList;

  @NonNull
  public final View topDesLine;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvEndAddressDetail;

  @NonNull
  public final TextView tvListTitleMachineAssets;

  @NonNull
  public final TextView tvListTitleSearch;

  @NonNull
  public final AppCompatTextView tvStartAddressDetail;

  @NonNull
  public final WebView webSave;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the parameter order must match the call at the end of bind exactly.
   */
  private MiddleTransferIngBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatButton btnCancelModifyTransfer,
      @NonNull AppCompatButton btnModifyTransfer, @NonNull AppCompatButton btnSignAfter,
      @NonNull ConstraintLayout consDetailAddressLayout,
      @NonNull AppBarLayout createTransferOrderToolbar, @NonNull View createTransferViewLine1,
      @NonNull ImageView imgBack, @NonNull ImageView imgHistory, @NonNull ImageView imgShare,
      @NonNull LoadingInfoBinding loadingInfoModel, @NonNull View listLine,
      @NonNull ConstraintLayout llBottomLayout, @NonNull LinearLayout llTransfersInfo,
      @NonNull DriverInfoBinding machineTransfersDriverInfo, @NonNull RelativeLayout rlListTitle,
      @NonNull RelativeLayout rlStickyLayout, @NonNull RecyclerView rvCreateTransferAssetList,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull View topDesLine,
      @NonNull AppCompatTextView tvAddressName, @NonNull AppCompatTextView tvDetailAddress,
      @NonNull AppCompatTextView tvEndAddress, @NonNull AppCompatTextView tvEndAddressDetail,
      @NonNull TextView tvListTitleMachineAssets, @NonNull TextView tvListTitleSearch,
      @NonNull AppCompatTextView tvStartAddress, @NonNull AppCompatTextView tvStartAddressDetail,
      @NonNull WebView webSave) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnCancelModifyTransfer = btnCancelModifyTransfer;
    this.btnModifyTransfer = btnModifyTransfer;
    this.btnSignAfter = btnSignAfter;
    this.createTransferViewLine1 = createTransferViewLine1;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.imgShare = imgShare;
    this.loadingInfoModel = loadingInfoModel;
    this.listLine = listLine;
    this.llBottomLayout = llBottomLayout;
    this.machineTransfersDriverInfo = machineTransfersDriverInfo;
    this.rvCreateTransferAssetList = rvCreateTransferAssetList;
    this.topDesLine = topDesLine;
    this.tvAddressName = tvAddressName;
    this.tvEndAddressDetail = tvEndAddressDetail;
    this.tvListTitleMachineAssets = tvListTitleMachineAssets;
    this.tvListTitleSearch = tvListTitleSearch;
    this.tvStartAddressDetail = tvStartAddressDetail;
    this.webSave = webSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from; the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static MiddleTransferIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleTransferIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view, so the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_middle_transfer_ing, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree goes through the same missing-view
    // check as a tree supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static MiddleTransferIngBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each findViewById so that,
    // after a break, it still names the view that was absent.
    int id;
    // Any missing view breaks out of this labelled block and skips the constructor call; the
    // success path returns from inside, so control only falls past the block through a break.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel_modify_transfer;
      AppCompatButton btnCancelModifyTransfer = rootView.findViewById(id);
      if (btnCancelModifyTransfer == null) {
        break missingId;
      }

      id = R.id.btn_modify_transfer;
      AppCompatButton btnModifyTransfer = rootView.findViewById(id);
      if (btnModifyTransfer == null) {
        break missingId;
      }

      id = R.id.btn_sign_after;
      AppCompatButton btnSignAfter = rootView.findViewById(id);
      if (btnSignAfter == null) {
        break missingId;
      }

      id = R.id.cons_detail_address_layout;
      ConstraintLayout consDetailAddressLayout = rootView.findViewById(id);
      if (consDetailAddressLayout == null) {
        break missingId;
      }

      id = R.id.create_transfer_order_toolbar;
      AppBarLayout createTransferOrderToolbar = rootView.findViewById(id);
      if (createTransferOrderToolbar == null) {
        break missingId;
      }

      id = R.id.create_transfer_view_line_1;
      View createTransferViewLine1 = rootView.findViewById(id);
      if (createTransferViewLine1 == null) {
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

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.inc_loading_info_model;
      View incLoadingInfoModel = rootView.findViewById(id);
      if (incLoadingInfoModel == null) {
        break missingId;
      }
      // The nested bind runs only after the include root was found; if a view inside the included
      // layout is missing, LoadingInfoBinding.bind throws its own exception naming the inner id,
      // and this method's label is never used.
      LoadingInfoBinding loadingInfoModel = LoadingInfoBinding.bind(incLoadingInfoModel);

      id = R.id.list_line;
      View listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      ConstraintLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_transfers_info;
      LinearLayout llTransfersInfo = rootView.findViewById(id);
      if (llTransfersInfo == null) {
        break missingId;
      }

      id = R.id.machine_transfers_driver_info_include_layout;
      View machineTransfersDriverInfoInclude = rootView.findViewById(id);
      if (machineTransfersDriverInfoInclude == null) {
        break missingId;
      }
      // Same pattern for the driver info include: the outer lookup checks the include root for
      // null before the nested binding is given it.
      DriverInfoBinding machineTransfersDriverInfo = DriverInfoBinding.bind(
          machineTransfersDriverInfoInclude);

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

      // top_des_line and create_transfer_view_line_1 are also looked up by LoadingInfoBinding
      // under its include root; the search here covers the whole tree, so which match it returns
      // depends on where each one sits in the layout.
      id = R.id.top_des_line;
      View topDesLine = rootView.findViewById(id);
      if (topDesLine == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      AppCompatTextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      AppCompatTextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      AppCompatTextView tvEndAddress = rootView.findViewById(id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_address_detail;
      AppCompatTextView tvEndAddressDetail = rootView.findViewById(id);
      if (tvEndAddressDetail == null) {
        break missingId;
      }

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

      id = R.id.tv_start_address;
      AppCompatTextView tvStartAddress = rootView.findViewById(id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address_detail;
      AppCompatTextView tvStartAddressDetail = rootView.findViewById(id);
      if (tvStartAddressDetail == null) {
        break missingId;
      }

      id = R.id.web_save;
      WebView webSave = rootView.findViewById(id);
      if (webSave == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout, so a FrameLayout root whose lookups all pass
      // still fails here.
      return new MiddleTransferIngBinding((ConstraintLayout) rootView, bottomLine,
          btnCancelModifyTransfer, btnModifyTransfer, btnSignAfter, consDetailAddressLayout,
          createTransferOrderToolbar, createTransferViewLine1, imgBack, imgHistory, imgShare,
          loadingInfoModel, listLine, llBottomLayout, llTransfersInfo, machineTransfersDriverInfo,
          rlListTitle, rlStickyLayout, rvCreateTransferAssetList, title, toolbar, topDesLine,
          tvAddressName, tvDetailAddress, tvEndAddress, tvEndAddressDetail, tvListTitleMachineAssets,
          tvListTitleSearch, tvStartAddress, tvStartAddressDetail, webSave);
    }
    // Converts the failing numeric id into its resource name in package:type/entry form, so a
    // missing img_share yields a message ending in id/img_share rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
