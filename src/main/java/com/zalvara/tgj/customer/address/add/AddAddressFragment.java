/*
 * Runs the add-address form: contact, phone, a city from ChooseCityDialog and an address from the
 * suggestion screen. The package's click listeners read and write this fragment's package-private
 * fields directly. The suggestion result comes back through onActivityResult into selectedAddress,
 * and submit hands the form to AddAddressPresenter. Every edit rechecks whether submit may be
 * enabled.
 */
package com.zalvara.tgj.customer.address.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.search.model.SuggestionItem;

public class AddAddressFragment extends MvpFragment<AddAddressPresenter> implements AddAddressView, TextWatcher {
    @BindView(R.id.input_contact_et)
    EditText inputContactEt;
    @BindView(R.id.input_phone_et)
    EditText inputPhoneEt;
    @BindView(R.id.input_city_et)
    TextView inputCityEt;
    @BindView(R.id.input_address_tv)
    TextView inputAddressTv;
    @BindView(R.id.add_btn)
    Button addBtn;
    Unbinder unbinder;

    /**
     * Raw city value from the city dialog; it is null until one is picked and is passed as is to
     * the suggestion screen.
     */
    String city;

    /**
     * Set only by a successful result with request code 200; submit refuses to send while it is
     * null.
     */
    SuggestionItem selectedAddress;

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        addBtn.setAlpha(0.3f);
        inputCityEt.setOnClickListener(new CityPickerClickListener(this));
        inputAddressTv.setOnClickListener(new SuggestionClickListener(this));
        addBtn.setOnClickListener(new SubmitClickListener(this));
        // One watcher serves all four fields, so any edit, including a programmatic setText,
        // reruns updateSubmitButton.
        inputPhoneEt.addTextChangedListener(this);
        inputContactEt.addTextChangedListener(this);
        inputAddressTv.addTextChangedListener(this);
        inputCityEt.addTextChangedListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through AddAddressFragment_ViewBinding, which throws if
        // unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.add_address));
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

    /**
     * Enables submit only when the trimmed phone is exactly 11 characters and contact and address
     * are non-empty; city is not checked. E.g. phone 13800001111, contact A and a chosen address
     * give full alpha, while a 10-character phone disables the button and dims it to 0.3.
     */
    private void updateSubmitButton() {
        if (inputPhoneEt.getText().toString().trim().length() == 11
                && !TextUtils.isEmpty(inputContactEt.getText().toString().trim())
                && !TextUtils.isEmpty(inputAddressTv.getText().toString().trim())) {
            addBtn.setEnabled(true);
            addBtn.setAlpha(1f);
        } else {
            addBtn.setEnabled(false);
            addBtn.setAlpha(0.3f);
        }
    }

    public void showAddressNullError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.address_null, false);
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.add_success, true);
        getActivity().onBackPressed();
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.phone_error, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code SuggestionClickListener uses; other codes, cancelled results and
        // null data leave the previous selection in place.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    selectedAddress = (SuggestionItem) data.getSerializableExtra("search_element");
                    // Setting the text fires afterTextChanged, so the submit button state follows
                    // the new address.
                    inputAddressTv.setText(selectedAddress.getAllAddress());
                }
            }
        }
    }


}
