/*
 * Binds HonorHelpActivity's img field to the view with that id, and clears it on unbind. A second
 * unbind throws because the stored target is already gone.
 */
package com.zalvara.tgj.customer.busihonor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class HonorHelpActivity_ViewBinding implements Unbinder {
  private HonorHelpActivity target;

  @UiThread
  public HonorHelpActivity_ViewBinding(HonorHelpActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
