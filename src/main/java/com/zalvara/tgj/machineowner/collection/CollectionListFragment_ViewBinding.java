/*
 * Wires CollectionListFragment's view fields to views found by id in the fragment's layout, and
 * clears them again on unbind, using ButterKnife helpers. The constructor must run after the
 * layout exists, because every lookup is required. Unbind must run at most once; after it, all of
 * the fragment's view fields are null.
 */
package com.zalvara.tgj.machineowner.collection;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public class CollectionListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null in unbind, which marks the binding as
   * cleared.
   */
  private CollectionListFragment target;

  @UiThread
  public CollectionListFragment_ViewBinding(CollectionListFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class. The quoted string names the field in that error message.
    target.emptyOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.empty_or_error_layout, "field 'emptyOrErrorLayout'", EmptyOrErrorLayout.class);
    target.xlProjectList = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'xlProjectList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlCollectionTotal = Utils.findRequiredViewAsType(source, R.id.rl_collection_total, "field 'rlCollectionTotal'", RelativeLayout.class);
    target.imgToolBg = Utils.findRequiredViewAsType(source, R.id.img_tool_bg, "field 'imgToolBg'", AppCompatImageView.class);
    target.imgToolTop = Utils.findRequiredViewAsType(source, R.id.img_tool_top, "field 'imgToolTop'", AppCompatImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_collection_back, "field 'imgBack'", AppCompatImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.collection_appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call fails with this
    // exception instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyOrErrorLayout = null;
    target.xlProjectList = null;
    target.refreshLayout = null;
    target.rlCollectionTotal = null;
    target.imgToolBg = null;
    target.imgToolTop = null;
    target.imgBack = null;
    target.appBarLayout = null;
  }
}
