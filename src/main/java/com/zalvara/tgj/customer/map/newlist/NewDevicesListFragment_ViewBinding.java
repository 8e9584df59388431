/*
 * Links NewDevicesListFragment's view fields to views in its layout and clears them again. The
 * constructor looks up each field by id and expected type. unbind sets them all to null so the
 * fragment keeps no views after its view is gone, and it may only be called once.
 */
package com.zalvara.tgj.customer.map.newlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class NewDevicesListFragment_ViewBinding implements Unbinder {
  private NewDevicesListFragment target;

  @UiThread
  public NewDevicesListFragment_ViewBinding(NewDevicesListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.devices_list_recycler_view, "field 'xListView'", XListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", ImageView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDevicesListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.xListView = null;
    target.empty = null;
    target.title = null;
    target.toolbar = null;
    target.mapView = null;
    target.errorLayout = null;
  }
}
