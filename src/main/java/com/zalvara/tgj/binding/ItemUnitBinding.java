/*
 * Wraps the view tree of item_transfersing_or_down_unit_layout under a ConstraintLayout root,
 * exposing the unit name, project address, loading and count text views. bind looks up each child
 * by ID in order. For the two transfers line views it wraps the found view in a LinearRootBinding
 * before continuing. Any absent child stops the search and raises an exception naming it;
 * otherwise the private constructor builds the holder, and getRoot returns the root view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @noinspection ALL
 */
public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMachineAssetsNumDetail;

  @NonNull
  public final TextView tvProjectAddress;

  /**
   * The tvProjectAddress view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStartLoading;

  @NonNull
  public final TextView tvTripsNumDetail;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Takes LinearRootBinding objects rather than raw views for the two line children, matching what
   * bind builds from them.
   */
  private ItemUnitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consUnit,
      @NonNull AppCompatImageView imgRight, @NonNull LinearRootBinding transfersTopLine,
      @NonNull LinearRootBinding transfersUnitLine, @NonNull TextView tvMachineAssetsNum,
      @NonNull TextView tvMachineAssetsNumDetail, @NonNull TextView tvProjectAddress,
      @NonNull TextView tvStartLoading, @NonNull TextView tvTripsNum,
      @NonNull TextView tvTripsNumDetail, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.tvMachineAssetsNumDetail = tvMachineAssetsNumDetail;
    this.tvProjectAddress = tvProjectAddress;
    this.tvAddress = tvProjectAddress;
    this.tvStartLoading = tvStartLoading;
    this.tvTripsNumDetail = tvTripsNumDetail;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_transfersing_or_down_unit_layout, parent, false);
    // Adding to parent by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    int id;
    // id names the current lookup and a null result breaks to the exception below, so the first
    // missing child in this order is the one reported.
    missingId: {
      id = R.id.cons_unit;
      ConstraintLayout consUnit = rootView.findViewById(R.id.cons_unit);
      if (consUnit == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.transfers_top_line;
      View transfersTopLine = rootView.findViewById(R.id.transfers_top_line);
      if (transfersTopLine == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so LinearRootBinding.bind is always
      // handed the found view, never null.
      LinearRootBinding binding_transfersTopLine = LinearRootBinding.bind(transfersTopLine);

      id = R.id.transfers_unit_line;
      View transfersUnitLine = rootView.findViewById(R.id.transfers_unit_line);
      if (transfersUnitLine == null) {
        break missingId;
      }
      LinearRootBinding binding_transfersUnitLine = LinearRootBinding.bind(transfersUnitLine);

      id = R.id.tv_machine_assets_num;
      TextView tvMachineAssetsNum = rootView.findViewById(R.id.tv_machine_assets_num);
      if (tvMachineAssetsNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_num_detail;
      TextView tvMachineAssetsNumDetail = rootView.findViewById(R.id.tv_machine_assets_num_detail);
      if (tvMachineAssetsNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_project_address;
      TextView tvProjectAddress = rootView.findViewById(R.id.tv_project_address);
      if (tvProjectAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_loading;
      TextView tvStartLoading = rootView.findViewById(R.id.tv_start_loading);
      if (tvStartLoading == null) {
        break missingId;
      }

      id = R.id.tv_trips_num;
      TextView tvTripsNum = rootView.findViewById(R.id.tv_trips_num);
      if (tvTripsNum == null) {
        break missingId;
      }

      id = R.id.tv_trips_num_detail;
      TextView tvTripsNumDetail = rootView.findViewById(R.id.tv_trips_num_detail);
      if (tvTripsNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(R.id.tv_unit_name);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type fails with
      // a ClassCastException.
      return new ItemUnitBinding((ConstraintLayout) rootView, consUnit, imgRight,
          binding_transfersTopLine, binding_transfersUnitLine, tvMachineAssetsNum,
          tvMachineAssetsNumDetail, tvProjectAddress, tvStartLoading, tvTripsNum, tvTripsNumDetail,
          tvUnitName);
    }
    // Turns the last attempted ID into its resource name, so a missing cons_unit gives a message
    // ending in id/cons_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
