/*
 * Fills InputAccountFragment's @BindView fields from the inflated layout and routes clicks on the
 * exit and send buttons to onViewClicked through debouncing listeners. The constructor throws if a
 * required id is missing or has the wrong type. unbind clears the fields and both listeners, and
 * it refuses to run a second time. The two clickable views are kept here because the fragment's
 * own fields are nulled before the listeners are removed.
 */
package com.zalvara.tgj.customer.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class InputAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; null means the bindings are already released.
   */
  private InputAccountFragment target;

  private View view7f09002f;

  private View view7f090086;

  @UiThread
  public InputAccountFragment_ViewBinding(final InputAccountFragment target, View source) {
    this.target = target;

    View view;
    // exit_btn is looked up once and used for both the field and the listener. The cast step
    // throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", ImageButton.class);
    view7f09002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countyCodeTv = Utils.findRequiredViewAsType(source, R.id.county_code_tv, "field 'countyCodeTv'", TextView.class);
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    target.inputPhoneLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_layout, "field 'inputPhoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn' and method 'onViewClicked'");
    target.getVerificationCodeBtn = Utils.castView(view, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn'", Button.class);
    view7f090086 = view;
    // Both buttons forward to the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAccountFragment target = this.target;
    // Calling unbind a second time throws here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.countyCodeTv = null;
    target.inputPhoneEt = null;
    target.inputPhoneLayout = null;
    target.getVerificationCodeBtn = null;

    view7f09002f.setOnClickListener(null);
    view7f09002f = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
