/*
 * Wires the order list fragment's view fields to the views in an inflated layout, and clears them
 * again. The constructor must run on the UI thread with the layout's root view: it looks up every
 * view by id in that view and assigns it straight into the fragment's fields. unbind then nulls
 * those same fields. The binding object holds the fragment from construction until unbind, and
 * unbind works only once.
 */
package com.zalvara.tgj.customer.order2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class NewOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; setting it to null is what marks the bindings
   * as cleared.
   */
  private NewOrderListFragment fragment;

  @UiThread
  public NewOrderListFragment_ViewBinding(NewOrderListFragment fragment, View source) {
    this.fragment = fragment;

    // Butter Knife throws if an id is missing from source, so the layout must contain all
    // seventeen ids. The AsType lookups also fail if the view found is not of the given class.
    fragment.xListView = Utils.findRequiredViewAsType(source, R.id.booking_recycler_view, "field 'xListView'", XListView.class);
    // empty, emptyList and view1 to view4 are bound as plain View because no subtype is requested
    // for them.
    fragment.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    fragment.emptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'emptyList'");
    fragment.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    fragment.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    fragment.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    fragment.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", RelativeLayout.class);
    fragment.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
    fragment.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    fragment.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    fragment.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    fragment.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    fragment.text_label = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'text_label'", TextView.class);
    fragment.text_label2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'text_label2'", TextView.class);
    fragment.text_label3 = Utils.findRequiredViewAsType(source, R.id.text_label3, "field 'text_label3'", TextView.class);
    fragment.text_label4 = Utils.findRequiredViewAsType(source, R.id.text_label4, "field 'text_label4'", TextView.class);
    // noListData is bound from the id img, not from an id that matches its name.
    fragment.noListData = Utils.findRequiredViewAsType(source, R.id.img, "field 'noListData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read and nulled before anything is cleared, so a second unbind call hits the
    // null check and throws.
    NewOrderListFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling every field drops the fragment's references to the views. This list must match the
    // fields assigned in the constructor.
    target.xListView = null;
    target.empty = null;
    target.emptyList = null;
    target.errorLayout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.text_label = null;
    target.text_label2 = null;
    target.text_label3 = null;
    target.text_label4 = null;
    target.noListData = null;
  }
}
