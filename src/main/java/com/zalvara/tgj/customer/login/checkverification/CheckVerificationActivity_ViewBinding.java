/*
 * Butter Knife binding for the verification screen. The constructor finds the four required views
 * by ID, assigns them to the activity's fields, and routes clicks on the confirm and resend views
 * to onViewClicked through debouncing listeners. unbind reverses all of this, and it may be called
 * only once.
 */
package com.zalvara.tgj.customer.login.checkverification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;

public class CheckVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CheckVerificationActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners.
   */
  private View confirmBtnView;
  private View resendBtnView;

  @UiThread
  public CheckVerificationActivity_ViewBinding(CheckVerificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the ID or the view has the wrong type, and the
    // message names the field.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.inputVerificationView = Utils.findRequiredViewAsType(source, R.id.input_verification_view, "field 'inputVerificationView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a fast
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_btn, "field 'resendBtn' and method 'onViewClicked'");
    target.resendBtn = Utils.castView(view, R.id.resend_btn, "field 'resendBtn'", TextView.class);
    resendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVerificationActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberTv = null;
    target.inputVerificationView = null;
    target.confirmBtn = null;
    target.resendBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    resendBtnView.setOnClickListener(null);
    resendBtnView = null;
  }
}
