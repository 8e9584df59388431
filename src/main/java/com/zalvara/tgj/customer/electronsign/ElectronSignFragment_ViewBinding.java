/*
 * ButterKnife binding for ElectronSignFragment. The constructor finds the four views in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets them back to null.
 * Each lookup is required, so a layout that lacks one of these ids fails when it is bound.
 */
package com.zalvara.tgj.customer.electronsign;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.LinePathView;

public class ElectronSignFragment_ViewBinding implements Unbinder {
  private ElectronSignFragment target;

  @UiThread
  public ElectronSignFragment_ViewBinding(ElectronSignFragment target, View source) {
    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.pathView = Utils.findRequiredViewAsType(source, R.id.pathView, "field 'pathView'", LinePathView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronSignFragment target = this.target;
    // Unbinding may happen only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.clear = null;
    target.confirm = null;
    target.pathView = null;
  }
}
