/*
 * Binds the transfer layout to typed fields: image buttons, address texts, divider views, an asset
 * RecyclerView, a WebView and three nested include bindings. inflate builds the root from
 * R.layout.activity_middle_transfer_down and hands it to bind. bind looks up twenty-seven ids in a
 * fixed order, wraps include roots in LoadingInfoBinding or DriverInfoBinding, and passes
 * everything to the private constructor. The order matters for error reporting: the first absent
 * id aborts the labelled block and is the one named in the thrown NullPointerException. The
 * binding holds only final view references and keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class MiddleTransferDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View createTransferViewLine1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgShare;

  /**
   * incDownInfoModel and incLoadingInfoModel are two separate LoadingInfoBinding instances, each
   * wrapping the subtree found under its own include id, so the same binding type covers two
   * distinct parts of the screen.
   */
  @NonNull
  public final LoadingInfoBinding incDownInfoModel;

  @NonNull
  public final LoadingInfoBinding incLoadingInfoModel;

  @NonNull
  public final View listLine;

  /**
   * Bound from the root found under machine_transfers_driver_info_include_layout, whose id does
   * not match this field's name.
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
   * Parameters follow the lookup order in bind, and the call at the end of bind must keep that
   * order. Many neighbours share a type, such as the six AppCompatTextView address views, so a
   * swapped argument would still compile but wire the wrong view.
   */
  private MiddleTransferDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout consDetailAddressLayout,
      @NonNull AppBarLayout createTransferOrderToolbar, @NonNull View createTransferViewLine1,
      @NonNull ImageView imgBack, @NonNull ImageView imgHistory, @NonNull ImageView imgShare,
      @NonNull LoadingInfoBinding incDownInfoModel,
      @NonNull LoadingInfoBinding incLoadingInfoModel, @NonNull View listLine,
      @NonNull LinearLayout llTransfersInfo, @NonNull DriverInfoBinding machineTransfersDriverInfo,
      @NonNull RelativeLayout rlListTitle, @NonNull RelativeLayout rlStickyLayout,
      @NonNull RecyclerView rvCreateTransferAssetList, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull View topDesLine, @NonNull AppCompatTextView tvAddressName,
      @NonNull AppCompatTextView tvDetailAddress, @NonNull AppCompatTextView tvEndAddress,
      @NonNull AppCompatTextView tvEndAddressDetail,
      @NonNull TextView tvListTitleMachineAssets, @NonNull TextView tvListTitleSearch,
      @NonNull AppCompatTextView tvStartAddress, @NonNull AppCompatTextView tvStartAddressDetail,
      @NonNull WebView webSave) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.createTransferViewLine1 = createTransferViewLine1;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.imgShare = imgShare;
    this.incDownInfoModel = incDownInfoModel;
    this.incLoadingInfoModel = incLoadingInfoModel;
    this.listLine = listLine;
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

  @NonNull
  public static MiddleTransferDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleTransferDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so bind receives the layout's own root; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_middle_transfer_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleTransferDownBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, so a layout missing both top_des_line and
      // web_save reports top_des_line and never checks web_save.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cons_detail_address_layout;
      // Each typed local is assigned from the generic findViewById, so a view with this id but
      // another class throws ClassCastException at the assignment instead of reaching the
      // missing-id message below.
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

      id = R.id.inc_down_info_model;
      // Include roots are fetched as plain View and wrapped only after the null check, so a
      // missing include is reported under inc_down_info_model before LoadingInfoBinding.bind is
      // ever called.
      View incDownInfoModel = rootView.findViewById(id);
      if (incDownInfoModel == null) {
        break missingId;
      }
      LoadingInfoBinding binding_incDownInfoModel = LoadingInfoBinding.bind(incDownInfoModel);

      id = R.id.inc_loading_info_model;
      View incLoadingInfoModel = rootView.findViewById(id);
      if (incLoadingInfoModel == null) {
        break missingId;
      }
      // A second, independent LoadingInfoBinding is built here from the subtree under
      // inc_loading_info_model.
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

      // The include is looked up by its include-layout id and then wrapped in DriverInfoBinding
      // two lines down.
      id = R.id.machine_transfers_driver_info_include_layout;
      View machineTransfersDriverInfo = rootView.findViewById(id);
      if (machineTransfersDriverInfo == null) {
        break missingId;
      }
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

      // R.id.title is a generic id, and findViewById returns the first view carrying it that the
      // tree search reaches anywhere under the root.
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

      // The ConstraintLayout cast happens only after all twenty-seven lookups succeed, so a root
      // of another class yields ClassCastException, not a missing-id error.
      return new MiddleTransferDownBinding((ConstraintLayout) rootView, bottomLine,
          consDetailAddressLayout, createTransferOrderToolbar, createTransferViewLine1, imgBack,
          imgHistory, imgShare, binding_incDownInfoModel, binding_incLoadingInfoModel, listLine,
          llTransfersInfo, binding_machineTransfersDriverInfo, rlListTitle, rlStickyLayout,
          rvCreateTransferAssetList, title, toolbar, topDesLine, tvAddressName, tvDetailAddress,
          tvEndAddress, tvEndAddressDetail, tvListTitleMachineAssets, tvListTitleSearch,
          tvStartAddress, tvStartAddressDetail, webSave);
    }
    // id still holds the last id assigned before the break, e.g. R.id.web_save when only the
    // WebView is absent, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
