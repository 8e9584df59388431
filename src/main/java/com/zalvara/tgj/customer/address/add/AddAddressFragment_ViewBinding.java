/*
 * Fills the fragment's five view fields from views found by ID in the inflated layout and nulls
 * them again on unbind, throwing if unbind runs twice.
 */
package com.zalvara.tgj.customer.address.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
	private AddAddressFragment target;

	/**
	 * Each lookup is required, so a layout missing one of these IDs fails here instead of leaving
	 * a null field.
	 */
	@UiThread
	public AddAddressFragment_ViewBinding(AddAddressFragment target, View source) {
		this.target = target;

		target.inputContactEt = Utils.findRequiredViewAsType(source, R.id.input_contact_et, "field 'inputContactEt'", EditText.class);
		target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", EditText.class);
		target.inputCityEt = Utils.findRequiredViewAsType(source, R.id.input_city_et, "field 'inputCityEt'", TextView.class);
		target.inputAddressTv = Utils.findRequiredViewAsType(source, R.id.input_address_tv, "field 'inputAddressTv'", TextView.class);
		target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
	}

	/**
	 * Clearing target first makes a second call hit the IllegalStateException check; afterwards
	 * the fragment's view fields are null and must not be used after onDestroyView.
	 */
	@Override
	@CallSuper
	public void unbind() {
		AddAddressFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.inputContactEt = null;
		target.inputPhoneEt = null;
		target.inputCityEt = null;
		target.inputAddressTv = null;
		target.addBtn = null;
	}
}
