/*
 * Connects ConsultingPriceInServiceFragment to the views of the in-service order layout and
 * disconnects them again. Construction assigns 30 fields from lookups under one root view. unbind
 * nulls the same 30 fields after dropping its own reference to the fragment. Unlike the
 * finished-order binding, it also binds noConfigurationLayout and takes bottomLayout from
 * rl_bottom_button.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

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
 * The owner can release every field below through a single unbind call on this Unbinder.
 */
public class ConsultingPriceInServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. Null after unbind, which is the only signal that the bindings
   * were already cleared.
   */
  private ConsultingPriceInServiceFragment fragment;

  /**
   * Lookup failures are not caught. If an id is missing under view, or belongs to a view that is
   * not the requested class, the exception carries the quoted field text, and fields assigned
   * before it remain set.
   */
  @UiThread
  public ConsultingPriceInServiceFragment_ViewBinding(ConsultingPriceInServiceFragment fragment,
      View view) {
    this.fragment = fragment;

    // Only empty is bound without a class, so it keeps the declared type View.
    fragment.empty = Utils.findRequiredView(view, R.id.empty, "field 'empty'");
    fragment.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    fragment.bottomLayout = Utils.findRequiredViewAsType(view, R.id.rl_bottom_button, "field 'bottomLayout'", RelativeLayout.class);
    fragment.contentView = Utils.findRequiredViewAsType(view, R.id.consulting_price_in_service_content, "field 'contentView'", ScrollView.class);
    // Both configuration labels are required lookups, so the layout must contain both, whichever
    // one the fragment displays.
    fragment.noConfigurationLayout = Utils.findRequiredViewAsType(view, R.id.price_no_car_configuration_label, "field 'noConfigurationLayout'", LinearLayout.class);
    fragment.haveConfigurationLayout = Utils.findRequiredViewAsType(view, R.id.price_have_car_configuration_label, "field 'haveConfigurationLayout'", LinearLayout.class);
    // The two RecyclerViews are bound by id only; no adapter is attached here.
    fragment.rvPriceDetail = Utils.findRequiredViewAsType(view, R.id.rv_price_detail, "field 'rvPriceDetail'", RecyclerView.class);
    fragment.tvPriceDetailCarNumberTotal = Utils.findRequiredViewAsType(view, R.id.price_detail_car_total, "field 'tvPriceDetailCarNumberTotal'", TextView.class);
    fragment.tvPriceDetailMoneyTotal = Utils.findRequiredViewAsType(view, R.id.price_detail_money_total, "field 'tvPriceDetailMoneyTotal'", TextView.class);
    fragment.rvPriceHaveCarConfiguration = Utils.findRequiredViewAsType(view, R.id.rv_price_have_car_configuration, "field 'rvPriceHaveCarConfiguration'", RecyclerView.class);
    fragment.imgStatusIcon = Utils.findRequiredViewAsType(view, R.id.order_top_status_icon, "field 'imgStatusIcon'", ImageView.class);
    fragment.tvStatusTitle = Utils.findRequiredViewAsType(view, R.id.order_top_status_title, "field 'tvStatusTitle'", TextView.class);
    fragment.tvStatusTip = Utils.findRequiredViewAsType(view, R.id.order_top_status_tip, "field 'tvStatusTip'", TextView.class);
    fragment.tvPriceType = Utils.findRequiredViewAsType(view, R.id.order_detail_price_type_info, "field 'tvPriceType'", TextView.class);
    fragment.tvOutsetLocation = Utils.findRequiredViewAsType(view, R.id.order_detail_outset_location_info, "field 'tvOutsetLocation'", TextView.class);
    fragment.tvDestination = Utils.findRequiredViewAsType(view, R.id.order_detail_destination_info, "field 'tvDestination'", TextView.class);
    fragment.tvTransitionsTime = Utils.findRequiredViewAsType(view, R.id.order_detail_transitions_time_info, "field 'tvTransitionsTime'", TextView.class);
    fragment.tvDeviceType = Utils.findRequiredViewAsType(view, R.id.order_detail_device_type_info, "field 'tvDeviceType'", TextView.class);
    fragment.tvHostWeight = Utils.findRequiredViewAsType(view, R.id.order_detail_host_weight_info, "field 'tvHostWeight'", TextView.class);
    fragment.tvCurrentlyCondition = Utils.findRequiredViewAsType(view, R.id.order_detail_currently_condition_info, "field 'tvCurrentlyCondition'", TextView.class);
    fragment.tvNoRemark = Utils.findRequiredViewAsType(view, R.id.order_detail_no_remark_info, "field 'tvNoRemark'", TextView.class);
    fragment.tvReMark = Utils.findRequiredViewAsType(view, R.id.order_detail_remark_info, "field 'tvReMark'", TextView.class);
    fragment.tvContactPerson = Utils.findRequiredViewAsType(view, R.id.order_detail_contact_person_info, "field 'tvContactPerson'", TextView.class);
    fragment.tvContactPhone = Utils.findRequiredViewAsType(view, R.id.order_detail_contact_phone_number, "field 'tvContactPhone'", TextView.class);
    fragment.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.order_detail_price_order_number_info, "field 'tvOrderNumber'", TextView.class);
    fragment.tvSubmitTime = Utils.findRequiredViewAsType(view, R.id.order_detail_submit_time_info, "field 'tvSubmitTime'", TextView.class);
    fragment.tvQuotedPriceTime = Utils.findRequiredViewAsType(view, R.id.order_detail_quoted_price_time_info, "field 'tvQuotedPriceTime'", TextView.class);
    fragment.tvHaveCarTotal = Utils.findRequiredViewAsType(view, R.id.price_have_car_total, "field 'tvHaveCarTotal'", TextView.class);
    fragment.btnInServiceContact = Utils.findRequiredViewAsType(view, R.id.btn_price_inservice_contact, "field 'btnInServiceContact'", Button.class);
    fragment.btnViewContract = Utils.findRequiredViewAsType(view, R.id.btn_price_inservice_view_contract, "field 'btnViewContract'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPriceInServiceFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // After this block the fragment holds no view from this layout, and code that touches these
    // fields after unbind sees null.
    fragment.empty = null;
    fragment.errorLayout = null;
    fragment.bottomLayout = null;
    fragment.contentView = null;
    fragment.noConfigurationLayout = null;
    fragment.haveConfigurationLayout = null;
    fragment.rvPriceDetail = null;
    fragment.tvPriceDetailCarNumberTotal = null;
    fragment.tvPriceDetailMoneyTotal = null;
    fragment.rvPriceHaveCarConfiguration = null;
    fragment.imgStatusIcon = null;
    fragment.tvStatusTitle = null;
    fragment.tvStatusTip = null;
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
    fragment.tvHaveCarTotal = null;
    fragment.btnInServiceContact = null;
    fragment.btnViewContract = null;
  }
}
