/*
 * Binds the asset parameter item layout, whose root is a ConstraintLayout, to typed fields for its
 * divider, name row and asset text views. inflate builds the view tree and hands the root to bind.
 * bind checks ten child ids in a fixed order and stops at the first one it cannot find. The
 * binding is created only when every id resolves, so code holding an instance can use its fields
 * directly. If any id fails, bind throws instead, and the message names the id that was missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class AssetParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once in the constructor from a lookup bind has already
   * checked, so it is never null once an instance exists.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final LinearLayout llName;

  /**
   * The llName view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView tvAssetAddressDetail;

  /**
   * The tvAssetAddressDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetAddressDetail;

  /**
   * The tvAssetAddress view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetAddress;

  @NonNull
  public final TextView tvAssetBelongToMachine;

  @NonNull
  public final TextView tvAssetBelongToMachineDetail;

  /**
   * The tvAssetBelongToMachineDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetBelongToMachineDetail;

  @NonNull
  public final TextView tvAssetName;

  /**
   * The tvAssetName view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView tvAssetStatus;

  /**
   * The tvAssetStatus view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetStatus;

  @NonNull
  public final TextView tvAssetType;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private AssetParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClickRegion, @NonNull View itemLine,
      @NonNull LinearLayout llName, @NonNull TextView tvAssetAddress,
      @NonNull TextView tvAssetAddressDetail, @NonNull TextView tvAssetBelongToMachine,
      @NonNull TextView tvAssetBelongToMachineDetail, @NonNull TextView tvAssetName,
      @NonNull TextView tvAssetStatus, @NonNull TextView tvAssetType) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.llName = llName;
    this.nameLayout = llName;
    this.tvAssetAddressDetail = tvAssetAddressDetail;
    this.assetAddressDetail = tvAssetAddressDetail;
    this.assetAddress = tvAssetAddress;
    this.tvAssetBelongToMachine = tvAssetBelongToMachine;
    this.tvAssetBelongToMachineDetail = tvAssetBelongToMachineDetail;
    this.assetBelongToMachineDetail = tvAssetBelongToMachineDetail;
    this.tvAssetName = tvAssetName;
    this.assetName = tvAssetName;
    this.tvAssetStatus = tvAssetStatus;
    this.assetStatus = tvAssetStatus;
    this.tvAssetType = tvAssetType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation; addView attaches the root
    // afterwards when requested, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_asset_parameter_asset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetParameterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, if tv_asset_name is absent, id already holds
    // R.id.tv_asset_name when the break happens, so the message names that view and the status and
    // type lookups never run.
    missingId: {
      id = R.id.item_click_region;
      // findViewById takes its target type from the declared variable, so a view of another type
      // under this id makes the implicit cast throw ClassCastException before any null check runs.
      ConstraintLayout itemClickRegion = rootView.findViewById(R.id.item_click_region);
      if (itemClickRegion == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(R.id.item_line);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_asset_address;
      TextView tvAssetAddress = rootView.findViewById(R.id.tv_asset_address);
      if (tvAssetAddress == null) {
        break missingId;
      }

      id = R.id.tv_asset_address_detail;
      TextView tvAssetAddressDetail = rootView.findViewById(R.id.tv_asset_address_detail);
      if (tvAssetAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_belong_to_machine;
      TextView tvAssetBelongToMachine = rootView.findViewById(R.id.tv_asset_belong_to_machine);
      if (tvAssetBelongToMachine == null) {
        break missingId;
      }

      id = R.id.tv_asset_belong_to_machine_detail;
      TextView tvAssetBelongToMachineDetail = rootView.findViewById(R.id.tv_asset_belong_to_machine_detail);
      if (tvAssetBelongToMachineDetail == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView tvAssetName = rootView.findViewById(R.id.tv_asset_name);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_status;
      TextView tvAssetStatus = rootView.findViewById(R.id.tv_asset_status);
      if (tvAssetStatus == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView tvAssetType = rootView.findViewById(R.id.tv_asset_type);
      if (tvAssetType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new AssetParameterItemBinding((ConstraintLayout) rootView, itemClickRegion, itemLine,
          llName, tvAssetAddress, tvAssetAddressDetail, tvAssetBelongToMachine,
          tvAssetBelongToMachineDetail, tvAssetName, tvAssetStatus, tvAssetType);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
