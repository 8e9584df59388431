/*
 * Binds a ConstraintLayout-rooted contract list item with name, type, status, and amount label and
 * value text views, separated by a divider view. inflate builds the tree and passes it to bind.
 * bind checks the ids in a fixed order and builds the instance only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ProjectContractItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView tvContractAmountInfo;

  @NonNull
  public final TextView tvContractAmount;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractType;

  @NonNull
  public final TextView tvSettlementAmount;

  @NonNull
  public final TextView tvSettlementAmountInfo;

  /**
   * Most parameters are TextViews, so bind must pass them in exactly this order. A swap compiles
   * and binds amounts or names to the wrong fields.
   */
  private ProjectContractItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine,
      @NonNull TextView tvContractAmount, @NonNull TextView tvContractAmountInfo,
      @NonNull TextView tvContractName, @NonNull TextView tvContractStatus,
      @NonNull TextView tvContractType, @NonNull TextView tvSettlementAmount,
      @NonNull TextView tvSettlementAmountInfo) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.tvContractAmountInfo = tvContractAmountInfo;
    this.tvContractAmount = tvContractAmount;
    this.tvContractName = tvContractName;
    this.tvContractStatus = tvContractStatus;
    this.tvContractType = tvContractType;
    this.tvSettlementAmount = tvSettlementAmount;
    this.tvSettlementAmountInfo = tvSettlementAmountInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding happens afterwards. attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_project_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectContractItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Example: if item_line through tv_contract_type are found but tv_settlement_amount is not,
    // the break leaves id at R.id.tv_settlement_amount. tv_settlement_amount_info is never
    // looked up.
    missingId: {
      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount;
      TextView tvContractAmount = rootView.findViewById(id);
      if (tvContractAmount == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount_info;
      TextView tvContractAmountInfo = rootView.findViewById(id);
      if (tvContractAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TextView tvContractType = rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tv_settlement_amount;
      TextView tvSettlementAmount = rootView.findViewById(id);
      if (tvSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tv_settlement_amount_info;
      TextView tvSettlementAmountInfo = rootView.findViewById(id);
      if (tvSettlementAmountInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProjectContractItemBinding((ConstraintLayout) rootView, itemLine, tvContractAmount,
          tvContractAmountInfo, tvContractName, tvContractStatus, tvContractType,
          tvSettlementAmount, tvSettlementAmountInfo);
    }
    // Looks up the resource name of the first missing id so the exception names the layout
    // element, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
