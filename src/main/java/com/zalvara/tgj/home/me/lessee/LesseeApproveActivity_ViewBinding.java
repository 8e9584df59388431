/*
 * ButterKnife binding for LesseeApproveActivity. The constructor finds each annotated view in
 * source by id and assigns it to the matching activity field, and unbind sets those fields back to
 * null. The findRequiredView calls throw if an id is missing, and the field name given to them
 * goes into the message.
 */
package com.zalvara.tgj.home.me.lessee;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class LesseeApproveActivity_ViewBinding implements Unbinder {
  private LesseeApproveActivity target;

  @UiThread
  public LesseeApproveActivity_ViewBinding(LesseeApproveActivity target, View source) {
    this.target = target;

    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.textLabel1 = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.textLabel2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'textLabel2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LesseeApproveActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.view1 = null;
    target.textLabel1 = null;
    target.layout2 = null;
    target.view2 = null;
    target.textLabel2 = null;
  }
}
