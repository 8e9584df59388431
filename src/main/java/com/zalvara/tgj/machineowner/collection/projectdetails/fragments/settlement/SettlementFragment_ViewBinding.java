/*
 * Sets SettlementFragment's listView and emptyOrErrorLayout fields from the views with those ids
 * in the inflated layout. unbind sets both fields back to null.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class SettlementFragment_ViewBinding implements Unbinder {
  private SettlementFragment target;

  @UiThread
  public SettlementFragment_ViewBinding(SettlementFragment target, View source) {
    this.target = target;

    // If the view is missing or has another type, this throws an exception that names the field,
    // so a layout mismatch fails when the fragment binds.
    target.listView = Utils.findRequiredViewAsType(source, R.id.settlement_fragment_list, "field 'listView'", XListView.class);
    target.emptyOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.empty_or_error_layout, "field 'emptyOrErrorLayout'", EmptyOrErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementFragment target = this.target;
    // A second unbind throws, so unbind must run exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.listView = null;
    target.emptyOrErrorLayout = null;
  }
}
