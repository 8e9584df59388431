/*
 * Connects the views of the SearchActivity layout to that activity's fields. The constructor looks
 * each view up by id in the source view and assigns it to the target, and unbind later sets every
 * one of them back to null. Binding has to happen before unbind, and unbind may be called only
 * once, because the second call finds the target already cleared.
 */
package com.zalvara.tgj.machineowner.admin.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.LabelLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'xListView'", XListView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_history_layout, "field 'historyLayout'", RelativeLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LabelLayout.class);
    // empty is bound as a plain View, so no type check applies to it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws here instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.clear = null;
    target.back = null;
    target.delete = null;
    target.errorLayout = null;
    target.xListView = null;
    target.historyLayout = null;
    target.labelLayout = null;
    target.empty = null;
  }
}
