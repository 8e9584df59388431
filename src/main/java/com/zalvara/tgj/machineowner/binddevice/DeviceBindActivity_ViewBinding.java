/*
 * Connects DeviceBindActivity's view fields to views inside the given layout and later releases
 * them. The constructor looks up each field by id with ButterKnife's required lookups, which fail,
 * naming the quoted field, if a view is missing or has the wrong type. unbind clears the target
 * and every field, and works only once.
 */
package com.zalvara.tgj.machineowner.binddevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class DeviceBindActivity_ViewBinding implements Unbinder {
  private DeviceBindActivity target;

  @UiThread
  public DeviceBindActivity_ViewBinding(DeviceBindActivity target, View source) {
    this.target = target;

    // Typed lookups cast to RelativeLayout, TextView or XListView, while fields declared as plain
    // View skip the type check.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.textLabel1 = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.textLabel2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'textLabel2'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'xListView'", XListView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceBindActivity target = this.target;
    // Nulling target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.view1 = null;
    target.textLabel1 = null;
    target.layout2 = null;
    target.view2 = null;
    target.textLabel2 = null;
    target.xListView = null;
    target.errorLayout = null;
    target.empty = null;
  }
}
