/*
 * Shows the logged-in owner's menu list and sends each menu tap to the matching screen.
 * onCreateView builds a RecyclerView with a MenuAdapter and a header, and forwards item clicks to
 * onMenuItemClick. On resume, the presenter loads user info and menus if the user has both a token
 * and a uid. Results come back through the NewVersionMineView callbacks, which fill the adapter,
 * show the empty view, or open attendance pages. Clock-in and supplier entries take extra
 * branches: clock-in runs a network check and then a presenter call, and the supplier entry
 * branches on the settlement state.
 */
package com.zalvara.tgj.machineowner.newversionmine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.MachineMangerMenuBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.NetworkUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.HeaderManagerMachineLayoutBinding;
import com.zalvara.tgj.binding.MineFragmentBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.EnterpriseTipDialog;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.customer.authentication.authresult.AuthResultActivity;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.customer.map.type.SelectMachineTypeActivity;
import com.zalvara.tgj.customer.order.OrderListActivity;
import com.zalvara.tgj.customer.order2.NewOrderListActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.homepage.information.detail.InformationDetailActivity;
import com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListActivity;
import com.zalvara.tgj.machineowner.assets.inventory.ManagerAssetsInventoryActivity;
import com.zalvara.tgj.machineowner.assets.parameter.ManagerAssetsParameterActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ManagerAssetsTransfersActivity;
import com.zalvara.tgj.machineowner.binddevice.DeviceBindActivity;
import com.zalvara.tgj.machineowner.collection.CollectionManagerActivity;
import com.zalvara.tgj.machineowner.lease.LeaseSettledActivity;
import com.zalvara.tgj.machineowner.newversionmine.menu.MenuAdapter;
import com.zalvara.tgj.machineowner.oa.attendance.AttendancePunchActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.record.PunchRecordActivity;
import com.zalvara.tgj.machineowner.oa.contract.ContractFunctionItemActivity;
import com.zalvara.tgj.machineowner.oa.dailyreport.DailyReportActivity;
import com.zalvara.tgj.machineowner.oa.demand.DemandManagerActivity;
import com.zalvara.tgj.machineowner.oa.invoice.InvoiceAssistantActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ProjectManagerActivity;
import com.zalvara.tgj.machineowner.oa.settlement.SettlementManagerActivity;
import com.zalvara.tgj.machineowner.sharedevice.DeviceShareActivity;

import java.util.List;

/**
 * Acts both as the MVP view for NewVersionMinePresenter and as the click target for MenuAdapter;
 * the presenter comes from createPresenter and is reached through the presenter field inherited
 * from MvpFragment.
 */
public class NewVersionMineFragment extends MvpFragment<NewVersionMinePresenter> implements NewVersionMineView {
    /**
     * Non-null only between onCreateView and onDestroyView, so the show callbacks that dereference
     * it must only run while the view exists.
     */
    MineFragmentBinding binding;
    /**
     * Created in onCreateView; showMenus skips the update when it is still null.
     */
    private MenuAdapter menuAdapter;

    // Opens the page matching the supplier's settlement state.
    private void navigateSupplierAuth(int i) {
        // Only states 1 (with no supplier name), 2 and 3 set an intent. State 0 starts
        // LeaseSettledActivity directly, state 1 with a name shows a dialog, and any other value
        // opens nothing. Example: i = 3 opens AuthResultActivity with type 3 in its bundle.
        Intent intent = null;
        if (i == 0) {
            LeaseSettledActivity.start(requireContext());
        } else if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    intent = new Intent(getActivity(), AuthResultActivity.class);
                }
            } else {
                intent = new Intent(getActivity(), AuthSuccessActivity.class);
            }
        } else if (TextUtils.isEmpty(this.helper.getUserInfo().getSupplierName())) {
            intent = new Intent(getActivity(), AuthResultActivity.class);
        } else {
            // With a non-empty supplier name, a one-button tip formatted with that name is shown
            // instead of a page, and its second content line is blanked.
            SingleConfirmDialog singleConfirmDialog = new SingleConfirmDialog();
            singleConfirmDialog.setSecondContentText("");
            singleConfirmDialog.setContentText(String.format(getResources().getString(R.string.enterprise_settlement_tip), this.helper.getUserInfo().getSupplierName()));
            singleConfirmDialog.setPositiveText(getResources().getString(R.string.i_know));
            // The callback dismisses the dialog only when confirmed is true and does nothing
            // otherwise.
            singleConfirmDialog.setCallback(confirmed -> {
                if (confirmed) {
                    singleConfirmDialog.dismiss();
                }
            });
            singleConfirmDialog.show(getChildFragmentManager(), null);
        }
        if (intent != null) {
            // The target page receives the settlement state as int "type" inside a nested Bundle
            // stored under "bundle", not as a top-level extra.
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * Maps a menu key to a target screen in two steps: the string switch turns the key into an
     * index, then the index switch opens the page. Keys not listed keep index -1 and fall to the
     * default branch. Example: "clockIn" becomes 17, which checks the network and asks the
     * presenter for attendance; the page then opens through showAttendanceRecord or
     * navigateToAttendancePunch.
     */
    private void onMenuItemClick(String menuKey, String menuTitle) {
        Intent intent;
        // Shared by the order list cases, which each put is_owner true and a type into it and then
        // nest it under "bundle".
        Bundle bundle = new Bundle();
        byte menuIndex = -1;
        // menuKey must be non-null, because a switch on a String throws NullPointerException on
        // null.
        switch (menuKey) {
            case "settlementManagement":
                menuIndex = 0;
                break;
            case "invoiceAssistant":
                menuIndex = 1;
                break;
            case "addMachine":
                menuIndex = 2;
                break;
            case "bindTerminal":
                menuIndex = 3;
                break;
            case "demand":
                menuIndex = 4;
                break;
            case "transportCancel":
                menuIndex = 5;
                break;
            case "transportFinish":
                menuIndex = 6;
                break;
            case "myMachine":
                menuIndex = 7;
                break;
            case "projectManagement":
                menuIndex = 8;
                break;
            case "sharingMachine":
                menuIndex = 9;
                break;
            case "transportInService":
                menuIndex = 10;
                break;
            case "leaseAR":
                menuIndex = 11;
                break;
            case "machineLedgerDetail":
                menuIndex = 12;
                break;
            case "allot":
                menuIndex = 13;
                break;
            case "distributionMachine":
                menuIndex = 14;
                break;
            case "transportToBeConfirmed":
                menuIndex = 15;
                break;
            case "contractApproval":
                menuIndex = 16;
                break;
            case "clockIn":
                menuIndex = 17;
                break;
            case "leaseInService":
                menuIndex = 18;
                break;
            case "leaseToBeConfirmed":
                menuIndex = 19;
                break;
            case "takeStock":
                menuIndex = 20;
                break;
            case "dailyPaper":
                menuIndex = 21;
                break;
            case "leaseCancel":
                menuIndex = 22;
                break;
            case "leaseFinish":
                menuIndex = 23;
                break;
            case "supplierInfo":
                menuIndex = 24;
                break;
        }
        // Cases that start their screen through a helper set intent to null so the final
        // startActivity is skipped; cases 4 and 16 return directly instead.
        switch (menuIndex) {
            case 0:
                SettlementManagerActivity.start(requireContext());
                intent = null;
                break;
            case 1:
                InvoiceAssistantActivity.start(requireContext());
                intent = null;
                break;
            case 2:
                // Launched in the "publishMachine" mode with an empty second argument.
                SelectMachineTypeActivity.launch(requireActivity(), "publishMachine", "");
                intent = null;
                break;
            case 3:
                intent = new Intent(getActivity(), DeviceBindActivity.class);
                break;
            case 4:
                DemandManagerActivity.Launcher.start(requireContext());
                return;
            // The transport entries share NewOrderListActivity and differ only by type: cancel -1,
            // to be confirmed 2, in service 3, finish 4.
            case 5:
                intent = new Intent(getActivity(), NewOrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", -1);
                intent.putExtra("bundle", bundle);
                break;
            case 6:
                intent = new Intent(getActivity(), NewOrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 4);
                intent.putExtra("bundle", bundle);
                break;
            case 7:
                intent = new Intent(getActivity(), NewMachineListActivity.class);
                break;
            case 8:
                ProjectManagerActivity.start(requireContext());
                intent = null;
                break;
            case 9:
                intent = new Intent(getActivity(), DeviceShareActivity.class);
                break;
            case 10:
                intent = new Intent(getActivity(), NewOrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 3);
                intent.putExtra("bundle", bundle);
                break;
            case 11:
                // Passes an empty Bundle under "bundle" rather than leaving the extra out.
                intent = new Intent(getActivity(), CollectionManagerActivity.class);
                intent.putExtra("bundle", new Bundle());
                break;
            case 12:
                ManagerAssetsParameterActivity.launch(requireContext());
                intent = null;
                break;
            case 13:
                ManagerAssetsTransfersActivity.start(requireContext());
                intent = null;
                break;
            case 14:
                intent = new Intent(getActivity(), MachineDistributionActivity.class);
                break;
            case 15:
                intent = new Intent(getActivity(), NewOrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 2);
                intent.putExtra("bundle", bundle);
                break;
            case 16:
                ContractFunctionItemActivity.Launcher.start(requireContext());
                return;
            case 17:
                // With no network, the tip dialog is shown and no request is made.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    showNetworkErrorDialog();
                    intent = null;
                    break;
                } else {
                    // The page is opened later by the presenter's callbacks, not here, so intent
                    // stays null.
                    presenter.loadAttendance();
                    intent = null;
                    break;
                }
            // The lease entries use OrderListActivity with their own type numbers: to be confirmed
            // 1, in service 2, finish 3, cancel 4.
            case 18:
                intent = new Intent(getActivity(), OrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 2);
                intent.putExtra("bundle", bundle);
                break;
            case 19:
                intent = new Intent(getActivity(), OrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 1);
                intent.putExtra("bundle", bundle);
                break;
            case 20:
                ManagerAssetsInventoryActivity.start(requireContext());
                intent = null;
                break;
            case 21:
                intent = new Intent(getActivity(), DailyReportActivity.class);
                // formType 0 is passed as a top-level extra, not inside a nested bundle.
                intent.putExtra("formType", 0);
                break;
            case 22:
                intent = new Intent(getActivity(), OrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 4);
                intent.putExtra("bundle", bundle);
                break;
            case 23:
                intent = new Intent(getActivity(), OrderListActivity.class);
                bundle.putBoolean("is_owner", true);
                bundle.putInt("type", 3);
                intent.putExtra("bundle", bundle);
                break;
            case 24:
                // Does nothing when there is no enterprise info, which also keeps
                // navigateSupplierAuth from dereferencing null.
                if (this.helper.getUserInfo() != null) {
                    navigateSupplierAuth(this.helper.getUserInfo().getSupplier());
                }
                intent = null;
                break;
            default:
                // Unknown keys that are links open in the information detail page.
                if (menuKey.startsWith("http")) {
                    // Passes an empty first argument, the menu title and the key itself; keys that
                    // are neither listed nor start with "http" do nothing.
                    InformationDetailActivity.startWithToolbar(requireContext(), "", menuTitle, menuKey, false);
                }
                intent = null;
                break;
        }
        // Reached with a non-null intent only by the cases that build one without starting a
        // screen themselves.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Shown both when clock-in finds no network and when the presenter reports an unusable
     * attendance response. It is shown through getFragmentManager, while the supplier tip uses the
     * child fragment manager.
     */
    private void showNetworkErrorDialog() {
        EnterpriseTipDialog enterpriseTipDialog = new EnterpriseTipDialog();
        enterpriseTipDialog.setDialogTitle(getString(R.string.net_server_error));
        enterpriseTipDialog.setTipContent(getString(R.string.current_network_unavailable));
        enterpriseTipDialog.show(getFragmentManager(), null);
    }

    @Override
    public void navigateToAttendancePunch() {
        // Called by the presenter when no multi-record attendance applies; it opens the punch page
        // with no extras.
        startActivity(new Intent(requireContext(), AttendancePunchActivity.class));
    }

    @Override
    public void showMenuLoadFailed() {
        // Called for a failed or null menu response; it replaces the list with the empty or error
        // layout.
        showEmptyView(this.binding.emptyOrErrorLayout);
    }

    @Override
    public void showMenus(List<MachineMangerMenuBean> list) {
        // A null or empty list is treated like a failure and shows the empty view. A non-empty
        // list hides that view and replaces the adapter's menus.
        if (list != null && !list.isEmpty()) {
            hideEmptyLayout(this.binding.emptyOrErrorLayout);
            MenuAdapter menuAdapter = this.menuAdapter;
            if (menuAdapter != null) {
                menuAdapter.setMenus(list);
                return;
            }
            return;
        }
        showEmptyView(this.binding.emptyOrErrorLayout);
    }

    @Override
    protected boolean isUserLoggedIn() {
        // Counts as logged in only when both the token and the uid are non-empty; if either is
        // missing, onResume and reloadMenusIfLoggedIn load nothing.
        return (TextUtils.isEmpty(this.userInfo.getToken()) || TextUtils.isEmpty(this.userInfo.getUid())) ? false : true;
    }

    @Override
    public boolean loadsDataOnResume() {
        // Reads the static HomeActivity instance, so menus reload here only when that activity
        // exists and its currentTab is 2; the method returns true either way.
        HomeActivity homeActivity = HomeActivity.instance;
        if (homeActivity != null && homeActivity.currentTab == 2) {
            reloadMenusIfLoggedIn();
        }
        return true;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // Stores the user info fetched by the presenter in the UserSession instance for the host
        // activity.
        UserSession.getInstance(getActivity()).setUserInfo(userInfo);
    }

    @Override
    public NewVersionMinePresenter createPresenter() {
        return new NewVersionMinePresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment returns the root for the system to attach.
        this.binding = MineFragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.binding.managerMenuList.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.menuAdapter = new MenuAdapter(requireContext());
        // Clicks are forwarded to the private onMenuItemClick; the outer-class qualifier keeps the
        // call from recursing into the listener's own method.
        this.menuAdapter.setOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(String menuKey, String menuTitle) {
                NewVersionMineFragment.this.onMenuItemClick(menuKey, menuTitle);
            }
        });
        this.binding.managerMenuList.setAdapter(this.menuAdapter);
        // The header is inflated against the container with attachToRoot false and handed to the
        // adapter after the adapter is set on the list.
        this.menuAdapter.addHeader(HeaderManagerMachineLayoutBinding.inflate(LayoutInflater.from(requireContext()), viewGroup, false));
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding after the view is destroyed so the fragment holds no views; the field
        // ends up null on both branches.
        MineFragmentBinding mineFragmentBinding = this.binding;
        if (mineFragmentBinding != null) {
            mineFragmentBinding = null;
        }
        this.binding = mineFragmentBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes user info and then menus, but only for a logged-in user; otherwise
        // the list keeps what it showed before.
        if (isUserLoggedIn()) {
            presenter.loadUserInfo();
            presenter.loadMenus();
        }
    }

    /**
     * Reloads menus alone, without user info, behind the same login check; loadsDataOnResume calls
     * it.
     */
    public void reloadMenusIfLoggedIn() {
        if (isUserLoggedIn()) {
            presenter.loadMenus();
        }
    }

    @Override
    public void showAttendanceRecord(AttendanceBean attendanceBean) {
        // Hands the whole attendance bean to PunchRecordActivity as the serializable extra
        // "attendanceInfo", placed directly in the intent extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("attendanceInfo", attendanceBean);
        Intent intent = new Intent(requireActivity(), PunchRecordActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showNetworkError() {
        // Presenter-facing entry to the same no-network dialog used by clock-in.
        showNetworkErrorDialog();
    }
}
