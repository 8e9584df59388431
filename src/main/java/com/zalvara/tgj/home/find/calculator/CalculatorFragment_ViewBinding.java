/*
 * Binds the calculator screen's views to a CalculatorFragment and releases them again. The
 * constructor looks up fourteen views in the given root and stores each in a field of the
 * fragment. unbind is meant to follow once, after which the fragment holds no view references and
 * this object holds no fragment.
 */
package com.zalvara.tgj.home.find.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.StopAutoScrollView;

public class CalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks bindings that were already
   * released.
   */
  private CalculatorFragment target;

  @UiThread
  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id, and the quoted text names the
    // field in the error raised when there isn't one.
    target.vehicleHeight = Utils.findRequiredViewAsType(source, R.id.h1, "field 'h1'", EditText.class);
    target.obstacleHeight = Utils.findRequiredViewAsType(source, R.id.h2, "field 'h2'", EditText.class);
    target.inputLength1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", EditText.class);
    target.inputLength2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", EditText.class);
    target.inputLength3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.result_label = Utils.findRequiredViewAsType(source, R.id.result_label, "field 'result_label'", LinearLayout.class);
    target.result_1 = Utils.findRequiredViewAsType(source, R.id.result_1, "field 'result_1'", TextView.class);
    target.result_2 = Utils.findRequiredViewAsType(source, R.id.result_2, "field 'result_2'", TextView.class);
    target.result_3 = Utils.findRequiredViewAsType(source, R.id.result_3, "field 'result_3'", TextView.class);
    target.feekbook = Utils.findRequiredViewAsType(source, R.id.feekbook, "field 'feekbook'", TextView.class);
    target.use_explain = Utils.findRequiredViewAsType(source, R.id.use_explain, "field 'use_explain'", TextView.class);
    target.label_str = Utils.findRequiredViewAsType(source, R.id.label_str, "field 'label_str'", TextView.class);
    // The field name differs from its id: it is filled from home_scrollview.
    target.stopAutoScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'stopAutoScrollView'", StopAutoScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object also drops its fragment reference.
    this.target = null;

    target.vehicleHeight = null;
    target.obstacleHeight = null;
    target.inputLength1 = null;
    target.inputLength2 = null;
    target.inputLength3 = null;
    target.submit = null;
    target.result_label = null;
    target.result_1 = null;
    target.result_2 = null;
    target.result_3 = null;
    target.feekbook = null;
    target.use_explain = null;
    target.label_str = null;
    target.stopAutoScrollView = null;
  }
}
