/*
 * Lets the user pick a transfer address from a list and returns it to the caller as an activity
 * result under "addressPath". The launch extras set the mode: addressFlag 0 picks a start point
 * and any other value picks a destination. startAddressId and endAddressIds are used to refuse
 * picks that would make a start and a destination the same. Choosing a start that differs from the
 * one already chosen first asks for confirmation, and "isClearAsset" then tells the caller whether
 * already selected assets must be cleared. The presenter fills the list whenever shouldReload
 * runs, and the edit and add actions open EditOrAddAddressActivity.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SelectAddressBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.machineowner.assets.transfers.address.edit.EditOrAddAddressActivity;
import com.zalvara.tgj.machineowner.assets.transfers.address.AddressListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseMvpActivity<SelectAddressPresenter> implements SelectAddressView {

    /**
     * Created in initData, so it is null until that method has run.
     */
    private SelectAddressBinding binding;

    private AddressListAdapter adapter;

    private String title;

    /**
     * Id of the start address the caller already chose. When it is null or empty, any start pick
     * returns at once without a prompt.
     */
    private String startAddressId;

    /**
     * Destination ids already chosen, read from the "endAddressId" extra. It is null when that
     * extra is absent, which is why both checks test for null first.
     */
    private ArrayList<String> endAddressIds;

    /**
     * 0 selects start mode, and 0 is also the default when the extra is missing. Any other value
     * selects destination mode.
     */
    private int addressFlag;

    @Override
    protected void initViews() {

        // Only copies the launch extras into fields: initData uses title, and the item click
        // handler uses the other three.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            startAddressId = getIntent().getStringExtra("startAddressId");
            endAddressIds = getIntent().getStringArrayListExtra("endAddressId");
            addressFlag = getIntent().getIntExtra("addressFlag", 0);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = SelectAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(title);

        //地址列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.addressList.setLayoutManager(layoutManager);
        adapter = new AddressListAdapter(this);
        // onAction opens the editor for an existing address, while onItemClick validates the
        // tapped address and returns it as the selection.
        adapter.setListener(new AddressListAdapter.OnAddressActionListener() {
            @Override
            public void onAction(TransferAddressBean address) {
                //编辑
                Intent intent = new Intent(SelectAddressActivity.this, EditOrAddAddressActivity.class);
                intent.putExtra("title", SelectAddressActivity.this.getString(R.string.edit_address));
                // Passes 1 together with the address under "addressDetail". The add button below
                // passes 0 and no address.
                intent.putExtra("addressFlag", 1);
                intent.putExtra("addressDetail", address);
                startActivity(intent);
            }

            @Override
            public void onItemClick(TransferAddressBean address) {
                //选择地址
                if (addressFlag == 0) {
                    //起运地不能和目的地重复
                    if (endAddressIds != null && endAddressIds.contains(address.getId())) {
                        // In start mode, an address that is already a destination is refused with
                        // a toast, and the activity stays open for another pick.
                        ToastUtils.getInstance().showToast(SelectAddressActivity.this, "起运地和目的地不能相同", false);
                        return;
                    }
                    //进入起运地页面，可以自由选择地址，但进入的时候我们已经选择过起运地，如果选择的地址和之前的不是同一个，则触发提示，如果确认则更新起运地，并清空已选资产列表
                    if (!TextUtils.isEmpty(startAddressId) && !startAddressId.equals(address.getId())){
                        ConfirmDialog2 dialog2 = new ConfirmDialog2();
                        dialog2.setButtonTexts(getString(R.string.cancel),"确定修改");
                        dialog2.setPositiveColor(R.color.FFF3B30);
                        dialog2.setContent("提示");
                        dialog2.setSecondContent("修改起运地将清空已选资产，确定修改吗？");
                        // Only a confirm closes the activity, and its result carries the clear-asset code (codeFive).
                        // On cancel nothing is returned and the user can pick again.
                        dialog2.setConfirmListener(confirm->{
                            if (confirm) {
                                Intent intent=new Intent();
                                intent.putExtra("addressPath",address);
                                intent.putExtra("isClearAsset",MachineVideoConfig.StatusCodes.codeFive);
                                SelectAddressActivity.this.setResult(Activity.RESULT_OK,intent);
                                SelectAddressActivity.this.finish();
                            }
                        });
                        dialog2.show(getSupportFragmentManager(), null);
                    }else {
                        // Reached when no start was chosen yet or the same start was tapped again,
                        // so existing assets are kept.
                        Intent intent=new Intent();
                        intent.putExtra("addressPath",address);
                        intent.putExtra("isClearAsset",MachineVideoConfig.StatusCodes.codeSix);
                        SelectAddressActivity.this.setResult(Activity.RESULT_OK,intent);
                        SelectAddressActivity.this.finish();
                    }
                } else {
                    //去往目的地的时候，先判断选择的地址和起运地是否相同，如果相同，则不能选择
                    if (!TextUtils.isEmpty(startAddressId) && startAddressId.equals(address.getId())) {
                        ToastUtils.getInstance().showToast(SelectAddressActivity.this, "起运地和目的地不能相同", false);
                        return;
                    }
                    //选择的目的地还不能属于之前已存在的目的地列表里
                    if (endAddressIds != null && endAddressIds.contains(address.getId())) {
                        ToastUtils.getInstance().showToast(SelectAddressActivity.this, "起运地和目的地不能相同", false);
                        return;
                    }
                    // A destination result carries only "addressPath" and has no "isClearAsset"
                    // extra.
                    Intent intent=new Intent();
                    intent.putExtra("addressPath",address);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        binding.addressList.setAdapter(adapter);

        //新增地址
        binding.addAddressText.setOnClickListener(v -> {
            //跳入添加地址页面
            Intent intent = new Intent(this, EditOrAddAddressActivity.class);
            intent.putExtra("title", getString(R.string.new_add_address));
            intent.putExtra("addressFlag", 0);
            startActivity(intent);
        });
    }

    @Override
    public SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter();
    }

    @Override
    protected boolean shouldReload() {
        // Asks the presenter for the list each time the base class calls this method. The data
        // arrives later through showAddressList.
        presenter.loadAddresses();
        return true;
    }

    @Override
    public void showAddressList(List<TransferAddressBean> addresses) {
        // A null list is ignored, so the adapter keeps whatever it showed before.
        if (addresses != null) {
            adapter.setAddresses(addresses);
        }
    }

}
