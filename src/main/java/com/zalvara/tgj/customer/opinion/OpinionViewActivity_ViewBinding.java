/*
 * Generated ButterKnife binder that looks up OpinionViewActivity's three view fields by id in a
 * source view, and nulls them again on unbind.
 */
package com.zalvara.tgj.customer.opinion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class OpinionViewActivity_ViewBinding implements Unbinder {
  private OpinionViewActivity target;

  @UiThread
  public OpinionViewActivity_ViewBinding(OpinionViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name is used in that error message.
    target.opinion_text = Utils.findRequiredViewAsType(source, R.id.opinion_text, "field 'opinion_text'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionViewActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opinion_text = null;
    target.num = null;
    target.submit = null;
  }
}
