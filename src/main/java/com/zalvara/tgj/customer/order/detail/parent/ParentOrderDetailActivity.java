/*
 * Shows one parent rental order. It reads the list entry and its starting status from the
 * launching intent, asks the presenter for the full detail on every reload, and fills the header,
 * contact, totals and child-order list from the result. The static TGJApplication.startupReady
 * flag gates refreshByStatus, so the child adapter and toolbar action are rebuilt only on first
 * load, on a status change or after confirmation. Clicks open the contract screen, a phone call, a
 * confirm dialog or the settlement list. All of them read the last loaded detail, so they rely on
 * showOrderDetail having run.
 */
package com.zalvara.tgj.customer.order.detail.parent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.api.bean.ParentOrderDetail;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.ParentOrderDetailBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.OrderStatusHelper;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.customer.order.detail.parent.material.ContractAndProtocolActivity;
import com.zalvara.tgj.customer.order.settlement.parent.ParentSettleListActivity;

import java.util.ArrayList;
import java.util.List;

public class ParentOrderDetailActivity extends BaseMvpActivity<ParentOrderDetailPresenter> implements OrderDetailView, View.OnClickListener {

    ParentOrderDetailBinding binding;
    /**
     * Shown in the order-number header until showOrderDetail replaces it with the loaded main
     * order number.
     */
    private String orderNumber = "";

    /**
     * Last seen status. It starts from the intent's "type" extra (0 if absent) and is overwritten
     * by each loaded detail, so comparing against it detects a status change.
     */
    int mainStatus;
    OrderListInfo orderInfo;

    ParentOrderDetail orderDetail;
    ChildOrderAdapter detailAdapter;

    /**
     * Passed to the settlement list. refreshByStatus sets 1 for status 2 and 3 for status 3; other
     * statuses leave the previous value.
     */
    private int settleType =1;

    @Override
    protected void initViews() {
        // Extras arrive nested under "bundle"; without it mainStatus stays 0 and orderInfo stays
        // null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mainStatus = bundle.getInt("type", 0);
            orderInfo = (OrderListInfo) bundle.getSerializable("info");
        }
        // Raising the shared flag lets the first refreshByStatus call build the adapter and
        // toolbar text.
        TGJApplication.startupReady = true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ParentOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("订单详情");
        binding.tvParentOrderNum.setText(String.format(getString(R.string.order_number_d), orderNumber));
        binding.orderContractOrProtocol.setOnClickListener(this);
        binding.phone.setOnClickListener(this);
        binding.tvConfirmOrder.setOnClickListener(this);
        binding.appBar.rightText.setOnClickListener(this);
        // With vertical scrolling off, the child list lays out all rows inside the page instead of
        // scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止垂直滑动
            }
        };
        binding.rvMachineInfo.setLayoutManager(layoutManager);
    }

    @Override
    protected boolean shouldReload() {
        // Runs on every reload, keyed by the list entry's id; the result comes back through
        // showOrderDetail or showLoadError.
        presenter.loadDetail(orderInfo.getId());
        return true;// 该页面每次获取当前订单数据
    }

    @Override
    public ParentOrderDetailPresenter createPresenter() {
        return new ParentOrderDetailPresenter();
    }

    @Override
    public void showOrderDetail(ParentOrderDetail detail) {
        orderDetail      = detail;
        // A status change since the last load, for example 1 to 2 after confirmation, re-raises
        // the flag so refreshByStatus rebuilds the adapter for the new status.
        if (mainStatus != detail.getMainStatus()) {
            TGJApplication.startupReady= true;
        }
        mainStatus = detail.getMainStatus();
        // Must run before updateData further down, because it may replace detailAdapter.
        refreshByStatus();

        OrderStatusHelper.getInstance().setOrderStatusIcon(detail.getMainStatus(), binding.orderStatusBg);
        binding.status.setText(OrderStatusHelper.getInstance().getOrderStatusTitle(detail.getMainStatus().intValue()));

        // Status 4 shows the cancel reason in place of the generic status description.
        if (detail.getMainStatus() != 4) {
            binding.projectNameInfo.setText(OrderStatusHelper.getInstance().getOrderStatusDescription(detail.getMainStatus()));
        } else {
            binding.projectNameInfo.setText(detail.getCancelReason());
        }

        // The entry is hidden only when the contract URL is empty and the supplemental URL is
        // empty; either one alone keeps it visible.
        if (TextUtils.isEmpty(detail.getContractUrl()) && (detail.getAdditionalUrl() == null || detail.getAdditionalUrl().isEmpty())) {// 合同或补充协议都没有
            binding.orderContractOrProtocol.setVisibility(View.GONE);
        } else {
            binding.orderContractOrProtocol.setVisibility(View.VISIBLE);
        }

        binding.tvParentOrderNum.setText(String.format(getString(R.string.order_number_d), detail.getMainOrderNumber()));
        binding.projectName.setText(detail.getProjectName());
        binding.address.setText(detail.getAddress());
        binding.contacts.setText(detail.getContacts());
        binding.phone.setText(SpacedTextWatcher.formatText(detail.getPhone(), SpacedTextWatcher.chunkSizes,  SpacedTextWatcher.SEPARATOR));

        binding.settlementTimeInfo.setText("每月" + detail.getBillDay() + "日");
        binding.tvMachineTotal.setText("共" + detail.getMachineCount() + "台机械");
        binding.tvMachineTotalNumber.setText(detail.getMachineCount() + "台");
        // A null predicted fee is formatted as 0.
        binding.tvTotalLeaseRent.setText(NumberFormatUtils.formatCurrency(detail.getPredictSettleFee() == null ? 0 : detail.getPredictSettleFee()));
        // Status 1 or 4 hides the entered, exited and settled rows. Status 3 hides only the
        // entered row and shows the exit count and actual settled fee. Any other status shows all
        // three rows.
        if (detail.getMainStatus() == 1 || detail.getMainStatus() == 4) {
            // 待确认 ，已取消 隐藏 已进场 已退场 已结算
            binding. rlJoinedMachine.setVisibility(View.GONE);
            binding. rlExitMachine.setVisibility(View.GONE);
            binding. rlSettlementedTotalAmount.setVisibility(View.GONE);

        } else  if (detail.getMainStatus() == 3) {

            binding. rlJoinedMachine.setVisibility(View.GONE);
            binding. rlExitMachine.setVisibility(View.VISIBLE);
            binding.tvExitMachineNum.setText(detail.getExitCount() + "台");
            binding.  rlSettlementedTotalAmount.setVisibility(View.VISIBLE);
            binding.tvSettlementedTotalAmount.setText(NumberFormatUtils.formatCurrency(detail.getRealitySettleFee() == null ? 0 : detail.getRealitySettleFee()));

        }
        else {
            binding. rlJoinedMachine.setVisibility(View.VISIBLE);
            binding.tvJoinedMachineNum.setText(detail.getEntranceCount() + "台");

            binding. rlExitMachine.setVisibility(View.VISIBLE);
            binding.tvExitMachineNum.setText(detail.getExitCount() + "台");
            binding.  rlSettlementedTotalAmount.setVisibility(View.VISIBLE);
            binding.tvSettlementedTotalAmount.setText(NumberFormatUtils.formatCurrency(detail.getRealitySettleFee() == null ? 0 : detail.getRealitySettleFee()));
        }

        // Without a child list the adapter keeps whatever rows it already had.
        if (detail.getChildOrderDetail() != null) {
            // The first argument is false only for status 1 and 4.
            detailAdapter.updateData(detail.getMainStatus() != 1 && detail.getMainStatus() != 4, detail.getChildOrderDetail());
        }
        // The confirm menu is shown only while the order is in status 1.
        if (detail.getMainStatus() == 1) {
            binding.menuLayout.setVisibility(View.VISIBLE);
        } else {
            binding.menuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadError() {
        ToastUtils.getInstance().showToast(this, "获取订单详情失败", false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_contract_or_protocol:// 合同/补充协议
                // Reads orderDetail, so this works only after a detail has loaded.
                ContractAndProtocolActivity.start(this,orderDetail.getId());
                break;
            case R.id.phone:// 联系人
                requestCallPermission();
                break;

            case R.id.tv_confirm_order:
                ConfirmDialog2 dialog = new ConfirmDialog2();
                dialog.setButtonTexts(getString(R.string.cancel), "立即确认");
                dialog.setPositiveColor(R.color.FFF3B30);
                dialog.setContent("确认订单");
                dialog.setSecondContent("请仔细核对订单是否和业务洽谈或合同一致,确认后将不可更改");
                // The confirm request is sent only when the dialog reports ok; success comes back
                // through onConfirmSuccess.
                dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok) {
                            presenter.confirmOrder(orderDetail.getId());
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.right_text:
                // settleType was chosen by refreshByStatus from the current status.
                ParentSettleListActivity.start(this, orderDetail.getId(),settleType);
                break;
        }
    }

    /**
     * onDenied is empty, so a refused permission ends the attempt with no feedback.
     */
    private void requestCallPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CALL_PHONE);

        PermissionRequester.requestActivityPermissions(this, permissions, new PermissionRequester.PermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, List<String> authorizedPermissions) {
                callPhone();
            }

            @Override
            public void onDenied(List<String> permissions, List<String> unauthorizedPermissions) {
            }
        });
    }

    /**
     * 联系TA
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
        // An empty phone number shows a toast and places no call.
        if (TextUtils.isEmpty(orderDetail.getPhone())) {
            ToastUtils.getInstance().showToast(this, "电话号码有误，请重新获取再试。", false);
            return;
        }
        // ACTION_CALL dials at once, which is why CALL_PHONE is requested before this runs.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderDetail.getPhone()));
        startActivity(intent);
    }

    @Override
    public void onConfirmSuccess() {
        // Reloads the detail to pick up the confirmed status. The flag raised below makes the next
        // refreshByStatus rebuild the adapter.
        presenter.loadDetail(orderDetail.getId());
        TGJApplication. startupReady = true;
    }

    private void refreshByStatus() {
        // With the flag down, the existing adapter and toolbar text are kept unchanged.
        if (!TGJApplication.startupReady) {
            return;
        }
        // Maps status to the adapter flag and toolbar action. 2 gives "办理结算" with settleType 1,
        // and 3 gives the settlement-record label with settleType 3. 1 and 4 clear the text and
        // build a false adapter. The default case leaves the toolbar text as it was.
        switch (mainStatus) {
            case 2:
                detailAdapter = new ChildOrderAdapter(this, true);
                binding.appBar.rightText.setText("办理结算");
                settleType=1;
                break;
            case 1:
                binding.menuLayout.setVisibility(binding.menuLayout.VISIBLE);

                detailAdapter = new ChildOrderAdapter(this, false);
                binding.appBar.rightText.setText("");
                break;
            case 3:

                detailAdapter = new ChildOrderAdapter(this, true);
                binding.appBar.rightText.setText("结算办理记录");
                settleType=3;

                break;
            case 4:

                detailAdapter = new ChildOrderAdapter(this, false);
                binding.appBar.rightText.setText("");

                break;
            default:

                detailAdapter = new ChildOrderAdapter(this, true);

        }

        // Setting a fresh adapter discards the old rows until updateData fills it.
        binding.rvMachineInfo.setAdapter(detailAdapter);
        // Lowering the flag means later loads with an unchanged status reuse this adapter and only
        // update its data.
        TGJApplication. startupReady = false;
    }

}
