/*
 * Lets the user create a new transfer address, or edit or delete an existing one, and closes the
 * screen on success. The launching intent picks the mode: addressFlag 1 with an addressDetail
 * fills in every field and shows the delete button, and any other value starts blank. The detail
 * address comes from a suggestion search screen and the type from a picker dialog; they are kept
 * in searchResult and addressType. onSaveClick checks these along with the typed fields and calls
 * the presenter, whose success callbacks show a toast and finish.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zalvara.api.bean.AddressTypeBean;
import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.EditOrAddAddressBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.AddressTypeSelectDialog;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;
import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;

public class EditOrAddAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements EditAddressView {

    private String title;

    private EditOrAddAddressBinding addressBinding;

    /**
     * The address being edited; it supplies the id for update and delete requests.
     */
    private TransferAddressBean addressDetail;

    /**
     * Holds the picked detail address and its coordinates; save will not go ahead while it is
     * null.
     */
    private SuggestionItem searchResult;

    private AddressTypeSelectDialog typeDialog;

    private String city;

    /**
     * The chosen type; its id is what the save request sends.
     */
    private AddressTypeBean addressType;

    /**
     * 1 means edit mode; any other value, including a missing extra, means add.
     */
    private int addressFlag = 0;

    @Override
    protected void initViews() {
        if (getIntent() != null){
            // Reads the title, the mode and, in edit mode, the address to fill in, all from the
            // launching intent.
            title = getIntent().getStringExtra("title");
            addressFlag = getIntent().getIntExtra("addressFlag",0);
            addressDetail = (TransferAddressBean) getIntent().getSerializableExtra("addressDetail");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        addressBinding = EditOrAddAddressBinding.inflate(getLayoutInflater());
        setContentView(addressBinding.getRoot());
        initToolbarWithTitle(title);
        addressBinding.appBarLayout.rightText.setText(getString(R.string.delete));
        addressBinding.appBarLayout.rightText.setTextColor(getResources().getColor(R.color.FFF3B30));
        if (addressFlag == 1) {
            addressBinding.appBarLayout.rightText.setVisibility(View.VISIBLE);
            if (addressDetail != null){
                addressBinding.addressNameInfo.setText(addressDetail.getBaseName());
                addressBinding.addressDetailInfo.setText(addressDetail.getAddress());
                addressBinding.addressTypeInfo.setText(addressDetail.getTypeName());
                //set search result
                if (searchResult == null){
                    searchResult = new SuggestionItem();
                }
                // Rebuilding searchResult and addressType from the stored address lets an
                // unchanged edit pass the save checks and send back the stored address, the
                // coordinates as strings, and the type id.
                searchResult.setAllAddress(addressDetail.getAddress());
                searchResult.setLongitude(String.valueOf(addressDetail.getLongitude()));
                searchResult.setLatitude(String.valueOf(addressDetail.getLatitude()));
                if (addressType == null){
                    addressType = new AddressTypeBean();
                }
                addressType.setId(addressDetail.getTypeId());
                addressType.setAddressType(addressDetail.getTypeName());
                addressBinding.contactsNameInfo.setText(TextUtils.isEmpty(addressDetail.getContacts()) ? "" : addressDetail.getContacts());
                addressBinding.contactsPhoneInfo.setText(TextUtils.isEmpty(addressDetail.getPhone()) ? "" : addressDetail.getPhone());
            }
        } else {
            addressBinding.appBarLayout.rightText.setVisibility(View.GONE);
        }
        bindListeners();
    }

    private void bindListeners() {
        addressBinding.addressTypeInfo.setOnClickListener(this::onAddressTypeClick);
        addressBinding.appBarLayout.rightText.setOnClickListener(this::onDeleteClick);
        addressBinding.addressDetailInfo.setOnClickListener(this::onSearchAddressClick);
        addressBinding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onAddressTypeClick(View v) {
        // Types are fetched on every tap; the picker opens only after the presenter delivers a
        // non-empty list to showAddressTypes.
        presenter.loadAddressTypes();
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; registering later throws.
     */
    ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            // Only a RESULT_OK return replaces searchResult with the "search_element" extra and
            // shows its full address; any other result keeps the previous choice.
            if (result.getResultCode() == RESULT_OK) {
                searchResult = (SuggestionItem) data.getSerializableExtra("search_element");
                addressBinding.addressDetailInfo.setText(searchResult.getAllAddress());
            }
        }
    });

    private void onSearchAddressClick(View v) {
        Intent intent = new Intent(EditOrAddAddressActivity.this, SuggestionActivity.class);
        Bundle bundle = new Bundle();
        // The city travels inside a nested Bundle stored under "bundle", not as a direct extra on
        // the intent.
        bundle.putString("city", city);
        intent.putExtra("bundle", bundle);
        searchLauncher.launch(intent);
    }

    private void onSaveClick(View v) {
        // The checks run in order and stop at the first failure with a toast: name, detail
        // address, type, and then the phone only if one was entered.
        if (TextUtils.isEmpty(addressBinding.addressNameInfo.getText())) {
            ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"请输入地址名称",false);
            return;
        }
        if (searchResult == null) {
            ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"请选择详细地址",false);
            return;
        }
        if (addressType == null){
            ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"请选择地址类型",false);
            return;
        }
        if (!TextUtils.isEmpty(addressBinding.contactsPhoneInfo.getText())){
            // Spaces are removed only for this check, so a number typed with spaces passes if it
            // is valid without them, while the text sent to the presenter below keeps the spaces.
            boolean validPhone = PhoneUtils.isValidPhone(addressBinding.contactsPhoneInfo.getText().toString().replaceAll(" ",""));
            if (!validPhone){
                ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"请输入正确得手机号码",false);
                return;
            }
        }

        // Edit mode sends the existing id with the update; add mode sends the same fields without
        // an id. In both, an empty contact name or phone is sent as an empty string.
        if (addressFlag == 1) {

            presenter.editAddress(
                    addressDetail.getId(),
                    addressBinding.addressNameInfo.getText().toString(),
                    searchResult.getAllAddress(),
                    searchResult.getLongitude(),
                    searchResult.getLatitude(),
                    addressType.getId(),
                    TextUtils.isEmpty(addressBinding.contactsNameInfo.getText()) ? "" : addressBinding.contactsNameInfo.getText().toString(),
                    TextUtils.isEmpty(addressBinding.contactsPhoneInfo.getText()) ? "" : addressBinding.contactsPhoneInfo.getText().toString()
            );
        } else {

            presenter.saveNewAddress(
                    addressBinding.addressNameInfo.getText().toString(),
                    searchResult.getAllAddress(),
                    searchResult.getLongitude(),
                    searchResult.getLatitude(),
                    addressType.getId(),
                    TextUtils.isEmpty(addressBinding.contactsNameInfo.getText()) ? "" : addressBinding.contactsNameInfo.getText().toString(),
                    TextUtils.isEmpty(addressBinding.contactsPhoneInfo.getText()) ? "" : addressBinding.contactsPhoneInfo.getText().toString()
            );
        }
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public EditAddressPresenter createPresenter() {
        return new EditAddressPresenter();
    }


    private void onDeleteConfirmed(boolean isConfirmed) {
        // Cancelling the dialog does nothing; confirming deletes the address being edited.
        if (isConfirmed) {
            presenter.deleteAddress(addressDetail.getId());
        }
    }


    private void showDeleteDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts(getString(R.string.cancel),"确认删除");
        dialog.setPositiveColor(R.color.FFFF3B30);
        dialog.setContent("删除该地址");
        // The dialog reports the user's choice to onDeleteConfirmed.
        dialog.setConfirmListener(this::onDeleteConfirmed);
        dialog.show(getSupportFragmentManager(),null);
    }

    @Override
    public void showAddressTypes(List<AddressTypeBean> addressTypes) {
        // An empty list only shows a toast, so no picker opens.
        if (addressTypes.size() == 0){
            ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"暂无可用地址类型",false);
            return;
        }

        showTypePicker(addressTypes);
    }

    /**
     * Each of the three success callbacks shows a toast and then closes the screen.
     */
    @Override
    public void onDeleteSuccess() {
        ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"删除成功",false);
        finish();
    }

    @Override
    public void onEditSuccess() {
        ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"编辑成功",false);
        finish();
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.getInstance().showToast(EditOrAddAddressActivity.this,"新增成功",false);
        finish();
    }
    public void showTypePicker(List<AddressTypeBean> typeBeans){
        // Any picker still showing is dismissed first, so repeated taps never stack two dialogs.
        if (typeDialog != null){
            typeDialog.dismiss();
        }
        typeDialog = new AddressTypeSelectDialog();
        typeDialog.setDialogTitle("地址类型");
        typeDialog.setAddressTypes(typeBeans);
        typeDialog.setTypeSelectListener(this::onAddressTypeSelected);
        typeDialog.show(getSupportFragmentManager(),null);
    }

    private void onAddressTypeSelected(AddressTypeBean addressType) {
        // A null selection keeps the previous type and label.
        if (addressType != null) {
            this.addressType = addressType;
            addressBinding.addressTypeInfo.setText(addressType.getAddressType());
        }
    }
}
