/*
 * Wires PreviewContractActivity's bound fields to views found in the given source view, and clears
 * those fields when unbound.
 */
package com.zalvara.tgj.customer.order2.preview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class PreviewContractActivity_ViewBinding implements Unbinder {
  private PreviewContractActivity target;

  @UiThread
  public PreviewContractActivity_ViewBinding(PreviewContractActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView* fails at bind time when a view id is missing or has the wrong type,
    // so a bad layout shows up immediately and not later as a null field.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.contract_recycler_view, "field 'xListView'", XListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewContractActivity target = this.target;
    // unbind may be called only once, and a second call throws because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.empty = null;
    target.errorLayout = null;
  }
}
