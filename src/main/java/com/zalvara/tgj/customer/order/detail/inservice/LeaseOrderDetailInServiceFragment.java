/*
 * Shows the detail page of a lease order that is in service. OrderDetailActivity hands it the
 * order in the "info" argument; each resume reloads that order by id through
 * OrderInServicePresenter, and showOrderInfo fills every section. The views are bound by
 * LeaseOrderDetailInServiceFragment_ViewBinding between onCreateView and onDestroyView. A failed
 * load swaps the body for the error layout, whose tap loads again.
 */
package com.zalvara.tgj.customer.order.detail.inservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.ReasonBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.customer.order.detail.material.OrderRelatedMaterialActivity;
import com.zalvara.tgj.customer.order.settlement.child.SettleAccountsListActivity;

import java.util.List;

public class LeaseOrderDetailInServiceFragment extends MvpFragment<OrderInServicePresenter> implements LeaseOrderDetailInServiceView {
    View empty;
    AppBarLayout appBarLayout;
    RelativeLayout errorLayout;
    TextView status;
    TextView reason;
    TextView orderNo;
    ImageView machineIcon;
    TextView machineType;
    TextView machineName;
    TextView machineAlias;
    TextView type;
    TextView deviceNumberInfo;
    TextView price;
    TextView lease;
    TextView entryDate;
    TextView address;
    TextView contacts;
    TextView phone;
    TextView room;
    TextView install;
    TextView inOut;
    TextView energy;
    TextView driver;
    TextView remark;
    TextView oldRemarkInfo;
    TextView inOutCost;
    TextView installCost;
    TextView energyCost;
    TextView specialWorkCost;
    TextView roomBoardCost;
    TextView otherCost;
    LinearLayout menu_layout;
    LinearLayout orderRelatedFile;
    LinearLayout settleAccount;
    TextView score;
    TextView orderFinish;
    TextView installationQualityInspection;
    TextView affirm;
    ImageView orderStatusBg;
    TextView tvOrderRelated;
    ImageView imgOrderRelated;
    ScrollView bodyView;
    TextView tvStartTime;
    TextView rate;
    TextView projectName;
    TextView settlementDate;
    LinearLayout llOtherCost;
    RelativeLayout rlInOutCost;
    RelativeLayout rlInstallCost;
    RelativeLayout rlRoomBoardCost;
    RelativeLayout rlEnergyCost;
    RelativeLayout rlSpecialWorkCost;
    RelativeLayout rlOtherCost;
    RelativeLayout rlStartTime;
    RelativeLayout rlExitTime;
    TextView tvExitTime;
    TextView tvNewSettlementTip;
    AppCompatImageView imgSettlementSubStatus;

    Unbinder unbinder;
    /**
     * Starts as the "info" argument and is replaced by each loaded order; the clicks act on it.
     */
    OrderInfo orderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderInfo = (OrderInfo) arguments.getSerializable("info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_order_detail_in_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        View.OnClickListener clickListener = v -> {
            if (orderInfo == null) {
                return;
            }
            if (v.getId() == R.id.settle_accounts) {
                SettleAccountsListActivity.start(getContext(), orderInfo.getId());
            } else if (v.getId() == R.id.order_related_file) {
                OrderRelatedMaterialActivity.start(getContext(), orderInfo);
            }
        };
        settleAccount.setOnClickListener(clickListener);
        orderRelatedFile.setOnClickListener(clickListener);
        errorLayout.setOnClickListener(v -> loadsDataOnResume());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.order_detail_title));
    }

    @Override
    public boolean loadsDataOnResume() {
        if (orderInfo != null) {
            presenter.loadOrderInfo(orderInfo.getId());
        }
        return true;
    }

    @Override
    public OrderInServicePresenter createPresenter() {
        return new OrderInServicePresenter();
    }

    @Override
    public void showOrderInfo(OrderInfo order) {
        errorLayout.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
        this.orderInfo = order;
        orderNo.setText(order.getNo());
        rate.setText(order.getRate() + "%");
        showTime(rlStartTime, tvStartTime, order.getLeaseAt());
        showTime(rlExitTime, tvExitTime, order.getExitAt());
        ImageLoader.loadCornerImage(getContext(), order.getMachineIcon(), machineIcon);
        machineName.setText(order.getMachineName());
        machineAlias.setText(TextUtils.isEmpty(order.getMachineAlias()) ? "" : "机械别名:" + order.getMachineAlias());
        machineAlias.setVisibility(TextUtils.isEmpty(order.getMachineAlias()) ? View.GONE : View.VISIBLE);
        deviceNumberInfo.setText(TextUtils.isEmpty(order.getMachineNo()) ? "--" : order.getMachineNo());
        room.setText(order.getRoom() == 1 ? "承租方提供" : "出租方提供");
        install.setText(order.getInstall() == 1 ? "承租方提供" : "出租方提供");
        inOut.setText(order.getInOut() == 1 ? "承租方提供" : "出租方提供");
        energy.setText(order.getEnergy() == 1 ? "承租方提供" : "出租方提供");
        driver.setText(order.getDriver() + "名");
        if (TextUtils.isEmpty(order.getRemark())) {
            remark.setText("暂无");
            oldRemarkInfo.setVisibility(View.GONE);
        } else {
            remark.setText("");
            oldRemarkInfo.setVisibility(View.VISIBLE);
            oldRemarkInfo.setText(order.getRemark());
        }
        showCost(rlInOutCost, inOutCost, order.getInOutCost());
        showCost(rlInstallCost, installCost, order.getInstallCost());
        showCost(rlEnergyCost, energyCost, order.getEnergyCost());
        showCost(rlSpecialWorkCost, specialWorkCost, order.getSpecialWorkCost());
        showCost(rlRoomBoardCost, roomBoardCost, order.getRoomBoardCost());
        showCost(rlOtherCost, otherCost, order.getOtherCost());
        settleAccount.setVisibility(order.isExistBill() ? View.VISIBLE : View.GONE);
        tvNewSettlementTip.setVisibility(order.isNewBill() ? View.VISIBLE : View.GONE);
        imgSettlementSubStatus.setBackgroundResource(order.isNewBill() ? R.drawable.icon_right_view_16x16 : R.drawable.icon_gray_right_16x16);
        // The related-files entry shows when the order has a data file; a requested but empty
        // item is flagged with the tip and the highlighted arrow.
        if (order.getDataFile() == null) {
            orderRelatedFile.setVisibility(View.GONE);
        } else {
            orderRelatedFile.setVisibility(View.VISIBLE);
            boolean missing = presenter.hasEmptyRequiredFile(order);
            tvOrderRelated.setVisibility(missing ? View.VISIBLE : View.GONE);
            imgOrderRelated.setImageResource(missing ? R.drawable.icon_right_view_16x16 : R.drawable.icon_gray_right_16x16);
        }
    }

    private void showTime(View row, TextView text, Long time) {
        if (time != null && time != 0) {
            row.setVisibility(View.VISIBLE);
            text.setText(DateUtils.formatDateOnly(time));
        } else {
            row.setVisibility(View.GONE);
        }
    }

    private void showCost(View row, TextView text, Double cost) {
        if (cost != null) {
            row.setVisibility(View.VISIBLE);
            text.setText(NumberFormatUtils.formatCurrency(cost));
        } else {
            row.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConfirmDialog(String title, String message) {
        ToastUtils.getInstance().showToast(getContext(), message, true);
    }

    @Override
    public void showErrorMessage(String errMsg) {
        ToastUtils.getInstance().showToast(getContext(), errMsg, false);
    }

    @Override
    public void showReasons(List<ReasonBean> reasons) {
        reason.setVisibility(View.VISIBLE);
        reason.setText(reasons.get(0).getReason());
    }

    @Override
    public void showEmptyState() {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void hideLoading3() {
        hideLoading();
    }

    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }
}
