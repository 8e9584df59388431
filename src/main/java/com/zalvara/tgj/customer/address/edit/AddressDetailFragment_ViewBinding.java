/*
 * Connects the bound fields of AddressDetailFragment to views in the inflated layout and later
 * releases them. ButterKnife.bind in onCreateView creates it, and the fragment keeps it as its
 * Unbinder and calls unbind from onDestroyView.
 */
package com.zalvara.tgj.customer.address.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class AddressDetailFragment_ViewBinding implements Unbinder {
  private AddressDetailFragment target;

  @UiThread
  public AddressDetailFragment_ViewBinding(AddressDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the field name
    // appears in the message.
    target.inputContactEt = Utils.findRequiredViewAsType(source, R.id.input_contact_et, "field 'inputContactEt'", EditText.class);
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
    target.inputCityEt = Utils.findRequiredViewAsType(source, R.id.input_city_et, "field 'inputCityEt'", TextView.class);
    target.inputAddressTv = Utils.findRequiredViewAsType(source, R.id.input_address_tv, "field 'inputAddressTv'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContactEt = null;
    target.inputPhoneEt = null;
    target.inputCityEt = null;
    target.inputAddressTv = null;
    target.addBtn = null;
  }
}
