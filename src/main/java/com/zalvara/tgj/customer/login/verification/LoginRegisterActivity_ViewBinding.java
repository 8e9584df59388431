/*
 * Binds four LoginRegisterActivity fields to views in the given source and sends clicks on six
 * buttons to the activity's single onViewClicked, which tells them apart by view id.
 * get_verification_code_btn is both a field and a click target. The other five buttons are only
 * click targets, kept in private fields so unbind can remove their listeners. unbind clears the
 * four activity fields, detaches all six listeners, drops its own references and refuses to run a
 * second time.
 */
package com.zalvara.tgj.customer.login.verification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  /**
   * One reference per click target; of these, the activity itself keeps only
   * getVerificationCodeBtn.
   */
  private View viewGetVerificationCodeBtn;

  private View viewMicroBlogBtn;

  private View viewExitBtn;

  private View viewQqBtn;

  private View viewPhoneLoginBtn;

  private View viewWechatBtn;

  @UiThread
  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type fails here, and the
    // message names the field or method.
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_content, "field 'tvProtocol'", TextView.class);
    target.protocolCheck = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'protocolCheck'", ImageView.class);
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn' and method 'onViewClicked'");
    target.getVerificationCodeBtn = Utils.castView(view, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn'", Button.class);
    viewGetVerificationCodeBtn = view;
    // Each listener is debounced, so a rapid second tap on any of these buttons is dropped instead
    // of sending a second request or opening a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "method 'onViewClicked'");
    viewExitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_btn, "method 'onViewClicked'");
    viewPhoneLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_btn, "method 'onViewClicked'");
    viewWechatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.micro_blog_btn, "method 'onViewClicked'");
    viewMicroBlogBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_btn, "method 'onViewClicked'");
    viewQqBtn = view;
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
    LoginRegisterActivity target = this.target;
    // target doubles as the bound flag and is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached; protocolCheck's listener, set in initData,
    // is not touched here.
    target.tvProtocol = null;
    target.protocolCheck = null;
    target.inputPhoneEt = null;
    target.getVerificationCodeBtn = null;

    viewGetVerificationCodeBtn.setOnClickListener(null);
    viewGetVerificationCodeBtn = null;
    viewExitBtn.setOnClickListener(null);
    viewExitBtn = null;
    viewPhoneLoginBtn.setOnClickListener(null);
    viewPhoneLoginBtn = null;
    viewWechatBtn.setOnClickListener(null);
    viewWechatBtn = null;
    viewMicroBlogBtn.setOnClickListener(null);
    viewMicroBlogBtn = null;
    viewQqBtn.setOnClickListener(null);
    viewQqBtn = null;
  }
}
