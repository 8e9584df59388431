/*
 * Looks up the two buttons in the given view, requiring each to exist with the Button type, and
 * stores them into the activity's fields. unbind sets them back to null.
 */
package com.zalvara.tgj.home.find.business.status;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class SubmitStatusActivity_ViewBinding implements Unbinder {
  private SubmitStatusActivity target;
  
  @UiThread
  public SubmitStatusActivity_ViewBinding(SubmitStatusActivity target, View source) {
    this.target = target;
    target.btnBackHome = Utils.findRequiredViewAsType(source, R.id.btn_back_home, "field 'btnBackHome'", Button.class);
    target.btnDetails = Utils.findRequiredViewAsType(source, R.id.btn_view_details, "field 'btnDetails'", Button.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SubmitStatusActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.btnBackHome = null;
    target.btnDetails = null;
  }
}
