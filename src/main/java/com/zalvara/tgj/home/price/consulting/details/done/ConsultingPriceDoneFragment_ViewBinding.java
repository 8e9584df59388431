/*
 * Binds the views of the finished-order price-consulting layout into fields of
 * ConsultingPriceDoneFragment and later releases them. The constructor looks up each view by
 * resource id under one root view and stores it directly in the fragment's fields, so those fields
 * are usable only after construction. unbind reverses this by setting every field back to null.
 * The binding keeps the fragment between the two calls and treats a null fragment as already
 * unbound, which fixes the order: construct once, then unbind once.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

/**
 * Implements Unbinder so that all of the fragment's views can be released through a single unbind
 * call, without the caller knowing the individual fields.
 */
public class ConsultingPriceDoneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private ConsultingPriceDoneFragment fragment;

  /**
   * Must run on the UI thread. A missing id, or a typed lookup that finds a view of another class,
   * makes the lookup throw with the quoted field text. Fields assigned before the failing lookup
   * stay set, so the layout must contain all 30 ids for the binding to finish.
   */
  @UiThread
  public ConsultingPriceDoneFragment_ViewBinding(ConsultingPriceDoneFragment fragment, View
      view) {
    this.fragment = fragment;

    // empty is bound as a plain View with no class check, so a view of any class with this id is
    // accepted.
    fragment.empty = Utils.findRequiredView(view, R.id.empty, "field 'empty'");
    fragment.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    fragment.doneBottomLayout = Utils.findRequiredViewAsType(view, R.id.rl_price_done_bottom, "field 'doneBottomLayout'", RelativeLayout.class);
    fragment.contentView = Utils.findRequiredViewAsType(view, R.id.consulting_price_done_content, "field 'contentView'", ScrollView.class);
    fragment.imgStatusIcon = Utils.findRequiredViewAsType(view, R.id.order_top_status_icon, "field 'imgStatusIcon'", ImageView.class);
    fragment.tvStatusTitle = Utils.findRequiredViewAsType(view, R.id.order_top_status_title, "field 'tvStatusTitle'", TextView.class);
    fragment.tvStatusTip = Utils.findRequiredViewAsType(view, R.id.order_top_status_tip, "field 'tvStatusTip'", TextView.class);
    fragment.haveConfigurationLayout = Utils.findRequiredViewAsType(view, R.id.price_have_car_configuration_label, "field 'haveConfigurationLayout'", LinearLayout.class);
    fragment.tvPriceDetailCarNumberTotal = Utils.findRequiredViewAsType(view, R.id.price_detail_car_total, "field 'tvPriceDetailCarNumberTotal'", TextView.class);
    fragment.tvPriceDetailMoneyTotal = Utils.findRequiredViewAsType(view, R.id.price_detail_money_total, "field 'tvPriceDetailMoneyTotal'", TextView.class);
    fragment.tvHaveCarTotal = Utils.findRequiredViewAsType(view, R.id.price_have_car_total, "field 'tvHaveCarTotal'", TextView.class);
    // Both lists are bound only as RecyclerView; this binding sets no adapter or layout manager on
    // them.
    fragment.rvPriceHaveCarConfiguration = Utils.findRequiredViewAsType(view, R.id.rv_price_have_car_configuration, "field 'rvPriceHaveCarConfiguration'", RecyclerView.class);
    fragment.rvPriceDetail = Utils.findRequiredViewAsType(view, R.id.rv_price_detail, "field 'rvPriceDetail'", RecyclerView.class);
    fragment.tvPriceType = Utils.findRequiredViewAsType(view, R.id.order_detail_price_type_info, "field 'tvPriceType'", TextView.class);
    fragment.tvOutsetLocation = Utils.findRequiredViewAsType(view, R.id.order_detail_outset_location_info, "field 'tvOutsetLocation'", TextView.class);
    fragment.tvDestination = Utils.findRequiredViewAsType(view, R.id.order_detail_destination_info, "field 'tvDestination'", TextView.class);
    fragment.tvTransitionsTime = Utils.findRequiredViewAsType(view, R.id.order_detail_transitions_time_info, "field 'tvTransitionsTime'", TextView.class);
    fragment.tvDeviceType = Utils.findRequiredViewAsType(view, R.id.order_detail_device_type_info, "field 'tvDeviceType'", TextView.class);
    fragment.tvHostWeight = Utils.findRequiredViewAsType(view, R.id.order_detail_host_weight_info, "field 'tvHostWeight'", TextView.class);
    fragment.tvCurrentlyCondition = Utils.findRequiredViewAsType(view, R.id.order_detail_currently_condition_info, "field 'tvCurrentlyCondition'", TextView.class);
    // The no-remark and remark texts have separate ids, and both are required lookups, so the
    // layout must contain both.
    fragment.tvNoRemark = Utils.findRequiredViewAsType(view, R.id.order_detail_no_remark_info, "field 'tvNoRemark'", TextView.class);
    fragment.tvReMark = Utils.findRequiredViewAsType(view, R.id.order_detail_remark_info, "field 'tvReMark'", TextView.class);
    fragment.tvContactPerson = Utils.findRequiredViewAsType(view, R.id.order_detail_contact_person_info, "field 'tvContactPerson'", TextView.class);
    fragment.tvContactPhone = Utils.findRequiredViewAsType(view, R.id.order_detail_contact_phone_number, "field 'tvContactPhone'", TextView.class);
    fragment.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.order_detail_price_order_number_info, "field 'tvOrderNumber'", TextView.class);
    fragment.tvSubmitTime = Utils.findRequiredViewAsType(view, R.id.order_detail_submit_time_info, "field 'tvSubmitTime'", TextView.class);
    fragment.tvQuotedPriceTime = Utils.findRequiredViewAsType(view, R.id.order_detail_quoted_price_time_info, "field 'tvQuotedPriceTime'", TextView.class);
    fragment.tvConfirmDoneTime = Utils.findRequiredViewAsType(view, R.id.order_detail_confirm_done_time_info, "field 'tvConfirmDoneTime'", TextView.class);
    fragment.btnInServiceContact = Utils.findRequiredViewAsType(view, R.id.btn_price_inservice_contact, "field 'btnInServiceContact'", Button.class);
    fragment.btnViewContract = Utils.findRequiredViewAsType(view, R.id.btn_price_inservice_view_contract, "field 'btnViewContract'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPriceDoneFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Nulling each field drops the fragment's references to this view hierarchy while the fragment
    // object itself lives on. Any later use of these fields in the fragment sees null.
    fragment.empty = null;
    fragment.errorLayout = null;
    fragment.doneBottomLayout = null;
    fragment.contentView = null;
    fragment.imgStatusIcon = null;
    fragment.tvStatusTitle = null;
    fragment.tvStatusTip = null;
    fragment.haveConfigurationLayout = null;
    fragment.tvPriceDetailCarNumberTotal = null;
    fragment.tvPriceDetailMoneyTotal = null;
    fragment.tvHaveCarTotal = null;
    fragment.rvPriceHaveCarConfiguration = null;
    fragment.rvPriceDetail = null;
    fragment.tvPriceType = null;
    fragment.tvOutsetLocation = null;
    fragment.tvDestination = null;
    fragment.tvTransitionsTime = null;
    fragment.tvDeviceType = null;
    fragment.tvHostWeight = null;
    fragment.tvCurrentlyCondition = null;
    fragment.tvNoRemark = null;
    fragment.tvReMark = null;
    fragment.tvContactPerson = null;
    fragment.tvContactPhone = null;
    fragment.tvOrderNumber = null;
    fragment.tvSubmitTime = null;
    fragment.tvQuotedPriceTime = null;
    fragment.tvConfirmDoneTime = null;
    fragment.btnInServiceContact = null;
    fragment.btnViewContract = null;
  }
}
