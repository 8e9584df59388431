/*
 * Edit-and-delete screen for one saved address. It fills its fields from the AddressInfo argument
 * and watches every input, so the submit button is enabled only while the phone has 11 characters
 * and the contact and address are non-blank. Separate click listeners pick a city, search for an
 * address and submit. Those listeners read and write cityCode, selectedPoi and the bound views
 * directly, so these package-visible fields are shared state. The presenter performs the update or
 * delete and calls back onAddressModified, onAddressDeleted or onPhoneError; on success the screen
 * shows a toast and leaves.
 */
package com.zalvara.tgj.customer.address.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.search.model.SuggestionItem;

/**
 * 地址详情
 */
public class AddressDetailFragment extends MvpFragment<AddressDetailPresenter> implements AddressDetailView,
        TextWatcher {

    @BindView(R.id.input_contact_et)EditText inputContactEt;
    @BindView(R.id.input_phone_et)EditText inputPhoneEt;
    @BindView(R.id.input_city_et)TextView inputCityEt;
    @BindView(R.id.input_address_tv)TextView inputAddressTv;
    @BindView(R.id.add_btn)Button addBtn;
    /**
     * Set in onCreateView and released in onDestroyView; the five bound views are null outside
     * that span.
     */
    Unbinder unbinder;
    AddressInfo addressInfo;
    /**
     * City value sent to the address search. It starts as the stored area and is replaced by
     * CitySelectedCallback when a city is picked.
     */
    String cityCode;
    /**
     * Address and coordinates that SubmitClickListener sends. It starts as a copy of the stored
     * address and is replaced by each search result.
     */
    SuggestionItem selectedPoi;

    @Override
    public void onAddressDeleted() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.delete_success, true);
        getActivity().onBackPressed();
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButtonState();
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.phone_error, false);
    }

    @Override
    public void onAddressModified() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.modify_success, true);
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches AddressSearchClickListener. A cancelled or empty result leaves
        // the previous selection and text as they were.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            selectedPoi = (SuggestionItem) data.getSerializableExtra("search_element");
            inputAddressTv.setText(selectedPoi.getAllAddress());
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, addressInfo stays null, yet onCreateView reads it without
            // a check, so the host must supply "info".
            addressInfo = (AddressInfo) getArguments().getSerializable("info");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items added elsewhere, so the toolbar shows only the delete action.
        menu.clear();
        inflater.inflate(R.menu.delete, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_address_detail, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The watchers are attached before the fields are filled, so each setText call below runs
        // updateSubmitButtonState and the button starts in the right state.
        inputPhoneEt.addTextChangedListener(this);
        inputContactEt.addTextChangedListener(this);
        inputAddressTv.addTextChangedListener(this);
        inputCityEt.addTextChangedListener(this);
        inputContactEt.setText(addressInfo.getContact());
        inputContactEt.setSelection(addressInfo.getContact().length());
        inputPhoneEt.setText(addressInfo.getPhone());
        inputCityEt.setText(addressInfo.getArea());
        inputCityEt.setOnClickListener(new ChooseCityClickListener(this));
        cityCode = addressInfo.getArea();
        inputAddressTv.setText(addressInfo.getAddress());
        inputAddressTv.setOnClickListener(new AddressSearchClickListener(this));
        selectedPoi = new SuggestionItem();
        selectedPoi.setDestName(addressInfo.getArea());
        selectedPoi.setLatitude(addressInfo.getLatitude());
        selectedPoi.setLongitude(addressInfo.getLongitude());
        selectedPoi.setAllAddress(addressInfo.getAddress());
        addBtn.setOnClickListener(new SubmitClickListener(this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            ConfirmDialog2 confirmDialog = new ConfirmDialog2();
            confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
            confirmDialog.setPositiveColor(R.color.FFFF3B30);
            confirmDialog.setContent(getString(R.string.delete_address));
            confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onResult(boolean result) {
                    // Only a confirmed dialog deletes; cancelling does nothing.
                    if (result) {
                        presenter.deleteAddress(addressInfo.getAddressId());
                    }
                }
            });
            confirmDialog.show(getChildFragmentManager(), null);
        }
        // The delete item is still passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.edit_address));
    }

    private void updateSubmitButtonState() {
        // Length is counted after trim, so spaces at the ends are ignored but inner spaces count:
        // 11 digits with a trailing space pass, 10 digits fail. The city field is not checked.
        if (inputPhoneEt.getText().toString().trim().length() != 11 || TextUtils.isEmpty(inputContactEt.getText().toString().trim())
                || TextUtils.isEmpty(inputAddressTv.getText().toString().trim())) {
            addBtn.setEnabled(false);
            // Alpha 0.3 dims the disabled button; 1 restores it.
            addBtn.setAlpha(0.3f);
        } else {
            addBtn.setEnabled(true);
            addBtn.setAlpha(1f);
        }
    }

    /**
     * Called by SubmitClickListener when there is no address selection.
     */
    public void showAddressNullError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.address_null, false);
    }

    @Override
    public AddressDetailPresenter createPresenter() {
        return new AddressDetailPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
