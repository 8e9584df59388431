/*
 * Looks up each view that the activity annotates with @BindView in the given source view and
 * stores it in the target's field. Lookup fails if a required id is absent or, for the typed
 * fields, has the wrong type. unbind reverses this by nulling the same fields and dropping its own
 * reference, so it can succeed only once.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id cannot be found; the view_n
    // fields are fetched as plain View without a type check.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.textLabel1 = Utils.findRequiredViewAsType(source, R.id.text_label1, "field 'textLabel1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.textLabel2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'textLabel2'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", RelativeLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.textLabel3 = Utils.findRequiredViewAsType(source, R.id.text_label3, "field 'textLabel3'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // Because the target reference is cleared before the fields are nulled, a second call fails
    // here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.view1 = null;
    target.textLabel1 = null;
    target.layout2 = null;
    target.view2 = null;
    target.textLabel2 = null;
    target.layout3 = null;
    target.view3 = null;
    target.textLabel3 = null;
    target.tvRight = null;
  }
}
