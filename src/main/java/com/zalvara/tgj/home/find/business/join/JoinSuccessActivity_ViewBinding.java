/*
 * Binds JoinSuccessActivity's tvDone and tvName fields to their views in a given root, and clears
 * them again in unbind.
 */
package com.zalvara.tgj.home.find.business.join;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class JoinSuccessActivity_ViewBinding implements Unbinder {
  private JoinSuccessActivity target;

  @UiThread
  public JoinSuccessActivity_ViewBinding(JoinSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.done, "field 'tvDone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_join_success_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinSuccessActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDone = null;
    target.tvName = null;
  }
}
