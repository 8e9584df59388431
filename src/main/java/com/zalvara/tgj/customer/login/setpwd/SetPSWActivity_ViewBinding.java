/*
 * Connects SetPSWActivity's annotated fields to views in the inflated layout and routes
 * confirm_btn clicks to onViewClicked; unbind reverses this. Each lookup is required, so a layout
 * lacking any of the four ids fails at construction time.
 */
package com.zalvara.tgj.customer.login.setpwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class SetPSWActivity_ViewBinding implements Unbinder {
  private SetPSWActivity target;

  private View viewConfirmBtn;

  @UiThread
  public SetPSWActivity_ViewBinding(final SetPSWActivity target, View source) {
    this.target = target;

    View view;
    target.inputPswEt = Utils.findRequiredViewAsType(source, R.id.input_psw_et, "field 'inputPswEt'", EditText.class);
    target.showPlaintextPasswordChk = Utils.findRequiredViewAsType(source, R.id.show_plaintext_password_chk, "field 'showPlaintextPasswordChk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    // Kept separately so unbind can still detach the listener after the activity's fields are
    // cleared.
    viewConfirmBtn = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not send two set-password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPSWActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPswEt = null;
    target.showPlaintextPasswordChk = null;
    target.confirmBtn = null;
    target.phoneNumberTv = null;

    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
