/*
 * Holds the views of one item built from item_collection_plan_layout: a divider line plus text
 * views for the plan name, billing period, amount and proportion. inflate creates the view tree
 * without attaching it, adds it to the parent if asked, then hands it to bind. bind resolves eight
 * ids in a fixed order and builds the holder only when all of them are found. The constructor
 * stores the divider and four text views, while the root is kept privately and returned by
 * getRoot.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class CollectionPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View planListLine;

  @NonNull
  public final AppCompatTextView tvBillingPeriodInfo;

  @NonNull
  public final AppCompatTextView tvPlanAmountInfo;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanProportionInfo;

  /**
   * bind treats all eight ids as required, including tv_billing_period, tv_plan_amount and
   * tv_plan_proportion, which this constructor does not store; removing any of them from the
   * layout makes bind throw.
   */
  private CollectionPlanItemBinding(@NonNull LinearLayout rootView, @NonNull View planListLine,
      @NonNull AppCompatTextView tvBillingPeriod,
      @NonNull AppCompatTextView tvBillingPeriodInfo, @NonNull AppCompatTextView tvPlanAmount,
      @NonNull AppCompatTextView tvPlanAmountInfo, @NonNull AppCompatTextView tvPlanName,
      @NonNull AppCompatTextView tvPlanProportion,
      @NonNull AppCompatTextView tvPlanProportionInfo) {
    this.rootView = rootView;
    this.planListLine = planListLine;
    this.tvBillingPeriodInfo = tvBillingPeriodInfo;
    this.tvPlanAmountInfo = tvPlanAmountInfo;
    this.tvPlanName = tvPlanName;
    this.tvPlanProportionInfo = tvPlanProportionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionPlanItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // The labelled block sends every failed lookup to one shared error path, and id is reassigned
    // before each lookup so it names the view that was missing at the break; for example, if
    // tv_plan_amount is absent, id still holds R.id.tv_plan_amount and the message ends with
    // its resource name.
    missingId: {
      id = R.id.plan_list_line;
      View planListLine = rootView.findViewById(id);
      if (planListLine == null) {
        break missingId;
      }

      id = R.id.tv_billing_period;
      AppCompatTextView tvBillingPeriod = rootView.findViewById(id);
      if (tvBillingPeriod == null) {
        break missingId;
      }

      id = R.id.tv_billing_period_info;
      AppCompatTextView tvBillingPeriodInfo = rootView.findViewById(id);
      if (tvBillingPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tv_plan_amount;
      AppCompatTextView tvPlanAmount = rootView.findViewById(id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tv_plan_amount_info;
      AppCompatTextView tvPlanAmountInfo = rootView.findViewById(id);
      if (tvPlanAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      AppCompatTextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_proportion;
      AppCompatTextView tvPlanProportion = rootView.findViewById(id);
      if (tvPlanProportion == null) {
        break missingId;
      }

      id = R.id.tv_plan_proportion_info;
      AppCompatTextView tvPlanProportionInfo = rootView.findViewById(id);
      if (tvPlanProportionInfo == null) {
        break missingId;
      }

      return new CollectionPlanItemBinding((LinearLayout) rootView, planListLine, tvBillingPeriod,
          tvBillingPeriodInfo, tvPlanAmount, tvPlanAmountInfo, tvPlanName, tvPlanProportion,
          tvPlanProportionInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the
    // NullPointerException message, so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
