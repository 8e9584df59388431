/*
 * Sets and clears SysNotifyFragment's single RecyclerView field for ButterKnife.
 */
package com.zalvara.tgj.im.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class SysNotifyFragment_ViewBinding implements Unbinder {
  private SysNotifyFragment target;

  @UiThread
  public SysNotifyFragment_ViewBinding(SysNotifyFragment target, View source) {
    this.target = target;

    // Throws if the inflated view has no list_recycler_view or it is not a RecyclerView.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysNotifyFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
  }
}
