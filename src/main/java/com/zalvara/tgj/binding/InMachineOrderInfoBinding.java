/*
 * Binds R.layout.in_machine_order_info, the machine block of an order: icon, name, lease type, types, price, rate, count and the machine's dates, each optional row in its own layout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class InMachineOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionLayout;

  @NonNull
  public final ImageView ivMachineIcon;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvLeaseType;

  @NonNull
  public final TextView tvFirstType;

  @NonNull
  public final TextView tvSecondType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLease;

  @NonNull
  public final LinearLayout llMachineNo;

  /**
   * The llMachineNo view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout machineNoLayout;

  @NonNull
  public final TextView tvMachineNo;

  @NonNull
  public final LinearLayout llMachineCode;

  /**
   * The llMachineCode view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout machineCodeLayout;

  @NonNull
  public final TextView tvMachineCode;

  @NonNull
  public final LinearLayout llMachineAlias;

  /**
   * The llMachineAlias view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout machineAliasLayout;

  @NonNull
  public final TextView tvMachineAlias;

  @NonNull
  public final TextView tvPredictEntryDate;

  @NonNull
  public final LinearLayout llRealityEntryDate;

  /**
   * The llRealityEntryDate view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout realityEntryLayout;

  @NonNull
  public final TextView tvRealityEntryDate;

  @NonNull
  public final LinearLayout llLeaseAt;

  /**
   * The llLeaseAt view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout leaseAtLayout;

  @NonNull
  public final TextView tvLeaseAt;

  @NonNull
  public final LinearLayout llExitAt;

  /**
   * The llExitAt view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout exitAtLayout;

  @NonNull
  public final TextView tvExitAt;

  private InMachineOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMachineIcon,
      @NonNull TextView tvMachineName,
      @NonNull TextView tvLeaseType,
      @NonNull TextView tvFirstType,
      @NonNull TextView tvSecondType,
      @NonNull TextView tvPrice,
      @NonNull TextView tvRate,
      @NonNull TextView tvCount,
      @NonNull TextView tvLease,
      @NonNull LinearLayout llMachineNo,
      @NonNull TextView tvMachineNo,
      @NonNull LinearLayout llMachineCode,
      @NonNull TextView tvMachineCode,
      @NonNull LinearLayout llMachineAlias,
      @NonNull TextView tvMachineAlias,
      @NonNull TextView tvPredictEntryDate,
      @NonNull LinearLayout llRealityEntryDate,
      @NonNull TextView tvRealityEntryDate,
      @NonNull LinearLayout llLeaseAt,
      @NonNull TextView tvLeaseAt,
      @NonNull LinearLayout llExitAt,
      @NonNull TextView tvExitAt) {
    this.rootView = rootView;
    this.actionLayout = rootView.findViewById(R.id.action_layout);
    this.ivMachineIcon = ivMachineIcon;
    this.tvMachineName = tvMachineName;
    this.tvLeaseType = tvLeaseType;
    this.tvFirstType = tvFirstType;
    this.tvSecondType = tvSecondType;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvCount = tvCount;
    this.tvLease = tvLease;
    this.llMachineNo = llMachineNo;
    this.machineNoLayout = llMachineNo;
    this.tvMachineNo = tvMachineNo;
    this.llMachineCode = llMachineCode;
    this.machineCodeLayout = llMachineCode;
    this.tvMachineCode = tvMachineCode;
    this.llMachineAlias = llMachineAlias;
    this.machineAliasLayout = llMachineAlias;
    this.tvMachineAlias = tvMachineAlias;
    this.tvPredictEntryDate = tvPredictEntryDate;
    this.llRealityEntryDate = llRealityEntryDate;
    this.realityEntryLayout = llRealityEntryDate;
    this.tvRealityEntryDate = tvRealityEntryDate;
    this.llLeaseAt = llLeaseAt;
    this.leaseAtLayout = llLeaseAt;
    this.tvLeaseAt = tvLeaseAt;
    this.llExitAt = llExitAt;
    this.exitAtLayout = llExitAt;
    this.tvExitAt = tvExitAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InMachineOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InMachineOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_machine_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InMachineOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_machine_icon;
      ImageView ivMachineIcon = rootView.findViewById(id);
      if (ivMachineIcon == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = rootView.findViewById(id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_lease_type;
      TextView tvLeaseType = rootView.findViewById(id);
      if (tvLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_first_type;
      TextView tvFirstType = rootView.findViewById(id);
      if (tvFirstType == null) {
        break missingId;
      }

      id = R.id.tv_second_type;
      TextView tvSecondType = rootView.findViewById(id);
      if (tvSecondType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_lease;
      TextView tvLease = rootView.findViewById(id);
      if (tvLease == null) {
        break missingId;
      }

      id = R.id.ll_machine_no;
      LinearLayout llMachineNo = rootView.findViewById(id);
      if (llMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      TextView tvMachineNo = rootView.findViewById(id);
      if (tvMachineNo == null) {
        break missingId;
      }

      id = R.id.ll_machine_code;
      LinearLayout llMachineCode = rootView.findViewById(id);
      if (llMachineCode == null) {
        break missingId;
      }

      id = R.id.tv_machine_code;
      TextView tvMachineCode = rootView.findViewById(id);
      if (tvMachineCode == null) {
        break missingId;
      }

      id = R.id.ll_machine_alias;
      LinearLayout llMachineAlias = rootView.findViewById(id);
      if (llMachineAlias == null) {
        break missingId;
      }

      id = R.id.tv_machine_alias;
      TextView tvMachineAlias = rootView.findViewById(id);
      if (tvMachineAlias == null) {
        break missingId;
      }

      id = R.id.tv_predict_entry_date;
      TextView tvPredictEntryDate = rootView.findViewById(id);
      if (tvPredictEntryDate == null) {
        break missingId;
      }

      id = R.id.ll_reality_entry_date;
      LinearLayout llRealityEntryDate = rootView.findViewById(id);
      if (llRealityEntryDate == null) {
        break missingId;
      }

      id = R.id.tv_reality_entry_date;
      TextView tvRealityEntryDate = rootView.findViewById(id);
      if (tvRealityEntryDate == null) {
        break missingId;
      }

      id = R.id.ll_lease_at;
      LinearLayout llLeaseAt = rootView.findViewById(id);
      if (llLeaseAt == null) {
        break missingId;
      }

      id = R.id.tv_lease_at;
      TextView tvLeaseAt = rootView.findViewById(id);
      if (tvLeaseAt == null) {
        break missingId;
      }

      id = R.id.ll_exit_at;
      LinearLayout llExitAt = rootView.findViewById(id);
      if (llExitAt == null) {
        break missingId;
      }

      id = R.id.tv_exit_at;
      TextView tvExitAt = rootView.findViewById(id);
      if (tvExitAt == null) {
        break missingId;
      }

      return new InMachineOrderInfoBinding((LinearLayout) rootView, ivMachineIcon, tvMachineName, tvLeaseType, tvFirstType, tvSecondType, tvPrice, tvRate, tvCount, tvLease, llMachineNo, tvMachineNo, llMachineCode, tvMachineCode, llMachineAlias, tvMachineAlias, tvPredictEntryDate, llRealityEntryDate, tvRealityEntryDate, llLeaseAt, tvLeaseAt, llExitAt, tvExitAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
