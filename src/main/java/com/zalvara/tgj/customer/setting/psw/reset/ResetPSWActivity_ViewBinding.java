/*
 * Connects ResetPSWActivity's annotated fields to its views with ButterKnife and sends clicks on
 * back, the code button and confirm to onViewClicked. The constructor resolves each required id
 * and assigns the views. unbind undoes every assignment and listener, and only once.
 */
package com.zalvara.tgj.customer.setting.psw.reset;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ResetPSWActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; any later unbind then throws.
   */
  private ResetPSWActivity target;

  private View backBtnView;

  /**
   * The code button is bound as a TextView to match the field's declared type; its reference is
   * kept so unbind can clear the listener.
   */
  private View resendBtnView;

  private View confirmBtnView;

  @UiThread
  public ResetPSWActivity_ViewBinding(final ResetPSWActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call; a missing id or a wrong
    // type throws with the described field name.
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'resendBtn' and method 'onViewClicked'");
    target.resendBtn = Utils.castView(view, R.id.get_verification_code_btn, "field 'resendBtn'", TextView.class);
    resendBtnView = view;
    // Debounced: after one click, more clicks are ignored until the main thread re-enables them,
    // so a fast double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputVerificationEt = Utils.findRequiredViewAsType(source, R.id.input_verification_et, "field 'inputVerificationEt'", EditText.class);
    target.inputPswEt = Utils.findRequiredViewAsType(source, R.id.input_psw_et, "field 'inputPswEt'", EditText.class);
    target.showPlaintextPasswordChk = Utils.findRequiredViewAsType(source, R.id.show_plaintext_password_chk, "field 'showPlaintextPasswordChk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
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
    ResetPSWActivity target = this.target;
    // Clearing target first stops a second unbind from running the release steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.inputPhoneEt = null;
    target.resendBtn = null;
    target.inputVerificationEt = null;
    target.inputPswEt = null;
    target.showPlaintextPasswordChk = null;
    target.confirmBtn = null;

    // Detaching the listeners drops the views' references to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    resendBtnView.setOnClickListener(null);
    resendBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
