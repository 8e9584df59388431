/*
 * Looks up the fragment's list, error layout and empty view by id and assigns them to its fields,
 * then clears those fields again on unbind.
 */
package com.zalvara.tgj.customer.collect;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class NewCollectFragment_ViewBinding implements Unbinder {
  private NewCollectFragment target;

  @UiThread
  public NewCollectFragment_ViewBinding(NewCollectFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here rather than at a
    // later use.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.collect_recycler_view, "field 'xListView'", XListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollectFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.errorLayout = null;
    target.empty = null;
  }
}
