/*
 * Connects the cancel fragment's annotated view fields to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each id under the given root view and stores
 * the result directly into the fragment's fields. It checks the expected widget class for every
 * field except the plain View, and a missing id or wrong type fails there with a message naming
 * the field. unbind, reached through the Unbinder the fragment keeps, drops the fragment reference
 * first and then nulls every field; a second call throws.
 */
package com.zalvara.tgj.home.price.consulting.details.cancel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ConsultingPriceCancelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ConsultingPriceCancelFragment target;

  @UiThread
  public ConsultingPriceCancelFragment_ViewBinding(ConsultingPriceCancelFragment target,
      View source) {
    // source must be the fragment's inflated root; each lookup writes a separate field, so their
    // order does not matter.
    this.target = target;

    // empty is typed as a plain View, so it is looked up without a class check; the others are
    // checked against their declared class, e.g. errorLayout must be a RelativeLayout.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // contentView must be a ScrollView, matching the field the fragment switches between visible
    // and gone.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.order_cancel_content, "field 'contentView'", ScrollView.class);
    target.imgStatusIcon = Utils.findRequiredViewAsType(source, R.id.order_top_status_icon, "field 'imgStatusIcon'", ImageView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.order_top_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.order_top_status_tip, "field 'tvStatusTip'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.order_detail_price_type_info, "field 'tvPriceType'", TextView.class);
    target.tvOutsetLocation = Utils.findRequiredViewAsType(source, R.id.order_detail_outset_location_info, "field 'tvOutsetLocation'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.order_detail_destination_info, "field 'tvDestination'", TextView.class);
    target.tvTransitionsTime = Utils.findRequiredViewAsType(source, R.id.order_detail_transitions_time_info, "field 'tvTransitionsTime'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.order_detail_device_type_info, "field 'tvDeviceType'", TextView.class);
    target.tvHostWeight = Utils.findRequiredViewAsType(source, R.id.order_detail_host_weight_info, "field 'tvHostWeight'", TextView.class);
    target.tvCurrentlyCondition = Utils.findRequiredViewAsType(source, R.id.order_detail_currently_condition_info, "field 'tvCurrentlyCondition'", TextView.class);
    target.tvNoRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_no_remark_info, "field 'tvNoRemark'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_remark_info, "field 'tvRemark'", TextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_person_info, "field 'tvContactPerson'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone_number, "field 'tvContactPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_price_order_number_info, "field 'tvOrderNumber'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.order_detail_submit_time_info, "field 'tvSubmitTime'", TextView.class);
    target.tvScrapTime = Utils.findRequiredViewAsType(source, R.id.order_detail_scrap_time_info, "field 'tvScrapTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPriceCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the null check above and throws instead of
    // running twice.
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment holds no views after its
    // view is destroyed; a field added to one list must also be added to the other.
    target.empty = null;
    target.errorLayout = null;
    target.contentView = null;
    target.imgStatusIcon = null;
    target.tvStatusTitle = null;
    target.tvStatusTip = null;
    target.tvPriceType = null;
    target.tvOutsetLocation = null;
    target.tvDestination = null;
    target.tvTransitionsTime = null;
    target.tvDeviceType = null;
    target.tvHostWeight = null;
    target.tvCurrentlyCondition = null;
    target.tvNoRemark = null;
    target.tvRemark = null;
    target.tvContactPerson = null;
    target.tvContactPhone = null;
    target.tvOrderNumber = null;
    target.tvSubmitTime = null;
    target.tvScrapTime = null;
  }
}
