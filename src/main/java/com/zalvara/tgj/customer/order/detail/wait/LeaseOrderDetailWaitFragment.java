/*
 * Shows a lease order that is still waiting for confirmation, and lets the user confirm it, open
 * its related materials, or ask for call permission. The order arrives serialized in the fragment
 * arguments. Whenever loadsDataOnResume is consulted, the presenter is asked to reload the order
 * by id. The presenter answers through the view callbacks: showReloadedOrderInfo fills the screen,
 * showOrderInfo reopens the detail activity, and the two error callbacks swap the body for a
 * tap-to-retry layout. Clicks go through static nested listener classes that hold the fragment.
 * The confirm dialog's listener reaches the fragment through the action listener.
 */
package com.zalvara.tgj.customer.order.detail.wait;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.customer.order.detail.act.OrderDetailActivity;
import com.zalvara.tgj.customer.order.detail.material.OrderRelatedMaterialActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type comes from createPresenter. The presenter calls back into this fragment
 * through the LeaseOrderDetailWaitView methods.
 */
public class LeaseOrderDetailWaitFragment extends MvpFragment<LeaseOrderDetailWaitPresenter> implements LeaseOrderDetailWaitView {

    @BindView(R.id.bodyView)
    ScrollView bodyView; //主体部分

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.machine_icon)
    ImageView machineIcon;

    @BindView(R.id.machine_name)
    TextView machineName;

    @BindView(R.id.machine_alias)
    TextView machineAlias; //机械别名

    @BindView(R.id.machine_type)
    TextView machineType;

    @BindView(R.id.project_name_info)
    TextView projectName;

    @BindView(R.id.device_number_info)
    TextView deviceNumberInfo;

    @BindView(R.id.settlement_time_info)
    TextView settlementDate;

    @BindView(R.id.entryDate)
    TextView entryDate;

    @BindView(R.id.orderNo)
    TextView orderNo;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.price_0)
    TextView rate;

    @BindView(R.id.contacts)
    TextView contacts;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.roomBoardCost)
    TextView roomBoardCost;

    @BindView(R.id.specialWorkCost)
    TextView specialWorkCost;

    @BindView(R.id.energyCost)
    TextView energyCost;

    @BindView(R.id.inOutCost)
    TextView inOutCost;

    @BindView(R.id.installCost)
    TextView installCost;

    @BindView(R.id.otherCost)
    TextView otherCost;

    @BindView(R.id.room)
    TextView room;

    @BindView(R.id.install)
    TextView install;

    @BindView(R.id.inOut)
    TextView inOut;

    @BindView(R.id.energy)
    TextView energy;

    @BindView(R.id.driver)
    TextView driver;

    @BindView(R.id.old_order_detail_remark_info)
    TextView oldRemarkInfo;

    @BindView(R.id.remark)
    TextView remark;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.affirm)
    TextView affirm;

    @BindView(R.id.lease)
    TextView lease;

    @BindView(R.id.ll_other_cost)
    LinearLayout llOtherCost;

    @BindView(R.id.rl_room_board_cost)
    RelativeLayout rlRoomBoardCost;
    @BindView(R.id.rl_special_work_cost)
    RelativeLayout rlSpecialWorkCost;
    @BindView(R.id.rl_energy_cost)
    RelativeLayout rlEnergyCost;
    @BindView(R.id.rl_in_out_cost)
    RelativeLayout rlInOutCost;
    @BindView(R.id.rl_install_cost)
    RelativeLayout rlInstallCost;
    @BindView(R.id.rl_other_cost)
    RelativeLayout rlOtherCost;

    @BindView(R.id.order_related_file)
    LinearLayout llOrderRelatedFiles;
    @BindView(R.id.img_order_related)
    ImageView imgOrderRelated;
    @BindView(R.id.tv_order_related_tip)
    TextView tvOrderRelated;

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Filled from the "info" argument in onCreate and replaced by every reload. The reload, retry,
     * confirm and materials paths all call getId on it, so it must be non-null before any of them
     * runs.
     */
    OrderInfo orderInfo;

    private List<Uri> allSelectPhotos = new ArrayList<>();

    private DecimalFormat decimalFormat = new DecimalFormat("##############0.00");

    /**
     * Returning true does not wait for the data. The reloaded order comes back later through
     * showReloadedOrderInfo or one of the error callbacks.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.reloadOrderInfo(orderInfo.getId());
        return true;
    }

    /**
     * Asks only for CALL_PHONE. When the permission is granted, the callback goes on to callPhone.
     */
    final void requestCallPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CALL_PHONE);
        PermissionRequester.requestFragmentPermissions(this, permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, List<String> permanentlyDeniedPermissions) {
                callPhone();
            }

            @Override
            public void onDenied(List<String> grantedPermissions, List<String> permanentlyDeniedPermissions) {

            }
        });
    }

    @SuppressLint("MissingPermission")
    private void callPhone() {
    }

    /**
     * Requires the host activity to be an OrderDetailActivity, because the cast throws otherwise.
     * The host first refreshes its order list. Then a new OrderDetailActivity is started with the
     * new order stored under "info", inside a Bundle passed as the "bundle" extra. Finishing the
     * current activity afterwards leaves only the refreshed screen on the back stack.
     */
    @Override
    public void showOrderInfo(OrderInfo _orderInfo) {
        ((OrderDetailActivity) requireActivity()).setupOrderList();
        //根据最新信息重新展示界面
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", _orderInfo);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        //关闭当前界面
        getActivity().finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showReloadedOrderInfo(OrderInfo _orderInfo) {
        // Undoes the swap made by showNetworkNotConnected and showServerOrNetworkError, so a
        // successful retry brings the body back.
        errorLayout.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
        // Storing the latest order here means later retry, confirm and materials taps use its id
        // and data.
        this.orderInfo = _orderInfo;

        // The related-files row is shown only when a data file exists and at least one of its
        // seven URL lists is non-empty; a null list counts as empty. For example, a
        // data file with only usePermitUrl set still shows the row.
        if (_orderInfo.getDataFile() != null) {
            List<String> entranceUrl = _orderInfo.getDataFile().getEntranceUrl();
            List<String> testReportUrl = _orderInfo.getDataFile().getTestReportUrl();
            List<String> acceptanceReportUrl = _orderInfo.getDataFile().getAcceptanceReportUrl();
            List<String> usePermitUrl = _orderInfo.getDataFile().getUsePermitUrl();
            List<String> additionalUrl = _orderInfo.getDataFile().getAdditionalUrl();
            List<String> machineEnableUrl = _orderInfo.getDataFile().getMachineEnableUrl();
            List<String> machineExitUrl = _orderInfo.getDataFile().getMachineExitUrl();
            if (!(entranceUrl == null || entranceUrl.isEmpty()) || !(testReportUrl == null || testReportUrl.isEmpty()) ||
                    !(acceptanceReportUrl == null || acceptanceReportUrl.isEmpty()) || !(usePermitUrl == null || usePermitUrl.isEmpty()) ||
                    !(additionalUrl == null || additionalUrl.isEmpty()) || !(machineEnableUrl == null || machineEnableUrl.isEmpty()) ||
                    !(machineExitUrl == null || machineExitUrl.isEmpty())) {
                llOrderRelatedFiles.setVisibility(View.VISIBLE);
                // The presenter decides whether to show the tip. A visible tip uses the
                // highlighted arrow icon; without the tip, the arrow is gray.
                if (presenter.hasEmptyFileUrl(orderInfo)) {
                    tvOrderRelated.setVisibility(View.VISIBLE);
                    imgOrderRelated.setImageResource(R.drawable.icon_right_view_16x16);
                } else {
                    tvOrderRelated.setVisibility(View.GONE);
                    imgOrderRelated.setImageResource(R.drawable.icon_gray_right_16x16);
                }
            } else {
                llOrderRelatedFiles.setVisibility(View.GONE);
            }
        } else {
            llOrderRelatedFiles.setVisibility(View.GONE);
        }

        orderNo.setText(_orderInfo.getNo());
        // The rate is shown with a percent sign appended. For example, a rate of 5 displays as
        // "5%".
        rate.setText(_orderInfo.getRate() + "%");
        ImageLoader.loadCornerImage(getContext(), _orderInfo.getMachineIcon(), machineIcon);
        machineName.setText(_orderInfo.getMachineName());
        // When the alias is present it gets a "机械别名:" label. When it is empty, the text is cleared
        // and the view is hidden as well.
        machineAlias.setText(TextUtils.isEmpty(_orderInfo.getMachineAlias()) ? "" : "机械别名:" + _orderInfo.getMachineAlias());
        machineAlias.setVisibility((TextUtils.isEmpty(_orderInfo.getMachineAlias()) ? View.GONE : View.VISIBLE));
        // "--" stands in for a missing machine number.
        deviceNumberInfo.setText(TextUtils.isEmpty(_orderInfo.getMachineNo()) ? "--" : _orderInfo.getMachineNo());
        // For room, install, inOut and energy, a flag of 1 shows the lessee ("承租方提供"). Any other
        // value, including 0, shows the lessor ("出租方提供").
        room.setText(_orderInfo.getRoom() == 1 ? "承租方提供" : "出租方提供");
        install.setText(_orderInfo.getInstall() == 1 ? "承租方提供" : "出租方提供");
        inOut.setText(_orderInfo.getInOut() == 1 ? "承租方提供" : "出租方提供");
        energy.setText(_orderInfo.getEnergy() == 1 ? "承租方提供" : "出租方提供");
        // The driver count gets the unit "名" appended. For example, 2 displays as "2名".
        driver.setText(_orderInfo.getDriver() + "名");

        // With no remark, the remark field reads "暂无" and the old-remark view is hidden. Otherwise
        // the remark field is cleared and the text goes into oldRemarkInfo instead.
        if (TextUtils.isEmpty(_orderInfo.getRemark())) {
            remark.setText("暂无");
            oldRemarkInfo.setVisibility(View.GONE);
        } else {
            remark.setText("");
            oldRemarkInfo.setVisibility(View.VISIBLE);
            oldRemarkInfo.setText(_orderInfo.getRemark());
        }
        fillCostFields(_orderInfo);
    }

    /**
     * Each of the six extra costs is optional, and null means the cost is absent. If all six are
     * null, the whole section is hidden. Otherwise each row is hidden on its own when its value is
     * null; non-null values are formatted with NumberFormatUtils.formatCurrency. Visibility here
     * is set on every call, so a row hidden by an earlier load shows again once its value arrives.
     */
    private void fillCostFields(OrderInfo _orderInfo) {
        //无其他费用
        if (_orderInfo.getInOutCost() == null && _orderInfo.getInstallCost() == null && _orderInfo.getEnergyCost() == null
                && _orderInfo.getSpecialWorkCost() == null && _orderInfo.getRoomBoardCost() == null && _orderInfo.getOtherCost() == null) {
            llOtherCost.setVisibility(View.GONE);
        } else {
            llOtherCost.setVisibility(View.VISIBLE);
            //进出场费
            if (_orderInfo.getInOutCost() != null) {
                rlInOutCost.setVisibility(View.VISIBLE);
                inOutCost.setText(NumberFormatUtils.formatCurrency(_orderInfo.getInOutCost()));
            } else {
                rlInOutCost.setVisibility(View.GONE);
            }

            //安拆费
            if (_orderInfo.getInstallCost() != null) {
                rlInstallCost.setVisibility(View.VISIBLE);
                installCost.setText(NumberFormatUtils.formatCurrency(_orderInfo.getInstallCost()));
            } else {
                rlInstallCost.setVisibility(View.GONE);
            }

            //燃料费
            if (_orderInfo.getEnergyCost() != null) {
                rlEnergyCost.setVisibility(View.VISIBLE);
                energyCost.setText(NumberFormatUtils.formatCurrency(_orderInfo.getEnergyCost()));
            } else {
                rlEnergyCost.setVisibility(View.GONE);
            }

            //特殊作业费
            if (_orderInfo.getSpecialWorkCost() != null) {
                rlSpecialWorkCost.setVisibility(View.VISIBLE);
                specialWorkCost.setText(NumberFormatUtils.formatCurrency(_orderInfo.getSpecialWorkCost()));
            } else {
                rlSpecialWorkCost.setVisibility(View.GONE);
            }

            //食宿费
            if (_orderInfo.getRoomBoardCost() != null) {
                rlRoomBoardCost.setVisibility(View.VISIBLE);
                roomBoardCost.setText(NumberFormatUtils.formatCurrency(_orderInfo.getRoomBoardCost()));
            } else {
                rlRoomBoardCost.setVisibility(View.GONE);
            }

            //其他费用
            if (_orderInfo.getOtherCost() != null) {
                rlOtherCost.setVisibility(View.VISIBLE);
                otherCost.setText(NumberFormatUtils.formatCurrency(_orderInfo.getOtherCost()));
            } else {
                rlOtherCost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the order passed under "info". If no arguments were given, orderInfo stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderInfo = (OrderInfo) bundle.getSerializable("info");
        }
        setHasOptionsMenu(true);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_lease_order_detail_wait, container, false);
        // Binding has to run before the listeners are set below, because every @BindView field is
        // null until then.
        unbinder = ButterKnife.bind(this, rootView);
        // Affirm, phone and the related-files row all share one ActionClickListener, which
        // dispatches on the view id.
        affirm.setOnClickListener(clickListener);
        phone.setOnClickListener(clickListener);

        llOrderRelatedFiles.setOnClickListener(clickListener);
        // Tapping the error layout retries the same reload that loadsDataOnResume performs.
        errorLayout.setOnClickListener(new RetryClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references. After this, callbacks must not touch the @BindView
        // fields until onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Built by a field initializer when the fragment is constructed, so the same instance serves
     * every view created later.
     */
    View.OnClickListener clickListener = new ActionClickListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set again on every resume.
        setToolbarTitle(getString(R.string.order_detail_title));
    }

    /**
     * Static, so it keeps only the explicit fragment reference and reads orderInfo at click time,
     * not at creation time.
     */
    private final static class RetryClickListener implements View.OnClickListener {

        final LeaseOrderDetailWaitFragment fragment;

        RetryClickListener(LeaseOrderDetailWaitFragment _fragment) {
            this.fragment = _fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.presenter.reloadOrderInfo(fragment.orderInfo.getId());
        }
    }

    /**
     * Ids not listed in the switch fall to the default branch and do nothing.
     */
    private final static class ActionClickListener implements View.OnClickListener {

        final LeaseOrderDetailWaitFragment fragment;

        ActionClickListener(LeaseOrderDetailWaitFragment _fragment) {
            this.fragment = _fragment;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.affirm: {
                    // The dialog warns that the order must match the negotiation or contract, and
                    // that it cannot be changed once confirmed. Its positive button reads "立即确认"
                    // and uses the FFF3B30 color.
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setButtonTexts(fragment.getString(R.string.cancel), "立即确认");
                    confirmDialog.setPositiveColor(R.color.FFF3B30);
                    confirmDialog.setContent("确认订单");
                    confirmDialog.setSecondContent("请仔细核对订单是否和业务洽谈或合同一致,确认后将不可更改");
                    confirmDialog.setConfirmListener(new ConfirmListener(this));
                    // Using the child fragment manager ties the dialog to this fragment. No tag is
                    // given.
                    confirmDialog.show(fragment.getChildFragmentManager(), null);
                    break;
                }
                case R.id.order_related_file: {
                    // Passes the order currently held, which is the latest one if a reload has
                    // succeeded.
                    OrderRelatedMaterialActivity.start(fragment.getContext(), fragment.orderInfo);
                    break;
                }
                case R.id.phone: {
                    fragment.requestCallPermission();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Reaches the fragment through the ActionClickListener that created it.
     */
    private final static class ConfirmListener implements ConfirmDialog2.OnConfirmListener {

        final ActionClickListener actionListener;

        ConfirmListener(ActionClickListener _listener) {
            actionListener = _listener;
        }

        @Override
        public void onResult(boolean result) {
            // Only a positive result confirms the order. Cancelling does nothing. The outcome
            // reaches the screen later through the presenter's callbacks.
            if (result) { //确认
                //确认订单
                actionListener.fragment.presenter.affirmOrder(actionListener.fragment.orderInfo.getId());
            }
        }
    }


    /**
     * Called by the MvpFragment base to obtain the presenter used throughout this class.
     */
    @Override
    public LeaseOrderDetailWaitPresenter createPresenter() {
        return new LeaseOrderDetailWaitPresenter();
    }


    /**
     * Hides the body and shows the retry layout, whose tap handler reloads the order.
     */
    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }

    /**
     * Handled exactly like a lost connection: the same retry layout is shown in place of the body.
     */
    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }
}
