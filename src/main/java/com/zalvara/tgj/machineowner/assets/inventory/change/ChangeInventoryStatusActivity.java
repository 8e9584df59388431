/*
 * Shows one inventoried asset and records a result for it. A radio group picks result 1 or 2, and
 * choosing 2 inflates a ViewStub form for editing status, quantity, owning machine and remark. The
 * submit view sends checkResult, statusId, a count, machineId and a remark through
 * InventoryChangePresenter, which calls back showAssetTypes, showMachines or onSubmitSuccess. The
 * dialogs, the radio listener and the submit handler share these fields, so a dialog pick changes
 * what the next submit sends. initViews must fill assetDetail before initData reads it, and the
 * inflate listener set in initData must exist before the stub inflates, or inventoryNumBinding
 * stays null.
 */
package com.zalvara.tgj.machineowner.assets.inventory.change;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.InventoryCheckAssetBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ChangeInventoryStatusBinding;
import com.zalvara.tgj.binding.InventoryNumBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectAssetMachineDialog;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.utils.ColorParser;

import java.util.List;

/**
 * 说明：盘点-异动
 */

public class ChangeInventoryStatusActivity extends BaseMvpActivity<InventoryChangePresenter> implements InventoryChangeView {


    /**
     * Created in initData; shouldReload also reads it, so it needs initData to have run first.
     */
    private ChangeInventoryStatusBinding binding;
    /*盘点项目名称*/
    private String inventoryName;
    /**
     * Sent unchanged as the first argument of every submit.
     */
    private String inventoryId;
    /**
     * Deserialized from the "assetsDetail" extra and read by initData, the inflate listener and
     * the submit handler; the submit handler clears its remark when the result is 1.
     */
    private InventoryCheckAssetBean assetDetail;
    //盘点结果
    private int checkResult = 0;
    //异动前数量
    private int beforeCount;
    //资产状态id
    private String statusId;

    //资产所属机台
    private String machineId;
    /**
     * Null until the ViewStub is first inflated, then reused, because a ViewStub can be inflated
     * only once.
     */
    private View infoChangeLayout;
    /**
     * Set by the ViewStub inflate listener; the submit handler treats null as a form that was
     * never shown and then sends the asset's stored count and remark instead of the form fields.
     */
    private InventoryNumBinding inventoryNumBinding;

    @Override
    public InventoryChangePresenter createPresenter() {
        return new InventoryChangePresenter();
    }

    /**
     * 弹框选择机台
     */
    private void showMachineDialog(List<AssetMachineBean> machines) {
        SelectAssetMachineDialog machineDialog = new SelectAssetMachineDialog();
        machineDialog.setMachines(machines);
        // A null selection only dismisses the dialog, keeping the previous machineId and label.
        machineDialog.setSelectListener(bean -> {
            if (bean != null) {
                machineId = bean.getId();
                // The label falls back to "--" when the machine number is empty, while machineId
                // still takes the bean's id.
                inventoryNumBinding.tvCurrentBelongMachineDetail.setText(TextUtils.isEmpty(bean.getMachineNo()) ? "--" : bean.getMachineNo());
            }
            machineDialog.dismissAllowingStateLoss();
        });
        machineDialog.show(getSupportFragmentManager(), null);
    }

    /***
     * 选择资产状态
     */
    private void showAssetTypeDialog(List<AssetTypeOrStatusBean> types,
                                     int type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectAssetTypeDialog statusDialog = new SelectAssetTypeDialog();
        statusDialog.setTypes(types);
        // Overwrites statusId for the next submit; with result 1 the submit handler replaces it
        // again.
        statusDialog.setSelectListener(bean -> {
            inventoryNumBinding.tvInventoryStatusDetail.setText(bean.getName());
            statusId = bean.getId();
            statusDialog.dismissAllowingStateLoss();
        });
        statusDialog.show(fragmentManager, null);
    }


    @Override
    public void showAssetTypes(List<AssetTypeOrStatusBean> types,
                               int type) {
        showAssetTypeDialog(types, type);
    }

    @Override
    public void showMachines(List<AssetMachineBean> machines) {
        showMachineDialog(machines);
    }

    /**
     * Packs the extras under the keys initViews reads back, so a key renamed here must be renamed
     * there too.
     */
    public static void start(Context context,
                             String inventoryName,
                             String inventoryId,
                             InventoryCheckAssetBean bean
            , boolean isComplete) {
        Intent intent = new Intent(context, ChangeInventoryStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inventoryName", inventoryName);
        bundle.putString("inventoryId", inventoryId);
        bundle.putSerializable("assetsDetail", bean);
        bundle.putBoolean("isDone", isComplete);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onSubmitSuccess() {
        // Closes the screen after the toast, so a successful submit returns to the caller.
        ToastUtils.getInstance().showToast(ChangeInventoryStatusActivity.this, "提交成功", false);
        finish();
    }

    @Override
    protected boolean shouldReload() {
        // Restores the radio state from the stored result: 2 checks the change button and shows
        // the form, and anything else checks the other button and forces checkResult to 1.
        if (assetDetail.getCheckResult() == 2) {
            // Checking the button can fire the radio group listener set in initData, which may
            // already inflate the stub; the null check below keeps it from being inflated a second
            // time.
            binding.rbInfoChange.setChecked(true);
            binding.rbEqual.setChecked(false);
            if (infoChangeLayout == null) {
                infoChangeLayout = binding.vsInfoChangeLayout.inflate();
            }
            infoChangeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rbInfoChange.setChecked(false);
            binding.rbEqual.setChecked(true);
            checkResult = 1;
        }
        return false;
    }

    @Override
    protected void initViews() {
        // Without an intent or extras every field keeps its default value.
        if (getIntent() == null) return;
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        inventoryName = extras.getString("inventoryName");
        inventoryId = extras.getString("inventoryId");
        extras.getBoolean("isDone", false);
        assetDetail = (InventoryCheckAssetBean) extras.getSerializable("assetsDetail");
        // machineId starts as the asset's current machine, so a submit sends it unchanged unless
        // the machine dialog picks another.
        if (assetDetail != null)
            machineId = assetDetail.getMachineId();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ChangeInventoryStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(inventoryName);
        // Name and count are joined, so name "A" with count 3 shows "A(3)".
        binding.tvInventoryAddressDetail.setText(assetDetail.getAssetName() + "(" + assetDetail.getAssetCount() + ")");
        binding.tvInventoryNum.setText(assetDetail.getAssetStatus());
        // Element 0 of the parseRgba array goes in as alpha and elements 1 to 3 as red, green and
        // blue; the text uses only the colour channels, so it is opaque, while the background
        // below keeps the alpha.
        binding.tvInventoryNum.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[1], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[2], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[3]));
        binding.tvInventoryNum.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[0], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[1], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[2], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getAssetStatusColor())[3]));
        // Starts from the asset's current status, so submitting without a pick sends it unchanged.
        statusId = assetDetail.getAssetStatusId();
        binding.tvInventoryAddress.setText(assetDetail.getAssetNo());
        binding.tvAssetBelongToMachineDetail.setText(assetDetail.getAssetSource());
        binding.tvInventoryResult.setText(TextUtils.isEmpty( assetDetail.getBuyDate())?"--": assetDetail.getBuyDate());
        binding.tvInventoryProjectName.setText(assetDetail.getCheckAssetType());
        // Same colour split as the status label above, using the check type colour.
        binding.tvInventoryProjectName.setTextColor(Color.rgb((Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[1], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[2], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[3]));
        binding.tvInventoryProjectName.setBackgroundColor(Color.argb((Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[0], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[1], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[2], (Integer) ColorParser.getInstance().parseRgba(assetDetail.getCheckAssetTypeColor())[3]));
        binding.tvAssetBelongToMachine.setText(!TextUtils.isEmpty(assetDetail.getMachineNo()) ? assetDetail.getMachineNo() : "--");
        // Seeds checkResult from the stored value; the radio listener and shouldReload overwrite
        // it.
        checkResult = assetDetail.getCheckResult();
        binding.rgInventoryResultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_info_change shows the form and sets 2; any other checked id hides the form if
                // it exists and sets 1, leaving the form's edited values in place for a later
                // switch back.
                if (checkedId == R.id.rb_info_change) {
                    if (infoChangeLayout == null) {
                        infoChangeLayout = binding.vsInfoChangeLayout.inflate();
                    }
                    infoChangeLayout.setVisibility(View.VISIBLE);
                    checkResult = 2;
                } else {
                    if (infoChangeLayout != null) {
                        infoChangeLayout.setVisibility(View.GONE);
                    }
                    checkResult = 1;
                }
            }
        });
        // Runs only on the first inflate, so the form is filled from assetDetail once; values
        // edited afterwards survive hiding and showing.
        binding.vsInfoChangeLayout.setOnInflateListener((ViewStub stub, View inflated) -> {
            inventoryNumBinding = InventoryNumBinding.bind(inflated);
            inventoryNumBinding.tvInventoryStatusDetail.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // 2 and 0 reach loadAssetTypes as type and index; the loaded list opens the
                    // status picker through showAssetTypes.
                    presenter.loadAssetTypes(2, 0);
                }
            });
            inventoryNumBinding.tvInventoryStatusDetail.setText(assetDetail.getAssetStatus());
            inventoryNumBinding.tvNumDetail.setText(assetDetail.getAssetCount() + "");
            inventoryNumBinding.tvCurrentBelongMachineDetail.setText(TextUtils.isEmpty( assetDetail.getMachineNo()) ? "--" : assetDetail.getMachineNo());
            inventoryNumBinding.tvCurrentBelongMachineDetail.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    super.onSafeClick(v);
                    // The loaded list opens the machine picker through showMachines.
                    presenter.loadMachines();
                }
            });
            inventoryNumBinding.tvRemarkDetail.setText(TextUtils.isEmpty(assetDetail.getRemark()) ? "" : assetDetail.getRemark());
            inventoryNumBinding.edRemarkDetail.setText(!TextUtils.isEmpty(assetDetail.getRemark()) ? assetDetail.getRemark() : "");
            // Typed values are bounds-checked on focus loss, while the two buttons step by one.
            inventoryNumBinding.tvNumDetail.setOnFocusChangeListener((v, hasFocus) -> onQuantityFocusChanged(v, hasFocus));
            inventoryNumBinding.llSub.setOnClickListener(this::onQuantityMinus);
            inventoryNumBinding.llAdd.setOnClickListener(this::onQuantityPlus);
        });
        binding.tvMachineAssetStatus.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // For result 1 the remark is cleared and statusId is reset to the after-check
                // status, or the before-check status when that is empty, discarding any status
                // dialog pick.
                if (checkResult == 1) {
                    assetDetail.setRemark("");
                    statusId = TextUtils.isEmpty(assetDetail.getCheckAfterStatusId()) ? assetDetail.getCheckBeforeStatusId() : assetDetail.getCheckAfterStatusId();
                }
                // With the form never inflated, or with result 1, the count sent is
                // checkBeforeCount and the remark is the asset's stored one, which is empty for
                // result 1.
                if (inventoryNumBinding == null || checkResult == 1) {
                    beforeCount = assetDetail.getCheckBeforeCount();
                    presenter.submitInventoryChange(inventoryId
                            , assetDetail.getAssetId()
                            , checkResult
                            , statusId
                            , beforeCount
                            , machineId
                            , assetDetail.getRemark());
                } else {

                    // With the form inflated and result 2, its quantity and remark are sent; an
                    // empty quantity is sent as 0.
                    presenter.submitInventoryChange(inventoryId
                            , assetDetail.getAssetId()
                            , checkResult
                            , statusId, Integer.parseInt(TextUtils.isEmpty(inventoryNumBinding.tvNumDetail.getText() + "") ? "0" : inventoryNumBinding.tvNumDetail.getText() + "")
                            , machineId
                            , inventoryNumBinding.edRemarkDetail.getText() + "");
                }
            }
        });
    }

    /**
     * Adds one, capped at 9999: 9999 becomes 10000, which shows the toast and resets the text to
     * "9999"; an empty field shows the lower-bound toast and stays empty.
     */
    private void onQuantityPlus(View view) {
        if (!TextUtils.isEmpty(inventoryNumBinding.tvNumDetail.getText())) {
            int newValue = Integer.parseInt(inventoryNumBinding.tvNumDetail.getText().toString()) + 1;
            if (newValue > 9999) {
                ToastUtils.getInstance().showToast(ChangeInventoryStatusActivity.this, "数量不能大于9999", false);
                inventoryNumBinding.tvNumDetail.setText("9999");
            } else {
                inventoryNumBinding.tvNumDetail.setText(newValue + "");
            }
        } else {
            ToastUtils.getInstance().showToast(ChangeInventoryStatusActivity.this, "数量不能少于0", false);
        }
    }

    /**
     * Subtracts only when the value is above 0, so 1 becomes 0 and 0 stays 0 with a toast; an
     * empty field also only shows the toast.
     */
    private void onQuantityMinus(View view) {
        if (!TextUtils.isEmpty(inventoryNumBinding.tvNumDetail.getText()) && Integer.parseInt(inventoryNumBinding.tvNumDetail.getText().toString()) > 0) {
            int newValue = Integer.parseInt(inventoryNumBinding.tvNumDetail.getText().toString()) - 1;
            inventoryNumBinding.tvNumDetail.setText(newValue + "");
        } else {
            ToastUtils.getInstance().showToast(ChangeInventoryStatusActivity.this, "数量不能少于0", false);
        }
    }

    /**
     * On losing focus an empty or negative value is reset to "0" with a toast, while a value above
     * 9999 is reset to "9999" with a toast.
     */
    private void onQuantityFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (TextUtils.isEmpty(inventoryNumBinding.tvNumDetail.getText()) || Integer.parseInt(inventoryNumBinding.tvNumDetail.getText().toString()) < 0) {
                ToastUtils.getInstance().showToast(ChangeInventoryStatusActivity.this, "数量不能少于0", false);
                inventoryNumBinding.tvNumDetail.setText("0");
            } else if (Integer.parseInt(inventoryNumBinding.tvNumDetail.getText().toString()) > 9999) {
                ToastUtils.getInstance().showToast(ChangeInventoryStatusActivity.this, "数量不能大于9999", false);
                inventoryNumBinding.tvNumDetail.setText("9999");
            }
        }
    }
}
