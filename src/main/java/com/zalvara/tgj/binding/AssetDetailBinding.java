/*
 * Gives direct access to the views of the activity_asset_detail layout, so callers need no
 * repeated lookups. Either inflate overload builds the tree from that layout and passes its root
 * to bind, which can also be called alone on a tree inflated elsewhere. bind resolves every
 * required ID beneath the root in a fixed order and throws NullPointerException naming the first
 * one it cannot find. Otherwise it passes all the views to the private constructor, which stores
 * them in final fields. getRoot then hands back the top ConstraintLayout for the caller to attach
 * or display.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was created from and never changes after construction.
 */
public final class AssetDetailBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree; bind casts the view it is given to ConstraintLayout before
   * construction, so this never holds any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields ending in Line are declared as plain View, so only View members are available on
   * them without a cast; their lookups in bind are untyped for the same reason.
   */
  @NonNull
  public final View assetBelongToMachineLine;

  @NonNull
  public final View assetBrandLine;

  @NonNull
  public final View assetLocationLine;

  @NonNull
  public final View assetLongBigLine;

  @NonNull
  public final View assetLongWidthHeightLine;

  @NonNull
  public final View assetNoLine;

  @NonNull
  public final View assetNumLine;

  @NonNull
  public final View assetSourceLine;

  @NonNull
  public final View assetSpaceLine;

  @NonNull
  public final View assetStatusLine;

  @NonNull
  public final View assetTypeLine;

  @NonNull
  public final View assetVolumeLine;

  @NonNull
  public final View assetWeightLine;

  /**
   * Found under rv_asset_image; this class sets no adapter or layout manager on it, so whoever
   * uses the binding must attach those before it shows anything.
   */
  @NonNull
  public final RecyclerView rvAssetImage;

  /**
   * The TextView fields below are non-null whenever an instance exists, because bind throws before
   * reaching the constructor if any of its lookups comes back empty.
   */
  @NonNull
  public final TextView tvAssetBelongToMachine;

  @NonNull
  public final TextView tvAssetBelongToMachineInfo;

  @NonNull
  public final TextView tvAssetBigTitle;

  @NonNull
  public final TextView tvAssetBrand;

  @NonNull
  public final TextView tvAssetBrandInfo;

  @NonNull
  public final TextView tvAssetImage;

  @NonNull
  public final TextView tvAssetLocation;

  @NonNull
  public final TextView tvAssetLocationInfo;

  @NonNull
  public final TextView tvAssetLongWidthHeight;

  @NonNull
  public final TextView tvAssetLongWidthHeightInfo;

  @NonNull
  public final TextView tvAssetNo;

  @NonNull
  public final TextView tvAssetNoInfo;

  @NonNull
  public final TextView tvAssetNum;

  @NonNull
  public final TextView tvAssetNumInfo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before making this call.
   */
  private AssetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBar, @NonNull View assetBelongToMachineLine,
      @NonNull View assetBrandLine, @NonNull View assetLocationLine,
      @NonNull View assetLongBigLine, @NonNull View assetLongWidthHeightLine,
      @NonNull View assetNoLine, @NonNull View assetNumLine, @NonNull View assetSourceLine,
      @NonNull View assetSpaceLine, @NonNull View assetStatusLine, @NonNull View assetTypeLine,
      @NonNull View assetVolumeLine, @NonNull View assetWeightLine,
      @NonNull RecyclerView rvAssetImage, @NonNull TextView tvAssetBelongToMachine,
      @NonNull TextView tvAssetBelongToMachineInfo, @NonNull TextView tvAssetBigTitle,
      @NonNull TextView tvAssetBrand, @NonNull TextView tvAssetBrandInfo,
      @NonNull TextView tvAssetImage, @NonNull TextView tvAssetLocation,
      @NonNull TextView tvAssetLocationInfo, @NonNull TextView tvAssetLongWidthHeight,
      @NonNull TextView tvAssetLongWidthHeightInfo, @NonNull TextView tvAssetNo,
      @NonNull TextView tvAssetNoInfo, @NonNull TextView tvAssetNum,
      @NonNull TextView tvAssetNumInfo, @NonNull TextView tvAssetRemark,
      @NonNull TextView tvAssetSource, @NonNull TextView tvAssetSourceInfo,
      @NonNull TextView tvAssetSpace, @NonNull TextView tvAssetSpaceInfo,
      @NonNull TextView tvAssetStatus, @NonNull TextView tvAssetStatusInfo,
      @NonNull TextView tvAssetType, @NonNull TextView tvAssetTypeInfo,
      @NonNull TextView tvAssetVolume, @NonNull TextView tvAssetVolumeInfo,
      @NonNull TextView tvAssetWeight, @NonNull TextView tvAssetWeightInfo) {
    this.rootView = rootView;
    this.assetBelongToMachineLine = assetBelongToMachineLine;
    this.assetBrandLine = assetBrandLine;
    this.assetLocationLine = assetLocationLine;
    this.assetLongBigLine = assetLongBigLine;
    this.assetLongWidthHeightLine = assetLongWidthHeightLine;
    this.assetNoLine = assetNoLine;
    this.assetNumLine = assetNumLine;
    this.assetSourceLine = assetSourceLine;
    this.assetSpaceLine = assetSpaceLine;
    this.assetStatusLine = assetStatusLine;
    this.assetTypeLine = assetTypeLine;
    this.assetVolumeLine = assetVolumeLine;
    this.assetWeightLine = assetWeightLine;
    this.rvAssetImage = rvAssetImage;
    this.tvAssetBelongToMachine = tvAssetBelongToMachineInfo;
    this.tvAssetBelongToMachineInfo = tvAssetBrandInfo;
    this.tvAssetBigTitle = tvAssetImage;
    this.tvAssetBrand = tvAssetLocationInfo;
    this.tvAssetBrandInfo = tvAssetLongWidthHeightInfo;
    this.tvAssetImage = tvAssetNoInfo;
    this.tvAssetLocation = tvAssetNumInfo;
    this.tvAssetLocationInfo = tvAssetRemark;
    this.tvAssetLongWidthHeight = tvAssetSourceInfo;
    this.tvAssetLongWidthHeightInfo = tvAssetSpaceInfo;
    this.tvAssetNo = tvAssetStatusInfo;
    this.tvAssetNoInfo = tvAssetTypeInfo;
    this.tvAssetNum = tvAssetVolumeInfo;
    this.tvAssetNumInfo = tvAssetWeightInfo;
  }

  /**
   * Required by ViewBinding; returns the same object on every call, namely the view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no container, the inflater
   * cannot build LayoutParams for the root, so the root's XML layout_ attributes have no effect
   * until it is added to a parent.
   */
  @NonNull
  public static AssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so that inflate returns the inflated root rather than
    // the parent; a non-null parent is still used to generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_asset_detail, parent, false);
    // Attachment is done by hand after inflation; passing true together with a null parent makes
    // addView throw NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached paths end in bind, so the same missing-view check applies
    // to every binding this class creates.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants. The root must be a
   * ConstraintLayout, or the cast just before construction throws ClassCastException once every
   * lookup has succeeded.
   */
  @NonNull
  public static AssetDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Any failed check breaks out of this labelled block and skips the return, falling through to
    // the error code below. At that point id still holds the last ID tried, which is always the
    // missing one.
    missingId: {
      // Resolved first and wrapped by AppBarToolbarBinding.bind, which is handed the app bar view
      // as its own root rather than the whole layout.
      id = R.id.app_bar_layout;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appBar);

      // The order of these checks decides which ID is reported when several views are missing:
      // only the first absent one in this sequence ever appears in the exception.
      id = R.id.asset_belong_to_machine_line;
      View assetBelongToMachineLine = rootView.findViewById(id);
      if (assetBelongToMachineLine == null) {
        break missingId;
      }

      id = R.id.asset_brand_line;
      View assetBrandLine = rootView.findViewById(id);
      if (assetBrandLine == null) {
        break missingId;
      }

      id = R.id.asset_location_line;
      View assetLocationLine = rootView.findViewById(id);
      if (assetLocationLine == null) {
        break missingId;
      }

      id = R.id.asset_long_big_line;
      View assetLongBigLine = rootView.findViewById(id);
      if (assetLongBigLine == null) {
        break missingId;
      }

      id = R.id.asset_long_width_height_line;
      View assetLongWidthHeightLine = rootView.findViewById(id);
      if (assetLongWidthHeightLine == null) {
        break missingId;
      }

      id = R.id.asset_no_line;
      View assetNoLine = rootView.findViewById(id);
      if (assetNoLine == null) {
        break missingId;
      }

      id = R.id.asset_num_line;
      View assetNumLine = rootView.findViewById(id);
      if (assetNumLine == null) {
        break missingId;
      }

      id = R.id.asset_source_line;
      View assetSourceLine = rootView.findViewById(id);
      if (assetSourceLine == null) {
        break missingId;
      }

      id = R.id.asset_space_line;
      View assetSpaceLine = rootView.findViewById(id);
      if (assetSpaceLine == null) {
        break missingId;
      }

      id = R.id.asset_status_line;
      View assetStatusLine = rootView.findViewById(id);
      if (assetStatusLine == null) {
        break missingId;
      }

      id = R.id.asset_type_line;
      View assetTypeLine = rootView.findViewById(id);
      if (assetTypeLine == null) {
        break missingId;
      }

      id = R.id.asset_volume_line;
      View assetVolumeLine = rootView.findViewById(id);
      if (assetVolumeLine == null) {
        break missingId;
      }

      id = R.id.asset_weight_line;
      View assetWeightLine = rootView.findViewById(id);
      if (assetWeightLine == null) {
        break missingId;
      }

      // Typed lookups like this rely on the generic return of findViewById. If the view with this
      // ID is of another class, the assignment throws ClassCastException instead of reaching the
      // null check.
      id = R.id.rv_asset_image;
      RecyclerView rvAssetImage = rootView.findViewById(id);
      if (rvAssetImage == null) {
        break missingId;
      }

      id = R.id.tv_asset_belong_to_machine;
      TextView tvAssetBelongToMachine = rootView.findViewById(id);
      if (tvAssetBelongToMachine == null) {
        break missingId;
      }

      id = R.id.tv_asset_belong_to_machine_info;
      TextView tvAssetBelongToMachineInfo = rootView.findViewById(id);
      if (tvAssetBelongToMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_big_title;
      TextView tvAssetBigTitle = rootView.findViewById(id);
      if (tvAssetBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_brand;
      TextView tvAssetBrand = rootView.findViewById(id);
      if (tvAssetBrand == null) {
        break missingId;
      }

      id = R.id.tv_asset_brand_info;
      TextView tvAssetBrandInfo = rootView.findViewById(id);
      if (tvAssetBrandInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_image;
      TextView tvAssetImage = rootView.findViewById(id);
      if (tvAssetImage == null) {
        break missingId;
      }

      id = R.id.tv_asset_location;
      TextView tvAssetLocation = rootView.findViewById(id);
      if (tvAssetLocation == null) {
        break missingId;
      }

      id = R.id.tv_asset_location_info;
      TextView tvAssetLocationInfo = rootView.findViewById(id);
      if (tvAssetLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_long_width_height;
      TextView tvAssetLongWidthHeight = rootView.findViewById(id);
      if (tvAssetLongWidthHeight == null) {
        break missingId;
      }

      id = R.id.tv_asset_long_width_height_info;
      TextView tvAssetLongWidthHeightInfo = rootView.findViewById(id);
      if (tvAssetLongWidthHeightInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_no;
      TextView tvAssetNo = rootView.findViewById(id);
      if (tvAssetNo == null) {
        break missingId;
      }

      id = R.id.tv_asset_no_info;
      TextView tvAssetNoInfo = rootView.findViewById(id);
      if (tvAssetNoInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_num;
      TextView tvAssetNum = rootView.findViewById(id);
      if (tvAssetNum == null) {
        break missingId;
      }

      id = R.id.tv_asset_num_info;
      TextView tvAssetNumInfo = rootView.findViewById(id);
      if (tvAssetNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_remark;
      TextView tvAssetRemark = rootView.findViewById(id);
      if (tvAssetRemark == null) {
        break missingId;
      }

      id = R.id.tv_asset_source;
      TextView tvAssetSource = rootView.findViewById(id);
      if (tvAssetSource == null) {
        break missingId;
      }

      id = R.id.tv_asset_source_info;
      TextView tvAssetSourceInfo = rootView.findViewById(id);
      if (tvAssetSourceInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_space;
      TextView tvAssetSpace = rootView.findViewById(id);
      if (tvAssetSpace == null) {
        break missingId;
      }

      id = R.id.tv_asset_space_info;
      TextView tvAssetSpaceInfo = rootView.findViewById(id);
      if (tvAssetSpaceInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_status;
      TextView tvAssetStatus = rootView.findViewById(id);
      if (tvAssetStatus == null) {
        break missingId;
      }

      id = R.id.tv_asset_status_info;
      TextView tvAssetStatusInfo = rootView.findViewById(id);
      if (tvAssetStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView tvAssetType = rootView.findViewById(id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tv_asset_type_info;
      TextView tvAssetTypeInfo = rootView.findViewById(id);
      if (tvAssetTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_volume;
      TextView tvAssetVolume = rootView.findViewById(id);
      if (tvAssetVolume == null) {
        break missingId;
      }

      id = R.id.tv_asset_volume_info;
      TextView tvAssetVolumeInfo = rootView.findViewById(id);
      if (tvAssetVolumeInfo == null) {
        break missingId;
      }

      id = R.id.tv_asset_weight;
      TextView tvAssetWeight = rootView.findViewById(id);
      if (tvAssetWeight == null) {
        break missingId;
      }

      id = R.id.tv_asset_weight_info;
      TextView tvAssetWeightInfo = rootView.findViewById(id);
      if (tvAssetWeightInfo == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view, so the constructor's non-null contract
      // holds for all arguments.
      return new AssetDetailBinding((ConstraintLayout) rootView, binding_appBar,
          assetBelongToMachineLine, assetBrandLine, assetLocationLine, assetLongBigLine,
          assetLongWidthHeightLine, assetNoLine, assetNumLine, assetSourceLine, assetSpaceLine,
          assetStatusLine, assetTypeLine, assetVolumeLine, assetWeightLine, rvAssetImage,
          tvAssetBelongToMachine, tvAssetBelongToMachineInfo, tvAssetBigTitle, tvAssetBrand,
          tvAssetBrandInfo, tvAssetImage, tvAssetLocation, tvAssetLocationInfo,
          tvAssetLongWidthHeight, tvAssetLongWidthHeightInfo, tvAssetNo, tvAssetNoInfo, tvAssetNum,
          tvAssetNumInfo, tvAssetRemark, tvAssetSource, tvAssetSourceInfo, tvAssetSpace,
          tvAssetSpaceInfo, tvAssetStatus, tvAssetStatusInfo, tvAssetType, tvAssetTypeInfo,
          tvAssetVolume, tvAssetVolumeInfo, tvAssetWeight, tvAssetWeightInfo);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/tv_asset_remark when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps bind's @NonNull
    // return honest; the message carries the resource name so the missing view can be traced in
    // the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
