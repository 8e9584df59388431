/*
 * Binds the views of a DeviceShareActivity layout into the activity's fields and later clears
 * them. The constructor runs once on the UI thread with the inflated root view. unbind then drops
 * both the activity reference and every view field, and a second unbind call fails.
 */
package com.zalvara.tgj.machineowner.sharedevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class DeviceShareActivity_ViewBinding implements Unbinder {
  private DeviceShareActivity target;

  @UiThread
  public DeviceShareActivity_ViewBinding(DeviceShareActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id fails here with the quoted field description
    // instead of leaving a null field. The typed variant also casts, so a view of another class
    // fails too.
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
    DeviceShareActivity target = this.target;
    // Guards against unbinding twice: target is nulled before the fields, so a repeated call hits
    // this check.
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
