/*
 * Connects the fragment's annotated view fields to the inflated layout and releases them again.
 * The constructor looks up each view by id inside source and assigns it directly to the target's
 * package-private field; unbind later nulls the same fields and forgets the target. A view field
 * added to the fragment needs a line in both places.
 */
package com.zalvara.tgj.home.price.consulting.details.wait;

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

public class ConsultingPriceWaitPlatformFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; the null left afterwards is how unbind detects a repeated
     * call.
     */
    private ConsultingPriceWaitPlatformFragment target;

    @UiThread
    public ConsultingPriceWaitPlatformFragment_ViewBinding(ConsultingPriceWaitPlatformFragment target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the quoted field when the id is missing
        // from source, and the AsType form also casts to the given class, so a wrong widget type
        // in the layout is reported here rather than later.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.price_wait_content, "field 'contentView'", ScrollView.class);
        // empty is taken as a plain View, so any widget type in the layout fits this field.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.imgStatusIcon = Utils.findRequiredViewAsType(source, R.id.order_top_status_icon, "field 'imgStatusIcon'", ImageView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.order_detail_price_type_info, "field 'tvPriceType'", TextView.class);
        target.tvOutsetLocation = Utils.findRequiredViewAsType(source, R.id.order_detail_outset_location_info, "field 'tvOutsetLocation'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.order_detail_destination_info, "field 'tvDestination'", TextView.class);
        target.tvTransitionsTime = Utils.findRequiredViewAsType(source, R.id.order_detail_transitions_time_info, "field 'tvTransitionsTime'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.order_detail_device_type_info, "field 'tvDeviceType'", TextView.class);
        target.tvHostWeight = Utils.findRequiredViewAsType(source, R.id.order_detail_host_weight_info, "field 'tvHostWeight'", TextView.class);
        target.tvCurrentlyCondition = Utils.findRequiredViewAsType(source, R.id.order_detail_currently_condition_info, "field 'tvCurrentlyCondition'", TextView.class);
        target.tvNoRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_no_remark_info, "field 'tvNoRemark'", TextView.class);
        target.tvReMark = Utils.findRequiredViewAsType(source, R.id.order_detail_remark_info, "field 'tvReMark'", TextView.class);
        target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_person_info, "field 'tvContactPerson'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone_number, "field 'tvContactPhone'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_price_order_number_info, "field 'tvOrderNumber'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.order_detail_submit_time_info, "field 'tvSubmitTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled so the clearing below still
        // reaches the fragment; @CallSuper requires overriding subclasses to call this.
        ConsultingPriceWaitPlatformFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the fragment's references into the view hierarchy; orderId and
        // unbinder are left unchanged.
        target.contentView = null;
        target.empty = null;
        target.errorLayout = null;
        target.imgStatusIcon = null;
        target.tvPriceType = null;
        target.tvOutsetLocation = null;
        target.tvDestination = null;
        target.tvTransitionsTime = null;
        target.tvDeviceType = null;
        target.tvHostWeight = null;
        target.tvCurrentlyCondition = null;
        target.tvNoRemark = null;
        target.tvReMark = null;
        target.tvContactPerson = null;
        target.tvContactPhone = null;
        target.tvOrderNumber = null;
        target.tvSubmitTime = null;
    }
}
