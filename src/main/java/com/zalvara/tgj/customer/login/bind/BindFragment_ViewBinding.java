/*
 * Binds BindFragment's annotated fields to views in the inflated layout and routes clicks on the
 * exit and code buttons to onViewClicked. The constructor looks up and casts each required view
 * and keeps the two clickable views so unbind can detach their listeners. unbind then nulls every
 * field and can run only once.
 */
package com.zalvara.tgj.customer.login.bind;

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

public class BindFragment_ViewBinding implements Unbinder {
  private BindFragment target;

  private View exitBtnView;

  private View getCodeBtnView;

  @UiThread
  public BindFragment_ViewBinding(final BindFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", ImageButton.class);
    exitBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its queued re-enable, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginRegisterTv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'loginRegisterTv'", TextView.class);
    target.countyCodeTv = Utils.findRequiredViewAsType(source, R.id.county_code_tv, "field 'countyCodeTv'", TextView.class);
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    target.inputPhoneLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_layout, "field 'inputPhoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn' and method 'onViewClicked'");
    target.getVerificationCodeBtn = Utils.castView(view, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn'", Button.class);
    getCodeBtnView = view;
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
    BindFragment target = this.target;
    // A second call finds target already cleared and throws, so the listeners are never detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.loginRegisterTv = null;
    target.countyCodeTv = null;
    target.inputPhoneEt = null;
    target.inputPhoneLayout = null;
    target.getVerificationCodeBtn = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer call
    // into it.
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
  }
}
