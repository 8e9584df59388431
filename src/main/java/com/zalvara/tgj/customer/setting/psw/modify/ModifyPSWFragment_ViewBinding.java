/*
 * Wires ModifyPSWFragment's annotated fields and click handler to the views of an inflated layout
 * through ButterKnife. The constructor looks up each required view by id, assigns it to the
 * fragment, and routes clicks on back, confirm and forget-password to onViewClicked. unbind
 * reverses all of this and can run only once per binding.
 */
package com.zalvara.tgj.customer.setting.psw.modify;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ModifyPSWFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ModifyPSWFragment target;

  /**
   * Views that carry click listeners are kept in these fields so that unbind can remove the
   * listeners.
   */
  private View backBtnView;

  private View confirmBtnView;

  /**
   * The forget-password view has no field on the fragment, so this is the only reference used to
   * clear its listener.
   */
  private View forgetPswBtnView;

  @UiThread
  public ModifyPSWFragment_ViewBinding(final ModifyPSWFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field and method from the description string when the id
    // is not found in the layout.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // Debounced listener: after one click, further clicks are ignored until the main thread
    // re-enables them, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputOldPswEt = Utils.findRequiredViewAsType(source, R.id.input_old_psw_et, "field 'inputOldPswEt'", EditText.class);
    target.showPlaintextOldPasswordChk = Utils.findRequiredViewAsType(source, R.id.show_plaintext_old_password_chk, "field 'showPlaintextOldPasswordChk'", CheckBox.class);
    target.inputNewPswEt = Utils.findRequiredViewAsType(source, R.id.input_new_psw_et, "field 'inputNewPswEt'", EditText.class);
    target.showPlaintextNewPasswordChk = Utils.findRequiredViewAsType(source, R.id.show_plaintext_new_password_chk, "field 'showPlaintextNewPasswordChk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_btn, "method 'onViewClicked'");
    forgetPswBtnView = view;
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
    ModifyPSWFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.toolbar = null;
    target.inputOldPswEt = null;
    target.showPlaintextOldPasswordChk = null;
    target.inputNewPswEt = null;
    target.showPlaintextNewPasswordChk = null;
    target.confirmBtn = null;

    // Removing the listeners stops these views from holding the fragment through their callbacks.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    forgetPswBtnView.setOnClickListener(null);
    forgetPswBtnView = null;
  }
}
