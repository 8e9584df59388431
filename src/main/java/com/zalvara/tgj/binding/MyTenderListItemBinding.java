/*
 * Binds the item_my_tender_list_layout, a ConstraintLayout holding a divider view and a set of
 * label and value text views. inflate builds the tree from XML and hands it to bind. bind walks
 * eleven required IDs in a fixed order, stops at the first one findViewById cannot resolve, and
 * reports it in a NullPointerException. When every ID resolves, bind passes the views to the
 * private constructor, whose public final fields then stay fixed for the binding's lifetime.
 * getRoot returns the root that bind was given.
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

public final class MyTenderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View demandLine;

  @NonNull
  public final TextView tvDemandType;

  @NonNull
  public final TextView tvLeaseDemand;

  @NonNull
  public final TextView tvLeaseDemandNumber;

  @NonNull
  public final TextView tvOperationTime;

  @NonNull
  public final TextView tvOperationTimeInfo;

  @NonNull
  public final TextView tvRegisterEndTime;

  @NonNull
  public final TextView tvRegisterEndTimeInfo;

  @NonNull
  public final TextView tvTenderType;

  @NonNull
  public final TextView tvTenderUnit;

  @NonNull
  public final TextView tvTenderUnitInfo;

  /**
   * Called only from bind after every lookup succeeds. Ten of the arguments are TextViews, so the
   * order here must match the call in bind exactly: a swap, for example tvRegisterEndTime with
   * tvRegisterEndTimeInfo, compiles silently and puts text in the wrong view.
   */
  private MyTenderListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View demandLine,
      @NonNull TextView tvDemandType, @NonNull TextView tvLeaseDemand,
      @NonNull TextView tvLeaseDemandNumber, @NonNull TextView tvOperationTime,
      @NonNull TextView tvOperationTimeInfo, @NonNull TextView tvRegisterEndTime,
      @NonNull TextView tvRegisterEndTimeInfo, @NonNull TextView tvTenderType,
      @NonNull TextView tvTenderUnit, @NonNull TextView tvTenderUnitInfo) {
    this.rootView = rootView;
    this.demandLine = demandLine;
    this.tvDemandType = tvDemandType;
    this.tvLeaseDemand = tvLeaseDemand;
    this.tvLeaseDemandNumber = tvLeaseDemandNumber;
    this.tvOperationTime = tvOperationTime;
    this.tvOperationTimeInfo = tvOperationTimeInfo;
    this.tvRegisterEndTime = tvRegisterEndTime;
    this.tvRegisterEndTimeInfo = tvRegisterEndTimeInfo;
    this.tvTenderType = tvTenderType;
    this.tvTenderUnit = tvTenderUnit;
    this.tvTenderUnitInfo = tvTenderUnitInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params. The root is added by
   * hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MyTenderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_tender_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the latest lookup, so when a check breaks out of the block, the
   * error path names that view. Because the order is fixed, similar names stay unambiguous: if
   * both tv_tender_unit and tv_tender_unit_info are missing, only tv_tender_unit is reported.
   */
  @NonNull
  public static MyTenderListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.demand_line;
      View demandLine = rootView.findViewById(id);
      if (demandLine == null) {
        break missingId;
      }

      id = R.id.tv_demand_type;
      TextView tvDemandType = rootView.findViewById(id);
      if (tvDemandType == null) {
        break missingId;
      }

      id = R.id.tv_lease_demand;
      TextView tvLeaseDemand = rootView.findViewById(id);
      if (tvLeaseDemand == null) {
        break missingId;
      }

      id = R.id.tv_lease_demand_number;
      TextView tvLeaseDemandNumber = rootView.findViewById(id);
      if (tvLeaseDemandNumber == null) {
        break missingId;
      }

      id = R.id.tv_operation_time;
      TextView tvOperationTime = rootView.findViewById(id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.tv_operation_time_info;
      TextView tvOperationTimeInfo = rootView.findViewById(id);
      if (tvOperationTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_register_end_time;
      TextView tvRegisterEndTime = rootView.findViewById(id);
      if (tvRegisterEndTime == null) {
        break missingId;
      }

      id = R.id.tv_register_end_time_info;
      TextView tvRegisterEndTimeInfo = rootView.findViewById(id);
      if (tvRegisterEndTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_tender_type;
      TextView tvTenderType = rootView.findViewById(id);
      if (tvTenderType == null) {
        break missingId;
      }

      id = R.id.tv_tender_unit;
      TextView tvTenderUnit = rootView.findViewById(id);
      if (tvTenderUnit == null) {
        break missingId;
      }

      id = R.id.tv_tender_unit_info;
      TextView tvTenderUnitInfo = rootView.findViewById(id);
      if (tvTenderUnitInfo == null) {
        break missingId;
      }

      // Reached only once all eleven views were found. The cast requires the layout's root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new MyTenderListItemBinding((ConstraintLayout) rootView, demandLine, tvDemandType,
          tvLeaseDemand, tvLeaseDemandNumber, tvOperationTime, tvOperationTimeInfo, tvRegisterEndTime,
          tvRegisterEndTimeInfo, tvTenderType, tvTenderUnit, tvTenderUnitInfo);
    }
    // Reached only through a break. getResourceName turns the failed ID into its full resource
    // name, such as one ending in id/demand_line when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and inflate never hand back a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
