/*
 * Binds the fragment's ten annotated view fields to views in the inflated layout and clears them
 * again. ButterKnife.bind in onCreateView produces an instance of this class. The fragment stores
 * that instance as its Unbinder and calls it from onDestroyView.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class FinanceInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as cleared.
   */
  private FinanceInfoFragment target;

  @UiThread
  public FinanceInfoFragment_ViewBinding(FinanceInfoFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type inside source, otherwise it fails with a
    // message naming the field given as the third argument; the lookups are independent of each
    // other.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", EditText.class);
    target.subAccountName = Utils.findRequiredViewAsType(source, R.id.sub_account_name, "field 'subAccountName'", EditText.class);
    target.subAccountAddress = Utils.findRequiredViewAsType(source, R.id.sub_account_address, "field 'subAccountAddress'", EditText.class);
    target.subAccountNumber = Utils.findRequiredViewAsType(source, R.id.sub_account_number, "field 'subAccountNumber'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceInfoFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.rightText = null;
    target.account = null;
    target.accountName = null;
    target.subAccountName = null;
    target.subAccountAddress = null;
    target.subAccountNumber = null;
    target.submit = null;
    target.submitLayout = null;
    target.infoLayout = null;
    target.errorLayout = null;
  }
}
