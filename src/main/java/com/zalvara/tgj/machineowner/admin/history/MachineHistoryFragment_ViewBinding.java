/*
 * Binds the history fragment's title, toolbar, map, start and end time, and search views from an
 * inflated root, and releases them again. The constructor and unbind are paired, and unbind may
 * run only once per binding.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.zalvara.tgj.R;

public class MachineHistoryFragment_ViewBinding implements Unbinder {
  private MachineHistoryFragment target;

  @UiThread
  public MachineHistoryFragment_ViewBinding(MachineHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineHistoryFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.mapView = null;
    target.timeTv = null;
    target.endTimeTv = null;
    target.search = null;
  }
}
