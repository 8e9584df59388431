/*
 * Binds the fragment's addressTv and showInMapLayout fields to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.zalvara.tgj.customer.detail.maplocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class MapLocationFragment_ViewBinding implements Unbinder {
    private MapLocationFragment target;

    @UiThread
    public MapLocationFragment_ViewBinding(MapLocationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view found
        // there has a different type.
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.showInMapLayout = Utils.findRequiredViewAsType(source, R.id.show_in_map_layout, "field 'showInMapLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind throws instead of running again.
        this.target = null;

        target.addressTv = null;
        target.showInMapLayout = null;
    }
}
