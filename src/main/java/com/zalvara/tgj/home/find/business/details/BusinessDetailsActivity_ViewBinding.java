/*
 * Binds the details screen's views by id to the activity's fields and releases them again. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with the
 * field name in the message. The field list must match the @BindView annotations in
 * BusinessDetailsActivity.
 */
package com.zalvara.tgj.home.find.business.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class BusinessDetailsActivity_ViewBinding implements Unbinder {
    private BusinessDetailsActivity target;

    @UiThread
    public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target, View source) {
        // Keeping the target lets unbind clear the same fields later.
        this.target = target;

        target.rvOrderStatus = Utils.findRequiredViewAsType(source, R.id.rv_business_order_status, "field 'rvOrderStatus'", RecyclerView.class);
        target.rvProjectInfo = Utils.findRequiredViewAsType(source, R.id.rv_business_order_project_info, "field 'rvProjectInfo'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", RelativeLayout.class);
        target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollViewLayout'", ScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_status, "field 'tvTitle'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_business_order_number_info, "field 'tvOrderNum'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_business_order_create_time_info, "field 'tvCreateTime'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.business_details_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.business_details_phone_number, "field 'tvPhoneNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailsActivity target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.rvOrderStatus = null;
        target.rvProjectInfo = null;
        target.errorLayout = null;
        target.emptyLayout = null;
        target.scrollViewLayout = null;
        target.tvTitle = null;
        target.tvOrderNum = null;
        target.tvCreateTime = null;
        target.tvPersonName = null;
        target.tvPhoneNum = null;
    }
}
