/*
 * Connects PSWLoginActivity to its layout: it finds each required view, assigns it to the matching
 * activity field, and attaches a click listener that forwards to onViewClicked. The views that
 * receive listeners are also held in this object's own fields, so unbind can detach the listeners
 * after the activity fields are cleared.
 */
package com.zalvara.tgj.customer.login.pswlogin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class PSWLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PSWLoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View inputPswView;

  private View showPlaintextPswView;

  private View loginView;

  private View exitView;

  private View resetPswView;

  private View loginTvView;

  @UiThread
  public PSWLoginActivity_ViewBinding(final PSWLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_content, "field 'tvProtocol'", TextView.class);
    target.protocolCheck = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'protocolCheck'", ImageView.class);
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    // The password field is both a bound field and a click source, so it is looked up once and
    // then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.input_psw_et, "field 'inputPswEt' and method 'onViewClicked'");
    target.inputPswEt = Utils.castView(view, R.id.input_psw_et, "field 'inputPswEt'", EditText.class);
    inputPswView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding; every bound view
    // sends its clicks to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_plaintext_password_chk, "field 'showPlaintextPasswordChk' and method 'onViewClicked'");
    target.showPlaintextPasswordChk = Utils.castView(view, R.id.show_plaintext_password_chk, "field 'showPlaintextPasswordChk'", CheckBox.class);
    showPlaintextPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are click targets only, with no activity field, so they are never cast.
    view = Utils.findRequiredView(source, R.id.exit_btn, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_psw_btn, "method 'onViewClicked'");
    resetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSWLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocol = null;
    target.protocolCheck = null;
    target.inputPhoneEt = null;
    target.inputPswEt = null;
    target.showPlaintextPasswordChk = null;
    target.loginBtn = null;

    // Removes each listener before dropping the reference, so the views no longer hold listeners
    // that reference the activity.
    inputPswView.setOnClickListener(null);
    inputPswView = null;
    showPlaintextPswView.setOnClickListener(null);
    showPlaintextPswView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    resetPswView.setOnClickListener(null);
    resetPswView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
