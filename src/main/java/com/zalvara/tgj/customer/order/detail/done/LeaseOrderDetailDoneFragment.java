/*
 * Shows the detail page of a lease order: the OrderInfo passed in the fragment arguments is
 * reloaded through the presenter by id each time loadsDataOnResume is called, and the presenter
 * hands the result back to showOrderInfo, which fills every section. On a network or server
 * failure the body is swapped for an error layout whose tap retries the same load. The current
 * orderInfo is shared with ActionClickListener and RetryClickListener, which read it to open the
 * settlement or materials screens, request the call permission, or reload. Views exist only
 * between the ButterKnife bind in onCreateView and the unbind in onDestroyView, so view updates
 * belong in that window.
 */
package com.zalvara.tgj.customer.order.detail.done;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of LeaseOrderDetailDonePresenter; the presenter reports results back
 * through the LeaseOrderDetailDoneView callbacks implemented below.
 */
public class LeaseOrderDetailDoneFragment extends MvpFragment<LeaseOrderDetailDonePresenter> implements LeaseOrderDetailDoneView{
    /**
     * Shown in place of bodyView when loading fails; every callback below sets these two views to
     * opposite visibilities, so only one of them is visible at a time.
     */
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.bodyView)
    ScrollView bodyView;

    @BindView(R.id.order_status_bg)
    ImageView orderStatusBg;
    @BindView(R.id.new_settlement_tip)
    TextView tvNewSettlementTip;

    @BindView(R.id.tv_order_related_tip)
    TextView tvOrderRelated;
    @BindView(R.id.img_settlement_sub_status)
    AppCompatImageView imgSettlementSubStatus;
    @BindView(R.id.img_order_related)
    ImageView imgOrderRelated;

    @BindView(R.id.order_related_file)
    LinearLayout orderRelatedFile;
    /**
     * Assigned in onCreateView and released in onDestroyView; it is null before the first view is
     * created.
     */
    Unbinder unbinder;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.price_0)
    TextView rate;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.start_time_info)
    TextView tvStartTime;
    @BindView(R.id.rl_exit_time)
    RelativeLayout rlExitTime;
    @BindView(R.id.exit_time_info)
    TextView tvExitTime;
    @BindView(R.id.machine_icon)
    ImageView machineIcon;
    @BindView(R.id.machine_name)
    TextView machineName;
    @BindView(R.id.machine_alias)
    TextView machineAlias;
    @BindView(R.id.machine_type)
    TextView machineType;
    @BindView(R.id.device_number_info)
    TextView deviceNumberInfo;
    @BindView(R.id.project_name_info)
    TextView projectName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.contacts)
    TextView contacts;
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
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.inOutCost)
    TextView inOutCost;
    @BindView(R.id.installCost)
    TextView installCost;
    @BindView(R.id.energyCost)
    TextView energyCost;
    @BindView(R.id.specialWorkCost)
    TextView specialWorkCost;
    @BindView(R.id.otherCost)
    TextView otherCost;
    @BindView(R.id.roomBoardCost)
    TextView roomBoardCost;
    @BindView(R.id.settlement_time_info)
    TextView settlementDate;
    @BindView(R.id.entryDate)
    TextView entryDate;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.lease)
    TextView lease;
    @BindView(R.id.reason)
    TextView reason;


    @BindView(R.id.settle_accounts)
    LinearLayout settleAccount;
    @BindView(R.id.rl_in_out_cost)
    RelativeLayout rlInOutCost;
    @BindView(R.id.rl_install_cost)
    RelativeLayout rlInstallCost;
    @BindView(R.id.rl_energy_cost)
    RelativeLayout rlEnergyCost;
    @BindView(R.id.rl_special_work_cost)
    RelativeLayout rlSpecialWorkCost;
    @BindView(R.id.rl_other_cost)
    RelativeLayout rlOtherCost;
    @BindView(R.id.rl_room_board_cost)
    RelativeLayout rlRoomBoardCost;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.ll_other_cost)
    LinearLayout llOtherCost;
    @BindView(R.id.old_order_detail_remark_info)
    TextView oldRemarkInfo;

    final List<TextView> textViews = new ArrayList<>();
    final List<ImageView> imageViews = new ArrayList<>();
    final List<String> imageURLs = new ArrayList<>();
    final DecimalFormat decimalFormat = new DecimalFormat("##############0.00");
    /**
     * Starts as the "info" argument and is replaced by each loaded result in showOrderInfo; the
     * click listeners read it, so they always act on the most recently shown order.
     */
    OrderInfo orderInfo;
    /**
     * One instance serves the settlement, related-file and phone views; it tells them apart by
     * view id.
     */
    final View.OnClickListener clickListener = new ActionClickListener(this);

    /**
     * Asks for CALL_PHONE through PermissionRequester and continues to callPhone only from the
     * granted callback.
     */
    final void requestCallPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CALL_PHONE);
        PermissionRequester.requestFragmentPermissions(this, permissions, new PermissionRequester.PermissionCallback() {

            @Override
            public void onGranted(List<String> grantedPermissions, List<String> notGrantedPermissions) {
                callPhone();
            }

            @Override
            public void onDenied(List<String> grantedPermissions, List<String> notGrantedPermissions) {

            }
        });
    }

    @SuppressLint("MissingPermission")
    private void callPhone() {
    }



    /**
     * Fills the extra-cost block. A null amount means that cost does not apply, and each amount
     * present is shown as currency.
     */
    private void showCostInfo(OrderInfo orderInfo) {
        // With all six costs null, the whole block is hidden and no single row is touched.
        if (orderInfo.getInOutCost() == null && orderInfo.getInstallCost() == null &&
                orderInfo.getEnergyCost() == null && orderInfo.getSpecialWorkCost() == null &&
                orderInfo.getRoomBoardCost() == null &&
                orderInfo.getOtherCost() == null){
            llOtherCost.setVisibility(View.GONE);
        }else {
            llOtherCost.setVisibility(View.VISIBLE);
            // From here on, each row is handled on its own: it is filled when its amount is
            // present and hidden when it is null. For example, only installCost set leaves just
            // the install row showing.
            if (orderInfo.getInOutCost() != null) {
                rlInOutCost.setVisibility(View.VISIBLE);
                inOutCost.setText(NumberFormatUtils.formatCurrency(orderInfo.getInOutCost()));
            } else {
                rlInOutCost.setVisibility(View.GONE);
            }
            if (orderInfo.getInstallCost() != null) {
                rlInstallCost.setVisibility(View.VISIBLE);
                installCost.setText(NumberFormatUtils.formatCurrency(orderInfo.getInstallCost()));
            } else {
                rlInstallCost.setVisibility(View.GONE);
            }
            if (orderInfo.getEnergyCost() != null) {
                rlEnergyCost.setVisibility(View.VISIBLE);
                energyCost.setText(NumberFormatUtils.formatCurrency(orderInfo.getEnergyCost()));
            } else {
                rlEnergyCost.setVisibility(View.GONE);
            }
            if (orderInfo.getSpecialWorkCost() != null) {
                rlSpecialWorkCost.setVisibility(View.VISIBLE);
                specialWorkCost.setText(NumberFormatUtils.formatCurrency(orderInfo.getSpecialWorkCost()));
            } else {
                rlSpecialWorkCost.setVisibility(View.GONE);
            }
            if (orderInfo.getRoomBoardCost() != null) {
                rlRoomBoardCost.setVisibility(View.VISIBLE);
                roomBoardCost.setText(NumberFormatUtils.formatCurrency(orderInfo.getRoomBoardCost()));
            } else {
                rlRoomBoardCost.setVisibility(View.GONE);
            }
            if (orderInfo.getOtherCost() != null) {
                rlOtherCost.setVisibility(View.VISIBLE);
                otherCost.setText(NumberFormatUtils.formatCurrency(orderInfo.getOtherCost()));
            } else {
                rlOtherCost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isExistBill decides whether the settlement entry shows at all, and isNewBill decides only
     * how it is marked.
     */
    private void showSettlementInfo(OrderInfo orderInfo){
        if (orderInfo.isExistBill())
        {
            settleAccount.setVisibility(View.VISIBLE);
        }
        else
        {
            settleAccount.setVisibility(View.GONE);
        }

        // A new bill shows the tip and the highlighted arrow; otherwise the tip is hidden and the
        // arrow is gray.
        if (orderInfo.isNewBill())
        {
            tvNewSettlementTip.setVisibility(View.VISIBLE);
            imgSettlementSubStatus.setBackgroundResource(R.drawable.icon_right_view_16x16);
        }
        else
        {
            tvNewSettlementTip.setVisibility(View.GONE);
            imgSettlementSubStatus.setBackgroundResource(R.drawable.icon_gray_right_16x16);
        }
    }

    /**
     * Shows the related-files entry only when the order has a data file with at least one
     * non-empty URL.
     */
    private void showRelatedFileInfo(OrderInfo orderInfo){
        if (orderInfo.getDataFile() != null)
        {
            // The entry is hidden only when all seven URLs (entrance, test report, acceptance
            // report, use permit, additional, machine enable and machine exit) are null or empty.
            // A single non-empty one is enough to show it.
            if (((orderInfo.getDataFile().getEntranceUrl() == null || orderInfo.getDataFile().getEntranceUrl().isEmpty()) &&
                    (orderInfo.getDataFile().getTestReportUrl() == null || orderInfo.getDataFile().getTestReportUrl().isEmpty()) &&
                            (orderInfo.getDataFile().getAcceptanceReportUrl() == null || orderInfo.getDataFile().getAcceptanceReportUrl().isEmpty()) &&
                    (orderInfo.getDataFile().getUsePermitUrl() == null || orderInfo.getDataFile().getUsePermitUrl().isEmpty()) &&
                    (orderInfo.getDataFile().getAdditionalUrl() == null ||orderInfo.getDataFile().getAdditionalUrl().isEmpty()) &&
                    (orderInfo.getDataFile().getMachineEnableUrl() == null || orderInfo.getDataFile().getMachineEnableUrl().isEmpty()) ) &&
                    (orderInfo.getDataFile().getMachineExitUrl() == null || orderInfo.getDataFile().getMachineExitUrl().isEmpty()))
            {
                orderRelatedFile.setVisibility(View.GONE);
            }
            else
            {
                orderRelatedFile.setVisibility(View.VISIBLE);
                // The presenter decides completeness. When the files are incomplete, the tip shows
                // and the arrow is highlighted; otherwise the tip is hidden and the arrow is gray.
                if (presenter.isDataFileIncomplete(orderInfo))
                {
                    tvOrderRelated.setVisibility(View.VISIBLE);
                    imgOrderRelated.setImageResource(R.drawable.icon_right_view_16x16);
                }
                else
                {
                    tvOrderRelated.setVisibility(View.GONE);
                    imgOrderRelated.setImageResource(R.drawable.icon_gray_right_16x16);
                }
            }
        }else {
            orderRelatedFile.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a fresh load by order id each time it is called, so changes made on the settlement or
     * materials screens appear on return. It needs orderInfo to be set, which comes from the
     * "info" argument.
     */
    @Override
    public boolean loadsDataOnResume() {
        //刷新订单状态
        presenter.loadOrderDetail(orderInfo.getId());
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // Switching back from the error layout comes first, so a successful retry brings the body
        // back.
        errorLayout.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
        // The listeners read this field, so it is stored before any section is drawn.
        this.orderInfo = orderInfo;

        //设置相关材料点击状态
        showRelatedFileInfo(orderInfo);

        //设置订单结算显示状态
        showSettlementInfo(orderInfo);

        orderNo.setText(orderInfo.getNo());
        // The rate is shown as-is with a percent sign appended; a rate of 5 displays as "5%".
        rate.setText(orderInfo.getRate()+"%");


        // A timestamp of 0 means no lease start, and the row is then hidden. Otherwise only the
        // date part is shown.
        if (orderInfo.getLeaseAt().longValue() != 0)
        {
            rlStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(DateUtils.formatDateOnly(orderInfo.getLeaseAt().longValue()));
        }
        else
        {
            rlStartTime.setVisibility(View.GONE);
        }

        if (orderInfo.getExitAt().longValue() != 0)
        {
            rlExitTime.setVisibility(View.VISIBLE);
            tvExitTime.setText(DateUtils.formatDateOnly(orderInfo.getExitAt().longValue()));
        }
        else
        {
            rlExitTime.setVisibility(View.GONE);
        }

        ImageLoader.loadCornerImage(getContext(), orderInfo.getMachineIcon(), machineIcon);
        machineName.setText(orderInfo.getMachineName());
        // An empty alias hides the view and clears its text; a non-empty alias is shown after a
        // fixed label.
        machineAlias.setText(TextUtils.isEmpty(orderInfo.getMachineAlias()) ? "" : "机械别名:"+orderInfo.getMachineAlias());
        machineAlias.setVisibility(TextUtils.isEmpty(orderInfo.getMachineAlias()) ? View.GONE : View.VISIBLE);
        // "--" stands in when the machine number is empty.
        deviceNumberInfo.setText(TextUtils.isEmpty(orderInfo.getMachineNo()) ? "--" : orderInfo.getMachineNo());

        // For room, install, in/out and energy, a value of 1 shows the lessee-provided label and
        // any other value shows the lessor-provided label.
        room.setText(orderInfo.getRoom() == 1 ? "承租方提供" : "出租方提供");
        install.setText(orderInfo.getInstall() == 1 ? "承租方提供" : "出租方提供");
        inOut.setText(orderInfo.getInOut() == 1 ? "承租方提供" : "出租方提供");
        energy.setText(orderInfo.getEnergy() == 1 ? "承租方提供" : "出租方提供");
        // The driver count is shown with a count suffix; a value of 2 displays as "2名".
        driver.setText(orderInfo.getDriver() + "名");

        // An empty remark shows "暂无" in the inline field and hides the block view. A non-empty
        // remark clears the inline field and shows the full text in oldRemarkInfo.
        if(TextUtils.isEmpty(orderInfo.getRemark()))
        {
            remark.setText("暂无");
            oldRemarkInfo.setVisibility(View.GONE);
        }
        else
        {
            remark.setText("");
            oldRemarkInfo.setVisibility(View.VISIBLE);
            oldRemarkInfo.setText(orderInfo.getRemark());
        }

        // This.orderInfo and the parameter are the same object by this point.
        showCostInfo(this.orderInfo);
    }

    /**
     * Enables the options menu and takes the initial order from the "info" argument. Without that
     * argument orderInfo stays null until a load succeeds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if(arguments != null){
            orderInfo = (OrderInfo) arguments.getSerializable("info");
        }
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, as the fragment framework
        // adds it itself.
        View view = inflater.inflate(R.layout.fragment_lease_order_detail_done, container, false);
        // All @BindView fields are valid only after this call and until unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //点击事件
        orderRelatedFile.setOnClickListener(clickListener);
        // Settlement, related files and phone share clickListener, which dispatches on view id.
        settleAccount.setOnClickListener(clickListener);
        phone.setOnClickListener(clickListener);
        phone.setOnClickListener(clickListener);
        // Tapping the error layout repeats the same load by order id.
        errorLayout.setOnClickListener(new RetryClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds no references to a destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, so it stays correct when returning from other
        // screens.
        setToolbarTitle(getString(R.string.order_detail_title));
    }

    @Override
    public LeaseOrderDetailDonePresenter createPresenter() {
        return new LeaseOrderDetailDonePresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        // Both failure callbacks show the same retryable error layout.
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }

}
