/*
 * Fills NewCircleMessageFragment's list, empty/error layout and toolbar fields from its layout,
 * and clears them on unbind, following the ButterKnife Unbinder contract.
 */
package com.zalvara.tgj.home.circle.newcirclemessage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class NewCircleMessageFragment_ViewBinding implements Unbinder {
  private NewCircleMessageFragment target;

  @UiThread
  public NewCircleMessageFragment_ViewBinding(NewCircleMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all three.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.machine_recycler_view, "field 'xListView'", XListView.class);
    target.emptyOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyOrErrorLayout'", EmptyOrErrorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCircleMessageFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.emptyOrErrorLayout = null;
    target.toolbar = null;
  }
}
