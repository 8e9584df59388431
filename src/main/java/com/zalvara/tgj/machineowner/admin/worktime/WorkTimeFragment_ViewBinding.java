/*
 * Copies the seven views of the work time layout into WorkTimeFragment's fields and clears them
 * again. The fragment calls ButterKnife.bind in onCreateView and uses the returned Unbinder in
 * onDestroyView. Between those calls the fields are non-null; after unbind they are null, and this
 * instance cannot be reused.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class WorkTimeFragment_ViewBinding implements Unbinder {
  private WorkTimeFragment target;

  @UiThread
  public WorkTimeFragment_ViewBinding(WorkTimeFragment target, View source) {
    this.target = target;

    // A required lookup: a missing id or a mismatched widget type throws during onCreateView,
    // naming the field from the quoted description.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.mouthBtn = Utils.findRequiredViewAsType(source, R.id.mouth_btn, "field 'mouthBtn'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTimeFragment target = this.target;
    // Throws on a repeated call, so onDestroyView must unbind each binding instance only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
    target.backBtn = null;
    target.mouthBtn = null;
    target.img = null;
    target.emptyTipTv = null;
    target.rootView = null;
    target.errorLayout = null;
  }
}
