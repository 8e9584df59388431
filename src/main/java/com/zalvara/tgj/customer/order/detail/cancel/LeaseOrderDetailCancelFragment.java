/*
 * Renders the order detail page that the activity shows for status 12. onCreate takes the first
 * OrderInfo from the fragment arguments. onCreateView binds the views and attaches the click
 * listeners. loadsDataOnResume asks the presenter to fetch the order again by id. The presenter
 * answers through showOrderInfo, which fills the text fields, the related-files row and the cost
 * section, or through the two error callbacks, which swap the scroll body for the error layout.
 * orderInfo is shared state that OnClickAspect and OnActionClickAspect read directly to reload the
 * order or open its files.
 */
package com.zalvara.tgj.customer.order.detail.cancel;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 已取消租赁订单详情
 */
public class LeaseOrderDetailCancelFragment extends MvpFragment<LeaseOrderDetailCancelPresenter> implements LeaseOrderDetailCancelView {


    /**
     * Set in onCreateView and released in onDestroyView. Bound fields are usable only between
     * those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.bodyView)
    ScrollView bodyView;
    /**
     * Shown in place of bodyView by either error callback. Its OnClickAspect listener reloads the
     * order.
     */
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;//网络异常


    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.machine_icon)
    ImageView machineIcon;
    @BindView(R.id.machine_name)
    TextView machineName;
    @BindView(R.id.machine_type)
    TextView machineType;
    @BindView(R.id.device_number_info)
    TextView deviceNumberInfo;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.lease)
    TextView lease;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.install)
    TextView install;
    @BindView(R.id.inOut)
    TextView inOut;
    @BindView(R.id.energy)
    TextView energy;
    /**
     * Bound to price_0, but showOrderInfo fills it with the order's rate followed by a percent
     * sign.
     */
    @BindView(R.id.price_0)
    TextView rate;
    @BindView(R.id.entryDate)
    TextView entryDate;
    @BindView(R.id.settlement_time_info)
    TextView settlementDate;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.machine_alias)
    TextView machineAlias;
    @BindView(R.id.reason)
    TextView reason;


    //费用信息
    @BindView(R.id.ll_other_cost)
    LinearLayout llOtherCost; //总布局
    /**
     * showCostDetails hides each cost row on its own when that cost is null. It hides llOtherCost
     * as a whole only when all six costs are null.
     */
    @BindView(R.id.rl_in_out_cost)
    RelativeLayout rlInOutCost;//进退场费用布局
    @BindView(R.id.rl_install_cost)
    RelativeLayout rlInstallCost;//安拆费用布局
    @BindView(R.id.rl_energy_cost)
    RelativeLayout rlEnergyCost;//出租方水电费布局
    @BindView(R.id.rl_special_work_cost)
    RelativeLayout rlSpecialWorkCost;//特殊作业费布局
    @BindView(R.id.rl_room_board_cost)
    RelativeLayout rlRoomBoardCost;//出租方食宿费布局
    @BindView(R.id.rl_other_cost)
    RelativeLayout rlOtherCost;//其他费用布局

    @BindView(R.id.inOutCost)
    TextView inOutCost; //进退场费用
    @BindView(R.id.installCost)
    TextView installCost; //安拆费用
    @BindView(R.id.energyCost)
    TextView energyCost; //出租方水电费
    @BindView(R.id.specialWorkCost)
    TextView specialWorkCost; //特殊作业费
    @BindView(R.id.roomBoardCost)
    TextView roomBoardCost; //出租方食宿费
    @BindView(R.id.otherCost)
    TextView otherCost; //其他费用

    /**
     * Holds the remark text when one exists. In that case the remark view itself is set to an
     * empty string.
     */
    @BindView(R.id.old_order_detail_remark_info)
    TextView oldRemarkInfo;//老订单备注


    @BindView(R.id.contacts)
    TextView contacts;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;

    //相关文件
    @BindView(R.id.order_related_file)
    LinearLayout orderRelatedFile;//订单相关文件


    @BindView(R.id.order_status_bg)
    ImageView orderStatusBg; //订单状态图片
    /**
     * Visible only when presenter.hasEmptyDataFile returns true. Each state is paired with a
     * different arrow icon in imgOrderRelated.
     */
    @BindView(R.id.tv_order_related_tip)
    TextView tvOrderRelated; //查看订单相关文件
    @BindView(R.id.img_order_related)
    ImageView imgOrderRelated;

    @BindView(R.id.project_name_info)
    TextView projectName;//项目名称


    /**
     * One OnActionClickAspect instance serves both the related-files row and the phone field. It
     * branches on the clicked view's id.
     */
    View.OnClickListener clickListener;

    public LeaseOrderDetailCancelFragment() {
        new ArrayList<>();
        new DecimalFormat("##############0.00");
        // Created in the constructor so that the listener exists before onCreateView attaches it.
        clickListener = new OnActionClickAspect(this);
    }

    /**
     * Package-private so that OnActionClickAspect can call it for the phone field. It requests
     * CALL_PHONE and calls callPhone only from onGranted.
     */
    final void requestCallPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CALL_PHONE);
        PermissionRequester.requestFragmentPermissions(this, permissionList, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> successList, List<String> failureList) {
                callPhone();
            }

            @Override
            public void onDenied(List<String> successList, List<String> failureList) {

            }
        });
    }

    /**
     * 显示费用详情
     *
     * @param orderIn
     */
    private void showCostDetails(OrderInfo orderIn) {
        // When all six costs are null, the whole section is hidden and the per-row checks are
        // skipped. For example, if only installCost is set, its row shows the value formatted by
        // NumberFormatUtils.formatCurrency and the other five rows are hidden.
        if (orderIn.getInOutCost() == null && orderIn.getInstallCost() == null &&
                orderIn.getEnergyCost() == null && orderIn.getSpecialWorkCost() == null &&
                orderIn.getRoomBoardCost() == null && orderIn.getOtherCost() == null) {
            llOtherCost.setVisibility(View.GONE);
            return;
        }
        llOtherCost.setVisibility(View.VISIBLE);

        // Each row and the section are set on every call, so a row or the section hidden by an
        // earlier call is shown again when a later call has that cost present.
        if (orderIn.getInOutCost() != null) {
            inOutCost.setText(NumberFormatUtils.formatCurrency(orderIn.getInOutCost()));
            rlInOutCost.setVisibility(View.VISIBLE);
        } else {
            rlInOutCost.setVisibility(View.GONE);
        }

        if (orderIn.getInstallCost() != null) {
            installCost.setText(NumberFormatUtils.formatCurrency(orderIn.getInstallCost()));
            rlInstallCost.setVisibility(View.VISIBLE);
        } else {
            rlInstallCost.setVisibility(View.GONE);
        }

        if (orderIn.getEnergyCost() != null) {
            energyCost.setText(NumberFormatUtils.formatCurrency(orderIn.getEnergyCost()));
            rlEnergyCost.setVisibility(View.VISIBLE);
        } else {
            rlEnergyCost.setVisibility(View.GONE);
        }

        if (orderIn.getSpecialWorkCost() != null) {
            specialWorkCost.setText(NumberFormatUtils.formatCurrency(orderIn.getSpecialWorkCost()));
            rlSpecialWorkCost.setVisibility(View.VISIBLE);
        } else {
            rlSpecialWorkCost.setVisibility(View.GONE);
        }

        if (orderIn.getRoomBoardCost() != null) {
            roomBoardCost.setText(NumberFormatUtils.formatCurrency(orderIn.getRoomBoardCost()));
            rlRoomBoardCost.setVisibility(View.VISIBLE);
        } else {
            rlRoomBoardCost.setVisibility(View.GONE);
        }

        if (orderIn.getOtherCost() != null) {
            otherCost.setText(NumberFormatUtils.formatCurrency(orderIn.getOtherCost()));
            rlOtherCost.setVisibility(View.VISIBLE);
        } else {
            rlOtherCost.setVisibility(View.GONE);
        }
    }

    /**
     * 显示相关文件
     *
     * @param orderIn
     */
    private void showRelatedFiles(OrderInfo orderIn) {
        //显示查看订单相关文件
        if (orderIn.getDataFile() != null) {
            // The row is hidden when the DataFile exists but all seven URLs are null or empty. A
            // single non-empty URL, for example only the use-permit URL, makes it visible.
            if ((orderIn.getDataFile().getEntranceUrl() == null || orderIn.getDataFile().getEntranceUrl().isEmpty())
                    && (orderIn.getDataFile().getTestReportUrl() == null || orderIn.getDataFile().getTestReportUrl().isEmpty())
                    && (orderIn.getDataFile().getAcceptanceReportUrl() == null || orderIn.getDataFile().getAcceptanceReportUrl().isEmpty())
                    && (orderIn.getDataFile().getUsePermitUrl() == null || orderIn.getDataFile().getUsePermitUrl().isEmpty())
                    && (orderIn.getDataFile().getAdditionalUrl() == null || orderIn.getDataFile().getAdditionalUrl().isEmpty())
                    && (orderIn.getDataFile().getMachineEnableUrl() == null || orderIn.getDataFile().getMachineEnableUrl().isEmpty())
                    && (orderIn.getDataFile().getMachineExitUrl() == null || orderIn.getDataFile().getMachineExitUrl().isEmpty())) {
                orderRelatedFile.setVisibility(View.GONE);
            } else {
                orderRelatedFile.setVisibility(View.VISIBLE);

                // When hasEmptyDataFile returns true, the tip text and the right-view icon are
                // shown. Otherwise the tip is hidden and the gray arrow is used.
                if (presenter.hasEmptyDataFile(orderIn)) {
                    tvOrderRelated.setVisibility(View.VISIBLE);
                    imgOrderRelated.setImageResource(R.drawable.icon_right_view_16x16);
                } else {
                    tvOrderRelated.setVisibility(View.GONE);
                    imgOrderRelated.setImageResource(R.drawable.icon_gray_right_16x16);

                }
            }
        } else {
            // A null DataFile hides the row as well.
            orderRelatedFile.setVisibility(View.GONE);
        }
    }


    /**
     * Set from the arguments in onCreate and replaced by each loaded result in showOrderInfo.
     * loadsDataOnResume, OnClickAspect and OnActionClickAspect all dereference it, so it must be
     * non-null before a resume or a tap.
     */
    OrderInfo orderInfo;

    @Override
    public boolean loadsDataOnResume() {
        // Reloads on every resume using the current orderInfo id. If the arguments held no "info"
        // entry, this call throws.
        presenter.loadOrder(orderInfo.getId()); //force update

        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderInfo(OrderInfo orderIn) {
        // Clearing the error state first lets a successful reload after a failure show the body
        // again.
        errorLayout.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);

        // The result is stored before the views are filled, so the click listeners use the newest
        // copy from then on.
        orderInfo = orderIn;

        showRelatedFiles(orderIn);

        orderNo.setText(orderIn.getNo());

        // For example, a rate of 5 is shown as "5%".
        rate.setText(orderIn.getRate() + "%");

        ImageLoader.loadCornerImage(getContext(),orderIn.getMachineIcon(),machineIcon);

        machineName.setText(orderIn.getMachineName());

        // The alias text gets a prefix only when an alias exists. A null or empty alias blanks the
        // text, and the next line hides the view.
        machineAlias.setText(TextUtils.isEmpty(orderIn.getMachineAlias()) ? "" : "机械别名:" + orderIn.getMachineAlias());

        machineAlias.setVisibility(TextUtils.isEmpty(orderIn.getMachineAlias()) ? View.GONE : View.VISIBLE);

        // A null or empty machine number is shown as "--".
        deviceNumberInfo.setText(TextUtils.isEmpty(orderIn.getMachineNo()) ? "--" : orderIn.getMachineNo());

        // Each of these four flags maps 1 to the lessee-provided label. Any other value, including
        // 0, maps to the lessor-provided label.
        room.setText(orderIn.getRoom() == 1 ? "承租方提供" : "出租方提供");
        install.setText(orderIn.getInstall() == 1 ? "承租方提供" : "出租方提供");
        inOut.setText(orderIn.getInOut() == 1 ? "承租方提供" : "出租方提供");
        energy.setText(orderIn.getEnergy() == 1 ? "承租方提供" : "出租方提供");
        // The driver count gets a counting suffix, so 2 is shown as "2名".
        driver.setText(orderIn.getDriver() + "名");

        // An empty remark puts a placeholder in remark and hides oldRemarkInfo. Otherwise remark
        // is blanked and the text goes to oldRemarkInfo.
        if (TextUtils.isEmpty(orderIn.getRemark())) {
            remark.setText("暂无");
            oldRemarkInfo.setVisibility(View.GONE);
        } else {
            remark.setText("");
            oldRemarkInfo.setVisibility(View.VISIBLE);
            oldRemarkInfo.setText(orderIn.getRemark());
        }



        //显示费用详情
        showCostDetails(orderIn);

    }

    /**
     * Reached only from onGranted after the CALL_PHONE request.
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
    }

    /**
     * Reads the first order from the "info" key, the same key the activity's bundle carries.
     * Without arguments, orderInfo stays null until showOrderInfo runs.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            orderInfo = (OrderInfo) args.getSerializable("info");
        }
    }


    /**
     * ButterKnife.bind must run before any bound field is used. The listeners are attached again
     * each time a new view is created.
     */
    @Override
    @Nullable
    @RequiresApi(api = 23)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_order_detail_cancel, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both rows share clickListener, which decides by view id. errorLayout gets its own
        // OnClickAspect, which only reloads the order.
        orderRelatedFile.setOnClickListener(clickListener);
        phone.setOnClickListener(clickListener);

        // 网络异常时点击重新加载
        errorLayout.setOnClickListener(new OnClickAspect(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound fields must not be touched again until the
        // next onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Sets the toolbar title on every resume, so the title is restored whenever this page
        // returns to the foreground.
        setToolbarTitle(getString(R.string.order_detail_title));

    }

    @Override
    public LeaseOrderDetailCancelPresenter createPresenter() {
        return new LeaseOrderDetailCancelPresenter();
    }

    @Override
    public void showNetworkNotConnected() {

        // Both error callbacks do the same thing: they show the error layout and hide the body
        // until showOrderInfo reverses it.
        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {

        errorLayout.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
    }

}
